package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.CompleteListener;
import com.longtailvideo.jwplayer.q.o1.BufferListener;
import com.longtailvideo.jwplayer.q.o1.PlaybackRateChangedListener;
import com.longtailvideo.jwplayer.q.o1.PauseListener;
import com.longtailvideo.jwplayer.q.o1.IdleListener;
import com.longtailvideo.jwplayer.q.o1.ErrorListener;
import com.longtailvideo.jwplayer.q.o1.WarningListener;
import com.longtailvideo.jwplayer.q.o1.FirstFrameListener;
import com.longtailvideo.jwplayer.q.o1.PlayListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

/**
 * Playback state events. The name "play" is also used by RelatedEvent.PLAY with a different listener
 * class. A lookup by name alone cannot tell the two apart, so callers also need the enum type.
 */
public enum StateEvent implements EventType {
	/**
	 * Constant order fixes ordinal() and values() order, so reordering affects code that depends
	 * on either.
	 */
	PLAY("play", PlayListener.class),
	PAUSE("pause", PauseListener.class),
	BUFFER("buffer", BufferListener.class),
	IDLE("idle", IdleListener.class),
	COMPLETE("complete", CompleteListener.class),
	FIRST_FRAME("firstFrame", FirstFrameListener.class),
	ERROR("error", ErrorListener.class),
	WARNING("warning", WarningListener.class),
	PLAYBACK_RATE_CHANGED("playbackRateChanged", PlaybackRateChangedListener.class);
	
	private String eventName;
	private Class<? extends EventListener> eventClass;
	
	/**
	 * The name and class are fixed per constant and never change.
	 */
	private StateEvent(String eventName, Class<? extends EventListener> eventClass) {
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
