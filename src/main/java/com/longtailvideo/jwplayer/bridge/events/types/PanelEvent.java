package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.ByteVisitor;
import com.longtailvideo.jwplayer.q.o1.PlaylistItemVisitor;
import com.longtailvideo.jwplayer.q.o1.ProgressVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Panel events. The names "open" and "close" collide with StreamEvent's, so a name alone does not
 * identify the enum.
 */
public enum PanelEvent implements EventType {
	OPEN("open", PlaylistItemVisitor.class),
	CLOSE("close", ProgressVisitor.class),
	CLICK("click", ByteVisitor.class);
	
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
