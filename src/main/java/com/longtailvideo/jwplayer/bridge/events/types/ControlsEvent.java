/*
 * Maps the controls toggle, a click on the display and control bar visibility to their listener
 * classes. The constructor stores each name and class once, and the EventType getters only read
 * them back.
 */
package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.ControlBarVisibilityListener;
import com.longtailvideo.jwplayer.q.o1.DisplayClickListener;
import com.longtailvideo.jwplayer.q.o1.ControlsListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

public enum ControlsEvent implements EventType {
	CONTROLS("controls", ControlsListener.class),
	DISPLAY_CLICK("displayClick", DisplayClickListener.class),
	/**
	 * The event string is spelled "controlbarVisibility" with a lowercase b, unlike the listener
	 * class name, so a name match must use this exact spelling.
	 */
	CONTROLBAR_VISIBILITY("controlbarVisibility", ControlBarVisibilityListener.class);
	
	private String eventName;
	private Class<? extends EventListener> eventClass;
	
	private ControlsEvent(String eventName, Class<? extends EventListener> eventClass) {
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
