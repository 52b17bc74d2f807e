package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.ByteRangeVisitor;
import com.longtailvideo.jwplayer.q.o1.ConfigVisitor;
import com.longtailvideo.jwplayer.q.o1.FloatVisitor;
import com.longtailvideo.jwplayer.q.o1.IndexVisitor;
import com.longtailvideo.jwplayer.q.o1.KeyTagVisitor;
import com.longtailvideo.jwplayer.q.o1.LevelVisitor;
import com.longtailvideo.jwplayer.q.o1.NameVisitor;
import com.longtailvideo.jwplayer.q.o1.TargetVisitor;
import com.longtailvideo.jwplayer.q.o1.UriVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Playback state events. The name "play" is also used by StreamEvent.PLAY with a different data
 * class. A lookup by name alone cannot tell the two apart, so callers also need the enum type.
 */
public enum StateEvent implements EventType {
	/**
	 * Constant order fixes ordinal() and values() order, so reordering affects code that depends
	 * on either.
	 */
	PLAY("play", UriVisitor.class),
	PAUSE("pause", IndexVisitor.class),
	BUFFER("buffer", ConfigVisitor.class),
	IDLE("idle", KeyTagVisitor.class),
	COMPLETE("complete", ByteRangeVisitor.class),
	FIRST_FRAME("firstFrame", TargetVisitor.class),
	ERROR("error", LevelVisitor.class),
	WARNING("warning", NameVisitor.class),
	PLAYBACK_RATE_CHANGED("playbackRateChanged", FloatVisitor.class);
	
	private String eventName;
	private Class<? extends Visitor> eventClass;
	
	/**
	 * The name and class are fixed per constant and never change.
	 */
	private StateEvent(String eventName, Class<? extends Visitor> eventClass) {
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
