package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.SharingClickListener;
import com.longtailvideo.jwplayer.q.o1.SharingOpenListener;
import com.longtailvideo.jwplayer.q.o1.SharingCloseListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

/**
 * Sharing events. The names "open" and "close" collide with RelatedEvent's, so a name alone does not
 * identify the enum.
 */
public enum SharingEvent implements EventType {
	/**
	 * Names must stay distinct within this enum. Pair a name with the enum type whenever it is
	 * looked up.
	 */
	OPEN("open", SharingOpenListener.class),
	CLOSE("close", SharingCloseListener.class),
	CLICK("click", SharingClickListener.class);
	
	/**
	 * Written only by the constructor. There are no setters.
	 */
	private String eventName;
	private Class<? extends EventListener> eventClass;
	
	/**
	 * Both fields are set once per constant here.
	 */
	private SharingEvent(String eventName, Class<? extends EventListener> eventClass) {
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
