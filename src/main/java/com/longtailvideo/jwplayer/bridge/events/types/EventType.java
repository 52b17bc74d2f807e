package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.EventListener;

// Pairs an event name with the listener class for that event.
public interface EventType {
	/**
	 * Event names are not unique across implementing enums, for example "play".
	 */
	public String getEventName();
	/**
	 * Implementations return a fixed class per constant.
	 */
	public Class<? extends EventListener> getEventClass();
}
