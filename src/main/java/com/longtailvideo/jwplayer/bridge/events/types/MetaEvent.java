package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.MetaListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

/**
 * Single-constant enum for metadata events.
 */
public enum MetaEvent implements EventType {
	META("meta", MetaListener.class);

	private String eventName;

	private Class<? extends EventListener> eventClass;

	/**
	 * The raw Class parameter is unchecked by the compiler, so the argument must still be a
	 * EventListener subtype.
	 */
	private MetaEvent(String eventName, Class eventClass) {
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
