package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.MapVisitor;
import com.longtailvideo.jwplayer.q.o1.UnitVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Audio track events. The name string and the data class are fixed per constant.
 */
public enum AudioTrackEvent implements EventType {
	AUDIO_TRACKS("audioTracks", UnitVisitor.class),
	AUDIO_TRACK_CHANGED("audioTrackChanged", MapVisitor.class);
	
	private String eventName;
	private Class<? extends Visitor> eventClass;
	
	/**
	 * Each constant's data class must extend Visitor, which the generic parameter enforces.
	 */
	private AudioTrackEvent(String eventName, Class<? extends Visitor> eventClass) {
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
