package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.DiscontinuityVisitor;
import com.longtailvideo.jwplayer.q.o1.GroupVisitor;
import com.longtailvideo.jwplayer.q.o1.PartVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Player control events. Each name string is distinct, so a name maps to exactly one constant
 * here.
 */
public enum ControlsEvent implements EventType {
	CONTROLS("controls", PartVisitor.class),
	DISPLAY_CLICK("displayClick", GroupVisitor.class),
	CONTROLBAR_VISIBILITY("controlbarVisibility", DiscontinuityVisitor.class);
	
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
