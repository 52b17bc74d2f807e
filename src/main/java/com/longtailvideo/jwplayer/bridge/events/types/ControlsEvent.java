package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.model.events.CodecVisitor;
import com.longtailvideo.jwplayer.model.events.ConnectVisitor;
import com.longtailvideo.jwplayer.q.o1.StartVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Player control events. Each name string is distinct, so a name maps to exactly one constant
 * here.
 */
public enum ControlsEvent implements EventType {
	CONTROLS("controls", ConnectVisitor.class),
	DISPLAY_CLICK("displayClick", CodecVisitor.class),
	CONTROLBAR_VISIBILITY("controlbarVisibility", StartVisitor.class);
	
	private String eventName;
	private Class<? extends Visitor> eventClass;
	
	/**
	 * The name and class are fixed for the life of each constant.
	 */
	private ControlsEvent(String eventName, Class<? extends Visitor> eventClass) {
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
