package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.MuteListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

/**
 * Single-constant enum for mute changes.
 */
public enum MuteEvent implements EventType {

	MUTE("mute", MuteListener.class);

	private String eventName;

	private Class<? extends EventListener> eventClass;

	/**
	 * The raw Class parameter is unchecked by the compiler, so the argument must be an EventListener
	 * subtype.
	 */
	private MuteEvent(String eventName, Class eventClass) {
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
