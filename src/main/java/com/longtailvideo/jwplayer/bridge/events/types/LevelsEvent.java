package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.model.events.AnchorVisitor;
import com.longtailvideo.jwplayer.model.events.PositionVisitor;
import com.longtailvideo.jwplayer.model.events.SchemeVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Quality level events. Each name string is distinct within this enum.
 */
public enum LevelsEvent implements EventType {
	LEVELS("levels", AnchorVisitor.class),
	LEVELS_CHANGED("levelsChanged", PositionVisitor.class),
	VISUAL_QUALITY("visualQuality", SchemeVisitor.class);
	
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
