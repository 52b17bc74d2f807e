package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.model.events.AssetVisitor;
import com.longtailvideo.jwplayer.model.events.BannerVisitor;
import com.longtailvideo.jwplayer.model.events.ChannelVisitor;
import com.longtailvideo.jwplayer.model.events.FragmentVisitor;
import com.longtailvideo.jwplayer.q.o1.GroupVisitor;
import com.longtailvideo.jwplayer.model.events.LabelVisitor;
import com.longtailvideo.jwplayer.model.events.LocationVisitor;
import com.longtailvideo.jwplayer.model.events.ResultVisitor;
import com.longtailvideo.jwplayer.model.events.UnionVisitor;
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
	PLAY("play", UnionVisitor.class),
	PAUSE("pause", LocationVisitor.class),
	BUFFER("buffer", ChannelVisitor.class),
	IDLE("idle", LabelVisitor.class),
	COMPLETE("complete", ResultVisitor.class),
	FIRST_FRAME("firstFrame", GroupVisitor.class),
	ERROR("error", AssetVisitor.class),
	WARNING("warning", FragmentVisitor.class),
	PLAYBACK_RATE_CHANGED("playbackRateChanged", BannerVisitor.class);
	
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
