package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.BufferChangeListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

/**
 * Single-constant enum for buffer changes.
 */
public enum BufferEvent implements EventType {
	BUFFER_CHANGE("bufferChange", BufferChangeListener.class);

	private String eventName;

	private Class<? extends EventListener> eventClass;

	/**
	 * The raw Class parameter is not checked against EventListener by the compiler, so each argument
	 * must be an EventListener subtype.
	 */
	private BufferEvent(String eventName, Class eventClass) {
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
