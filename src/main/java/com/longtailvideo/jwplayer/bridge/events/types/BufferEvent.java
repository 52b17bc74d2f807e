package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.SequenceVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Single-constant enum for buffer changes.
 */
public enum BufferEvent implements EventType {
	BUFFER_CHANGE("bufferChange", SequenceVisitor.class);

	private String eventName;

	private Class<? extends Visitor> eventClass;

	/**
	 * The raw Class parameter is not checked against Visitor by the compiler, so each argument
	 * must be a Visitor subtype.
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
	public final Class<? extends Visitor> getEventClass() {
		return eventClass;
	}
}
