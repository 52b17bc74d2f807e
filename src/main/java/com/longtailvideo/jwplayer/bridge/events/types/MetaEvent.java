package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.RenditionVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Single-constant enum for metadata events.
 */
public enum MetaEvent implements EventType {
	META("meta", RenditionVisitor.class);

	private String eventName;

	private Class<? extends Visitor> eventClass;

	/**
	 * The raw Class parameter is unchecked by the compiler, so the argument must still be a
	 * Visitor subtype.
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
	public final Class<? extends Visitor> getEventClass() {
		return eventClass;
	}
}
