/*
 * Routes one ad event to the listeners registered for it. deliver picks a case from the AdEvent
 * constant, casts the event data to that case's model class and the untyped listener set to that
 * case's listener interface, then calls one callback on each listener. Each case ends in break, so
 * one call reaches only one listener kind. deliver is package-private and does no threading, so
 * listeners run on whatever thread calls it, in the set's iteration order.
 */
package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.model.AdScheduleEvent;
import com.longtailvideo.jwplayer.model.AdViewableImpressionEvent;
import com.longtailvideo.jwplayer.model.AdTimeEvent;
import com.longtailvideo.jwplayer.model.AdPauseEvent;
import com.longtailvideo.jwplayer.model.BeforePlayEvent;
import com.longtailvideo.jwplayer.model.AdCompanionsEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.AdImpressionEvent;
import com.longtailvideo.jwplayer.model.AdRequestEvent;
import com.longtailvideo.jwplayer.model.AdErrorEvent;
import com.longtailvideo.jwplayer.model.AdStartedEvent;
import com.longtailvideo.jwplayer.model.AdBreakIgnoredEvent;
import com.longtailvideo.jwplayer.model.AdMetaEvent;
import com.longtailvideo.jwplayer.model.AdBreakStartEvent;
import com.longtailvideo.jwplayer.model.AdPlayEvent;
import com.longtailvideo.jwplayer.model.AdCompleteEvent;
import com.longtailvideo.jwplayer.model.AdBreakEndEvent;
import com.longtailvideo.jwplayer.model.AdClickEvent;
import com.longtailvideo.jwplayer.model.BeforeCompleteEvent;
import com.longtailvideo.jwplayer.model.AdSkippedEvent;
import com.longtailvideo.jwplayer.model.AdWarningEvent;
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

import java.util.Set;

/**
 * Maps each ad event to its listener type. The handler set and the event data must match the case,
 * or the casts throw ClassCastException.
 */
public final class AdDispatcher extends EventDispatcher<AdEvent> {

