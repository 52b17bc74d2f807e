/*
 * Maps the two captions events, the list of captions and a change of captions, to their listener
 * classes. Each name and class pair is stored once per constant and read back through the
 * EventType getters.
 */
package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.CaptionsListListener;
import com.longtailvideo.jwplayer.q.o1.CaptionsChangedListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

public enum CaptionsEvent implements EventType {
	/**
	 * Both constants are declared on one line, and that order sets their ordinal values.
	 */
	CAPTIONS_LIST("captionsList", CaptionsListListener.class), CAPTIONS_CHANGED("captionsChanged", CaptionsChangedListener.class);
	private String eventName;
	
	private Class<? extends EventListener> eventClass;

	private CaptionsEvent(String eventName, Class<? extends EventListener> eventClass) {
		this.eventName = eventName;
		this.eventClass = eventClass;
	}

	@Override
	public final String getEventName() {
		return eventName;
	}

	@Override
	public final Class<? extends EventListener> getEventClass() {
		return eventClass;
	}
}
