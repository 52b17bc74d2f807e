/*
 * Lists the ad-related player events, pairing each event name string with the listener interface
 * that receives it, and exposes both through the EventType getters. The constructor stores the
 * pair once per constant when the enum class initializes. Nothing else in the type writes the
 * fields, so each getter returns exactly what the constant declaration passed.
 */
package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.q.o1.BeforePlayListener;
import com.longtailvideo.jwplayer.q.o1.AdBreakEndListener;
import com.longtailvideo.jwplayer.q.o1.AdBreakIgnoredListener;
import com.longtailvideo.jwplayer.q.o1.AdWarningListener;
import com.longtailvideo.jwplayer.q.o1.AdStartedListener;
import com.longtailvideo.jwplayer.q.o1.AdBreakStartListener;
import com.longtailvideo.jwplayer.q.o1.AdClickListener;
import com.longtailvideo.jwplayer.q.o1.AdScheduleListener;
import com.longtailvideo.jwplayer.q.o1.AdCompanionsListener;
import com.longtailvideo.jwplayer.q.o1.AdCompleteListener;
import com.longtailvideo.jwplayer.q.o1.AdImpressionListener;
import com.longtailvideo.jwplayer.q.o1.AdTimeListener;
import com.longtailvideo.jwplayer.q.o1.AdSkippedListener;
import com.longtailvideo.jwplayer.q.o1.AdRequestListener;
import com.longtailvideo.jwplayer.q.o1.AdViewableImpressionListener;
import com.longtailvideo.jwplayer.q.o1.AdPlayListener;
import com.longtailvideo.jwplayer.q.o1.AdErrorListener;
import com.longtailvideo.jwplayer.q.o1.AdPauseListener;
import com.longtailvideo.jwplayer.q.o1.BeforeCompleteListener;
import com.longtailvideo.jwplayer.q.o1.AdMetaListener;
import com.longtailvideo.jwplayer.q.o1.EventListener;

/**
 * Each constant pairs the event name string with its listener class. Names are unique
 * within this enum, so a name identifies one constant here.
 */
public enum AdEvent implements EventType {
	/**
	 * Each name here must stay distinct from the others in this enum, because the type comment
	 * promises that a name picks out a single constant.
	 */
	AD_BREAK_START("adBreakStart", AdBreakStartListener.class),
	AD_BREAK_END("adBreakEnd", AdBreakEndListener.class),
	AD_BREAK_IGNORED("adBreakIgnored", AdBreakIgnoredListener.class),
	AD_CLICK("adClick", AdClickListener.class),
	AD_COMPANIONS("adCompanions", AdCompanionsListener.class),
	AD_COMPLETE("adComplete", AdCompleteListener.class),
	AD_ERROR("adError", AdErrorListener.class),
	AD_WARNING("adWarning", AdWarningListener.class),
	AD_IMPRESSION("adImpression", AdImpressionListener.class),
	AD_META("adMeta", AdMetaListener.class),
	AD_PAUSE("adPause", AdPauseListener.class),
	AD_PLAY("adPlay", AdPlayListener.class),
	AD_REQUEST("adRequest", AdRequestListener.class),
	AD_SCHEDULE("adSchedule", AdScheduleListener.class),
	AD_SKIPPED("adSkipped", AdSkippedListener.class),
	AD_STARTED("adStarted", AdStartedListener.class),
	AD_TIME("adTime", AdTimeListener.class),
	/**
	 * These two constants belong to the ad group even though their names lack the "ad" prefix, so
	 * a prefix check on the name would miss them.
	 */
	BEFORE_PLAY("beforePlay", BeforePlayListener.class),
	BEFORE_COMPLETE("beforeComplete", BeforeCompleteListener.class),
	AD_VIEWABLE_IMPRESSION("adViewableImpression", AdViewableImpressionListener.class);
	
	/**
	 * These fields are not declared final, but only the constructor assigns them, so they act as
	 * fixed values for each constant.
	 */
	private String eventName;
	private Class<? extends EventListener> eventClass;
	
	/**
	 * Runs once for each constant during enum initialization. The generic bound makes the compiler
	 * reject a listener class outside EventListener.
	 */
	private AdEvent(String eventName, Class<? extends EventListener> eventClass) {
		this.eventName = eventName;
		this.eventClass = eventClass;
	}

	/**
	 * Marking the getters final keeps a constant with its own body from overriding the stored name
	 * or class.
	 */
	@Override
	public final String getEventName() {
		return eventName;
	}

	@Override
	public final Class<? extends EventListener> getEventClass() {
		return eventClass;
	}
	
}
