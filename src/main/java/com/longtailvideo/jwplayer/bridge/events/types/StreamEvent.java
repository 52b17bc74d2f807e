package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.RelatedCloseListener;
import com.longtailvideo.jwplayer.q.o1.RelatedPlayListener;
import com.longtailvideo.jwplayer.q.o1.RelatedOpenListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

/**
 * Stream events. The names "open" and "close" also appear in PanelEvent, and "play" appears in
 * StateEvent. Resolving a name therefore needs the enum type as well.
 */
public enum StreamEvent implements EventType {
	OPEN("open", RelatedOpenListener.class),
	CLOSE("close", RelatedCloseListener.class),
	PLAY("play", RelatedPlayListener.class);
	
	private String eventName;
	private Class<? extends EventListener> eventClass;
	
	/**
	 * The name and class are fixed per constant.
	 */
	private StreamEvent(String eventName, Class<? extends EventListener> eventClass) {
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
