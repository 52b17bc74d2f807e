package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.ItemTagVisitor;
import com.longtailvideo.jwplayer.q.o1.ManifestVisitor;
import com.longtailvideo.jwplayer.q.o1.PlaylistTagVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Quality level events. Each name string is distinct within this enum.
 */
public enum LevelsEvent implements EventType {
	LEVELS("levels", ManifestVisitor.class),
	LEVELS_CHANGED("levelsChanged", ItemTagVisitor.class),
	VISUAL_QUALITY("visualQuality", PlaylistTagVisitor.class);
	
	private String eventName;
	private Class<? extends Visitor> eventClass;
	
	/**
	 * Both fields are set once per constant and never reassigned afterwards.
	 */
	private LevelsEvent(String eventName, Class<? extends Visitor> eventClass) {
		this.eventName = eventName;
		this.eventClass = eventClass;
	}

	@Override
	public final String getEventName() {
		return eventName;
	}

	@Override
	public final Class<? extends Visitor> getEventClass() {
		return eventClass;
	}
	
}
