package com.longtailvideo.jwplayer.bridge.events.types;

import com.longtailvideo.jwplayer.model.events.BackVisitor;
import com.longtailvideo.jwplayer.model.events.CodeVisitor;
import com.longtailvideo.jwplayer.q.o1.ConfigVisitor;
import com.longtailvideo.jwplayer.model.events.ConfigurationVisitor;
import com.longtailvideo.jwplayer.model.events.CutVisitor;
import com.longtailvideo.jwplayer.model.events.CycleVisitor;
import com.longtailvideo.jwplayer.model.events.EntryVisitor;
import com.longtailvideo.jwplayer.model.events.HeaderTagVisitor;
import com.longtailvideo.jwplayer.model.events.HoldVisitor;
import com.longtailvideo.jwplayer.model.events.JumpVisitor;
import com.longtailvideo.jwplayer.model.events.ListVisitor;
import com.longtailvideo.jwplayer.q.o1.MapVisitor;
import com.longtailvideo.jwplayer.q.o1.MarkerVisitor;
import com.longtailvideo.jwplayer.model.events.MessageVisitor;
import com.longtailvideo.jwplayer.q.o1.MetaVisitor;
import com.longtailvideo.jwplayer.model.events.ProgramVisitor;
import com.longtailvideo.jwplayer.model.events.RecordVisitor;
import com.longtailvideo.jwplayer.model.events.SectionVisitor;
import com.longtailvideo.jwplayer.model.events.StatusVisitor;
import com.longtailvideo.jwplayer.q.o1.StreamVisitor;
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
	AD_BREAK_START("adBreakStart", MetaVisitor.class),
	AD_BREAK_END("adBreakEnd", CutVisitor.class),
	AD_BREAK_IGNORED("adBreakIgnored", BackVisitor.class),
	AD_CLICK("adClick", MapVisitor.class),
	AD_COMPANIONS("adCompanions", ListVisitor.class),
	AD_COMPLETE("adComplete", StreamVisitor.class),
	AD_ERROR("adError", StatusVisitor.class),
	AD_WARNING("adWarning", HoldVisitor.class),
	AD_IMPRESSION("adImpression", EntryVisitor.class),
	AD_META("adMeta", ProgramVisitor.class),
	AD_PAUSE("adPause", ConfigurationVisitor.class),
	AD_PLAY("adPlay", JumpVisitor.class),
	AD_REQUEST("adRequest", MarkerVisitor.class),
	AD_SCHEDULE("adSchedule", CodeVisitor.class),
	AD_SKIPPED("adSkipped", HeaderTagVisitor.class),
	AD_STARTED("adStarted", ConfigVisitor.class),
	AD_TIME("adTime", SectionVisitor.class),
	BEFORE_PLAY("beforePlay", CycleVisitor.class),
	BEFORE_COMPLETE("beforeComplete", MessageVisitor.class),
	/**
	 * This is the last constant and is terminated with a semicolon. Any new ad event goes before
	 * it, or the semicolon moves.
	 */
	AD_VIEWABLE_IMPRESSION("adViewableImpression", RecordVisitor.class);
	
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
