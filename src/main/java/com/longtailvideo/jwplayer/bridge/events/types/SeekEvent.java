/*
 * Groups the seek start, seek finished and time update events with their listener classes. The
 * constructor stores each pair, and the final getters return it unchanged.
 */
package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.SeekListener;
import com.longtailvideo.jwplayer.q.o1.TimeListener;
import com.longtailvideo.jwplayer.q.o1.SeekedListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

public enum SeekEvent implements EventType {
	/**
	 * TIME sits in this enum next to the seek events, so it must be resolved through SeekEvent and
	 * not through a separate time type.
	 */
	SEEK("seek", SeekListener.class), SEEKED("seeked", SeekedListener.class), TIME("time", TimeListener.class);

	private String eventName;
	private Class<? extends EventListener> eventClass;

	private SeekEvent(String eventName, Class<? extends EventListener> eventClass) {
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