    /**
     * The caller must pass the listener set that belongs to type; a null type throws
     * NullPointerException at the switch, and any AdEvent constant without a case below reaches no
     * listener.
     */
    @Override
    final void deliver(AdEvent type, Set<?> listeners, Event event) {
        switch (type) {
            // Each case casts the data before touching the set, so mismatched data throws even
            // when no listener is registered.
            case AD_COMPANIONS:
                // AD_COMPANIONS carries an AdCompanionsEvent and goes to AdCompanionsListener.
                AdCompanionsEvent adCompanionsEvent = (AdCompanionsEvent) event;
                // The unchecked cast does not inspect the set's elements; a listener of another
                // type throws ClassCastException only when the loop reaches it, after earlier
                // listeners have run.
                @SuppressWarnings("unchecked")
                Set<AdCompanionsListener> adCompanionsListeners = (Set<AdCompanionsListener>) listeners;
                // An exception thrown by one listener leaves both the loop and deliver, so
                // listeners later in the set miss the event.
                for (AdCompanionsListener listener : adCompanionsListeners) {
                    listener.onAdCompanions(adCompanionsEvent);
                }
                // Without this break, control would fall into AD_SKIPPED and cast the same data to
                // AdSkippedEvent, which fails for an AdCompanionsEvent that is not also that type.
                break;

            case AD_SKIPPED:
                // AD_SKIPPED carries an AdSkippedEvent for AdSkippedListener.
                AdSkippedEvent adSkippedEvent = (AdSkippedEvent) event;
                // Same pattern as above: one data cast, one unchecked set cast, one callback per
                // listener.
                @SuppressWarnings("unchecked")
                Set<AdSkippedListener> adSkippedListeners = (Set<AdSkippedListener>) listeners;
                // An empty set skips the loop, so the event goes nowhere once its cast has
                // succeeded.
                for (AdSkippedListener listener : adSkippedListeners) {
                    listener.onAdSkipped(adSkippedEvent);
                }
                break;

            case AD_COMPLETE:
                // AD_COMPLETE carries an AdCompleteEvent for AdCompleteListener.
                AdCompleteEvent adCompleteEvent = (AdCompleteEvent) event;
                // The warning suppression covers only this local declaration, not the data cast
                // above it.
                @SuppressWarnings("unchecked")
                Set<AdCompleteListener> adCompleteListeners = (Set<AdCompleteListener>) listeners;
                for (AdCompleteListener listener : adCompleteListeners) {
                    // Every listener receives the same AdCompleteEvent object, so a change one
                    // listener makes to it is visible to the next.
                    listener.onAdComplete(adCompleteEvent);
                }
                // Each break also ends deliver, since no code follows the switch.
                break;

            // Case order does not affect which case runs; each label matches one constant and ends
            // in its own break.
            case AD_WARNING:
                // AD_WARNING carries an AdWarningEvent for AdWarningListener.
                AdWarningEvent adWarningEvent = (AdWarningEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdWarningListener> adWarningListeners = (Set<AdWarningListener>) listeners;
                for (AdWarningListener listener : adWarningListeners) {
                    // Warnings reach only AdWarningListener objects in this set; AD_ERROR data
                    // goes to AdErrorListener through its own case.
                    listener.onAdWarning(adWarningEvent);
                }
                break;

            // AD_VIEWABLE_IMPRESSION and AD_IMPRESSION are separate constants with separate
            // listener interfaces, so one event reaches only one of the two sets.
            case AD_VIEWABLE_IMPRESSION:
                // AD_VIEWABLE_IMPRESSION carries an AdViewableImpressionEvent for AdViewableImpressionListener.
                AdViewableImpressionEvent adViewableImpressionEvent = (AdViewableImpressionEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdViewableImpressionListener> adViewableImpressionListeners = (Set<AdViewableImpressionListener>) listeners;
                for (AdViewableImpressionListener listener : adViewableImpressionListeners) {
                    listener.onAdViewableImpression(adViewableImpressionEvent);
                }
                break;

            case AD_SCHEDULE:
                // AD_SCHEDULE carries an AdScheduleEvent for AdScheduleListener.
                AdScheduleEvent adScheduleEvent = (AdScheduleEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdScheduleListener> adScheduleListeners = (Set<AdScheduleListener>) listeners;
                // A Set holds each listener at most once by equals, so each listener is called
                // once per deliver call.
                for (AdScheduleListener listener : adScheduleListeners) {
                    listener.onAdSchedule(adScheduleEvent);
                }
                break;

            // Errors are delivered like any other case; deliver neither catches nor wraps what an
            // error listener throws.
            case AD_ERROR:
                // AD_ERROR carries an AdErrorEvent for AdErrorListener.
                AdErrorEvent adErrorEvent = (AdErrorEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdErrorListener> adErrorListeners = (Set<AdErrorListener>) listeners;
                for (AdErrorListener listener : adErrorListeners) {
                    listener.onAdError(adErrorEvent);
                }
                break;

            case AD_META:
                // AD_META carries an AdMetaEvent for AdMetaListener.
                AdMetaEvent adMetaEvent = (AdMetaEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdMetaListener> adMetaListeners = (Set<AdMetaListener>) listeners;
                // The AdMetaEvent is passed on unchanged; deliver reads nothing from it beyond the
                // cast.
                for (AdMetaListener listener : adMetaListeners) {
                    listener.onAdMeta(adMetaEvent);
                }
                break;

            // Ad clicks reach AdClickListener objects only; display clicks are routed by
            // ControlsDispatcher through a different enum.
            case AD_CLICK:
                // AD_CLICK carries an AdClickEvent for AdClickListener.
                AdClickEvent adClickEvent = (AdClickEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdClickListener> adClickListeners = (Set<AdClickListener>) listeners;
                for (AdClickListener listener : adClickListeners) {
                    listener.onAdClick(adClickEvent);
                }
                break;

            // AD_PAUSE and AD_PLAY are separate cases, so a listener that needs both must be in
            // both sets.
            case AD_PAUSE:
                // AD_PAUSE carries an AdPauseEvent for AdPauseListener.
                AdPauseEvent adPauseEvent = (AdPauseEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdPauseListener> adPauseListeners = (Set<AdPauseListener>) listeners;
                for (AdPauseListener listener : adPauseListeners) {
                    listener.onAdPause(adPauseEvent);
                }
                break;

            case AD_TIME:
                // AD_TIME carries an AdTimeEvent for AdTimeListener.
                AdTimeEvent adTimeEvent = (AdTimeEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdTimeListener> adTimeListeners = (Set<AdTimeListener>) listeners;
                // Nothing here throttles repeated events; every AD_TIME call runs the whole loop.
                for (AdTimeListener listener : adTimeListeners) {
                    listener.onAdTime(adTimeEvent);
                }
                break;

            case AD_REQUEST:
                // AD_REQUEST carries an AdRequestEvent for AdRequestListener.
                AdRequestEvent adRequestEvent = (AdRequestEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdRequestListener> adRequestListeners = (Set<AdRequestListener>) listeners;
                for (AdRequestListener listener : adRequestListeners) {
                    listener.onAdRequest(adRequestEvent);
                }
                break;

            case AD_PLAY:
                // AD_PLAY carries an AdPlayEvent for AdPlayListener.
                AdPlayEvent adPlayEvent = (AdPlayEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdPlayListener> adPlayListeners = (Set<AdPlayListener>) listeners;
                for (AdPlayListener listener : adPlayListeners) {
                    listener.onAdPlay(adPlayEvent);
                }
                break;

            case AD_IMPRESSION:
                // AD_IMPRESSION carries an AdImpressionEvent for AdImpressionListener.
                AdImpressionEvent adImpressionEvent = (AdImpressionEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdImpressionListener> adImpressionListeners = (Set<AdImpressionListener>) listeners;
                for (AdImpressionListener listener : adImpressionListeners) {
                    listener.onAdImpression(adImpressionEvent);
                }
                break;

            // BEFORE_PLAY and BEFORE_COMPLETE are handled here as AdEvent constants, with
            // BeforePlayEvent and BeforeCompleteEvent data rather than an Ad-prefixed class.
            case BEFORE_PLAY:
                // BEFORE_PLAY carries a BeforePlayEvent for BeforePlayListener.
                BeforePlayEvent beforePlayEvent = (BeforePlayEvent) event;
                @SuppressWarnings("unchecked")
                Set<BeforePlayListener> beforePlayListeners = (Set<BeforePlayListener>) listeners;
                for (BeforePlayListener listener : beforePlayListeners) {
                    listener.onBeforePlay(beforePlayEvent);
                }
                break;

            case BEFORE_COMPLETE:
                // BEFORE_COMPLETE carries a BeforeCompleteEvent for BeforeCompleteListener.
                BeforeCompleteEvent beforeCompleteEvent = (BeforeCompleteEvent) event;
                @SuppressWarnings("unchecked")
                Set<BeforeCompleteListener> beforeCompleteListeners = (Set<BeforeCompleteListener>) listeners;
                for (BeforeCompleteListener listener : beforeCompleteListeners) {
                    listener.onBeforeComplete(beforeCompleteEvent);
                }
                break;

            case AD_STARTED:
                // AD_STARTED carries an AdStartedEvent for AdStartedListener.
                AdStartedEvent adStartedEvent = (AdStartedEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdStartedListener> adStartedListeners = (Set<AdStartedListener>) listeners;
                for (AdStartedListener listener : adStartedListeners) {
                    listener.onAdStarted(adStartedEvent);
                }
                break;

            // Start and end of a break are independent calls; nothing in deliver pairs an
            // AD_BREAK_START with its AD_BREAK_END.
            case AD_BREAK_START:
                // AD_BREAK_START carries an AdBreakStartEvent for AdBreakStartListener.
                AdBreakStartEvent adBreakStartEvent = (AdBreakStartEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdBreakStartListener> adBreakStartListeners = (Set<AdBreakStartListener>) listeners;
                for (AdBreakStartListener listener : adBreakStartListeners) {
                    listener.onAdBreakStart(adBreakStartEvent);
                }
                break;

            case AD_BREAK_END:
                // AD_BREAK_END carries an AdBreakEndEvent for AdBreakEndListener.
                AdBreakEndEvent adBreakEndEvent = (AdBreakEndEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdBreakEndListener> adBreakEndListeners = (Set<AdBreakEndListener>) listeners;
                for (AdBreakEndListener listener : adBreakEndListeners) {
                    listener.onAdBreakEnd(adBreakEndEvent);
                }
                break;

            case AD_BREAK_IGNORED:
                // AD_BREAK_IGNORED carries an AdBreakIgnoredEvent for AdBreakIgnoredListener.
                AdBreakIgnoredEvent adBreakIgnoredEvent = (AdBreakIgnoredEvent) event;
                @SuppressWarnings("unchecked")
                Set<AdBreakIgnoredListener> adBreakIgnoredListeners = (Set<AdBreakIgnoredListener>) listeners;
                for (AdBreakIgnoredListener listener : adBreakIgnoredListeners) {
                    listener.onAdBreakIgnored(adBreakIgnoredEvent);
                }
                // Last case; its break only leaves the switch, which is also the end of deliver.
                break;
        }
    }
}
