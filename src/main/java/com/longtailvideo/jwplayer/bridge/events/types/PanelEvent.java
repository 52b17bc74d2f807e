package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.CounterVisitor;
import com.longtailvideo.jwplayer.model.events.FunctionVisitor;
import com.longtailvideo.jwplayer.model.events.ImageVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Panel events. The names "open" and "close" collide with StreamEvent's, so a name alone does not
 * identify the enum.
 */
public enum PanelEvent implements EventType {
	OPEN("open", FunctionVisitor.class),
	CLOSE("close", ImageVisitor.class),
	CLICK("click", CounterVisitor.class);
	
	private String eventName;
	private Class<? extends Visitor> eventClass;
	
	/**
	 * Both fields are set once per constant here.
	 */
	private PanelEvent(String eventName, Class<? extends Visitor> eventClass) {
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
