package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.RelatedCloseListener;
import com.longtailvideo.jwplayer.q.o1.RelatedPlayListener;
import com.longtailvideo.jwplayer.q.o1.RelatedOpenListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

/**
 * Related events. The names "open" and "close" also appear in SharingEvent, and "play" appears in
 * StateEvent. Resolving a name therefore needs the enum type as well.
 */
public enum RelatedEvent implements EventType {
	/**
	 * Names must stay distinct within this enum, because they repeat across SharingEvent and
	 * StateEvent.
	 */
	OPEN("open", RelatedOpenListener.class),
	CLOSE("close", RelatedCloseListener.class),
	PLAY("play", RelatedPlayListener.class);
	
	/**
	 * Both fields are written only by the constructor, so each constant keeps its pair for its
	 * lifetime.
	 */
	private String eventName;
	private Class<? extends EventListener> eventClass;
	
	/**
	 * The name and class are fixed per constant.
	 */
	private RelatedEvent(String eventName, Class<? extends EventListener> eventClass) {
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
