package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.SetupErrorListener;
import com.longtailvideo.jwplayer.q.o1.ReadyListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

/**
 * Setup outcome events. READY and SETUP_ERROR each carry their own listener class.
 */
public enum SetupEvent implements EventType {
	READY("ready", ReadyListener.class), SETUP_ERROR("setupError", SetupErrorListener.class);

	private String eventName;
	private Class<? extends EventListener> eventClass;

	/**
	 * The generic parameter restricts each listener class to EventListener subtypes.
	 */
	private SetupEvent(String eventName, Class<? extends EventListener> eventClass) {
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
