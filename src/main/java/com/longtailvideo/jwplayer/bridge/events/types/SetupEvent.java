package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.MarkerVisitor;
import com.longtailvideo.jwplayer.q.o1.WindowTagVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Setup outcome events. READY and SETUP_ERROR each carry their own data class.
 */
public enum SetupEvent implements EventType {
	READY("ready", WindowTagVisitor.class), SETUP_ERROR("setupError", MarkerVisitor.class);

	private String eventName;
	private Class<? extends Visitor> eventClass;

	/**
	 * The generic parameter restricts each data class to Visitor subtypes.
	 */
	private SetupEvent(String eventName, Class<? extends Visitor> eventClass) {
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
