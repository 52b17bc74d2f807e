package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.AudioVisitor;
import com.longtailvideo.jwplayer.model.events.DescriptorVisitor;
import com.longtailvideo.jwplayer.model.events.LimitVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Stream events. The names "open" and "close" also appear in PanelEvent, and "play" appears in
 * StateEvent. Resolving a name therefore needs the enum type as well.
 */
public enum StreamEvent implements EventType {
	OPEN("open", AudioVisitor.class),
	CLOSE("close", LimitVisitor.class),
	PLAY("play", DescriptorVisitor.class);
	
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
