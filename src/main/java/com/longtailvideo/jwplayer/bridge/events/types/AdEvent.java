package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.AttributeVisitor;
import com.longtailvideo.jwplayer.q.o1.AudioVisitor;
import com.longtailvideo.jwplayer.q.o1.CaptionVisitor;
import com.longtailvideo.jwplayer.q.o1.ChunkVisitor;
import com.longtailvideo.jwplayer.q.o1.CounterVisitor;
import com.longtailvideo.jwplayer.q.o1.CueVisitor;
import com.longtailvideo.jwplayer.q.o1.DataVisitor;
import com.longtailvideo.jwplayer.q.o1.ErrorVisitor;
import com.longtailvideo.jwplayer.q.o1.FrameVisitor;
import com.longtailvideo.jwplayer.q.o1.HeaderVisitor;
import com.longtailvideo.jwplayer.q.o1.MediaVisitor;
import com.longtailvideo.jwplayer.q.o1.OffsetVisitor;
import com.longtailvideo.jwplayer.q.o1.PointerVisitor;
import com.longtailvideo.jwplayer.q.o1.RangeVisitor;
import com.longtailvideo.jwplayer.q.o1.ResourceVisitor;
import com.longtailvideo.jwplayer.q.o1.StartVisitor;
import com.longtailvideo.jwplayer.q.o1.StreamVisitor;
import com.longtailvideo.jwplayer.q.o1.TimeVisitor;
import com.longtailvideo.jwplayer.q.o1.ValueVisitor;
import com.longtailvideo.jwplayer.q.o1.VersionVisitor;
import com.longtailvideo.jwplayer.q.o1.Visitor;

/**
 * Each constant pairs the event name string with the class that carries its data. Names are unique
 * within this enum, so a name identifies one constant here.
 */
public enum AdEvent implements EventType {
	/**
	 * Constant order sets ordinal() and values() order, so reordering changes any code that relies
	 * on either.
	 */
	AD_BREAK_START("adBreakStart", CueVisitor.class),
	AD_BREAK_END("adBreakEnd", AudioVisitor.class),
	AD_BREAK_IGNORED("adBreakIgnored", CaptionVisitor.class),
	AD_CLICK("adClick", DataVisitor.class),
	AD_COMPANIONS("adCompanions", FrameVisitor.class),
	AD_COMPLETE("adComplete", HeaderVisitor.class),
	AD_ERROR("adError", StreamVisitor.class),
	AD_WARNING("adWarning", ChunkVisitor.class),
	AD_IMPRESSION("adImpression", MediaVisitor.class),
	AD_META("adMeta", VersionVisitor.class),
	AD_PAUSE("adPause", TimeVisitor.class),
	AD_PLAY("adPlay", StartVisitor.class),
	AD_REQUEST("adRequest", RangeVisitor.class),
	AD_SCHEDULE("adSchedule", ErrorVisitor.class),
	AD_SKIPPED("adSkipped", PointerVisitor.class),
	AD_STARTED("adStarted", CounterVisitor.class),
	AD_TIME("adTime", OffsetVisitor.class),
	BEFORE_PLAY("beforePlay", AttributeVisitor.class),
	BEFORE_COMPLETE("beforeComplete", ValueVisitor.class),
	/**
	 * This is the last constant and is terminated with a semicolon. Any new ad event goes before
	 * it, or the semicolon moves.
	 */
	AD_VIEWABLE_IMPRESSION("adViewableImpression", ResourceVisitor.class);
	
	private String eventName;
	private Class<? extends Visitor> eventClass;
	
	/**
	 * Both values are fixed per constant and never reassigned after construction.
	 */
	private AdEvent(String eventName, Class<? extends Visitor> eventClass) {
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
