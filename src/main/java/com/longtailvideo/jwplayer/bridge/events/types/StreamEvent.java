package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.BlockVisitor;
import com.longtailvideo.jwplayer.q.o1.MetaVisitor;
import com.longtailvideo.jwplayer.q.o1.TagListVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Stream events. The names "open" and "close" also appear in PanelEvent, and "play" appears in
 * StateEvent. Resolving a name therefore needs the enum type as well.
 */
public enum StreamEvent implements EventType {
	OPEN("open", TagListVisitor.class),
	CLOSE("close", BlockVisitor.class),
	PLAY("play", MetaVisitor.class);
	
	private String eventName;
	private Class<? extends Visitor> eventClass;
	
	/**
	 * The name and class are fixed per constant.
	 */
	private StreamEvent(String eventName, Class<? extends Visitor> eventClass) {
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
