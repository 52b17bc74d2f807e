package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.SessionVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Single-constant enum for mute changes.
 */
public enum MuteEvent implements EventType {

	MUTE("mute", SessionVisitor.class);

	private String eventName;

	private Class<? extends Visitor> eventClass;

	/**
	 * The raw Class parameter is unchecked by the compiler, so the argument must be a Visitor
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
	public final Class<? extends Visitor> getEventClass() {
		return eventClass;
	}

}
