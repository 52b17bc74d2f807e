package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.SegmentVisitor;
import com.longtailvideo.jwplayer.q.o1.SequenceTagVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Caption events. Both constants are declared on one line, and the semicolon ends the list.
 */
public enum CaptionsEvent implements EventType {
	CAPTIONS_LIST("captionsList", SegmentVisitor.class), CAPTIONS_CHANGED("captionsChanged", SequenceTagVisitor.class);
	private String eventName;
	
	private Class<? extends Visitor> eventClass;

	/**
	 * The parameter is named eventClass1 but is stored in eventClass, so no this-qualification
	 * clash arises.
	 */
	private CaptionsEvent(String eventName, Class<? extends Visitor> eventClass1) {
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
