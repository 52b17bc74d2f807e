package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.AudioTrackChangedListener;
import com.longtailvideo.jwplayer.q.o1.AudioTracksListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

/**
 * Audio track events. The name string and the listener class are fixed per constant.
 */
public enum AudioTrackEvent implements EventType {
	AUDIO_TRACKS("audioTracks", AudioTracksListener.class),
	AUDIO_TRACK_CHANGED("audioTrackChanged", AudioTrackChangedListener.class);
	
	private String eventName;
	private Class<? extends EventListener> eventClass;
	
	/**
	 * Each constant's listener class must extend EventListener, which the generic parameter enforces.
	 */
	private AudioTrackEvent(String eventName, Class<? extends EventListener> eventClass) {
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
