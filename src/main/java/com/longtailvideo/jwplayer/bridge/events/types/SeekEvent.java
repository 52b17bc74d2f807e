package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.EventVisitor;
import com.longtailvideo.jwplayer.q.o1.KeyVisitor;
import com.longtailvideo.jwplayer.q.o1.TrackVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Seek and time events. The three constants are declared on one line.
 */
public enum SeekEvent implements EventType {
	SEEK("seek", EventVisitor.class), SEEKED("seeked", TrackVisitor.class), TIME("time", KeyVisitor.class);

	private String eventName;
	private Class<? extends Visitor> eventClass;

	/**
	 * The parameter is named eventClass1 but is stored in eventClass.
	 */
	private SeekEvent(String eventName, Class<? extends Visitor> eventClass1) {
		this.eventName = eventName;
		this.eventClass = eventClass1;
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
