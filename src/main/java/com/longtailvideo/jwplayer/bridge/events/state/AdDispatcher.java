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
 * Maps each ad event to its visitor type. The handler set and the event data must match the case,
 * or the casts throw ClassCastException.
 */
public final class AdDispatcher extends EventDispatcher<AdEvent> {

    @Override
    final void deliver(AdEvent event, Set<?> handlers, Event eventData) {
        // An AdEvent with no case here is silently not delivered.
        switch (event) {
            case AD_COMPANIONS:
                // AD_COMPANIONS carries a AdCompanionsEvent and goes to AdCompanionsListener.
                AdCompanionsEvent cueListEvent = (AdCompanionsEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdCompanionsListener> frameVisitors = (Set<AdCompanionsListener>) handlers;
                for (AdCompanionsListener e : frameVisitors) {
                    e.onAdCompanions(cueListEvent);
                }
                break;

            case AD_SKIPPED:
                // AD_SKIPPED carries a AdSkippedEvent for AdSkippedListener.
                AdSkippedEvent textEvent = (AdSkippedEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdSkippedListener> pointerVisitors = (Set<AdSkippedListener>) handlers;
                for (AdSkippedListener e : pointerVisitors) {
                    e.onAdSkipped(textEvent);
                }
                break;

            case AD_COMPLETE:
                // AD_COMPLETE carries an AdCompleteEvent for AdCompleteListener.
                AdCompleteEvent adCompleteEvent = (AdCompleteEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdCompleteListener> headerVisitors = (Set<AdCompleteListener>) handlers;
                for (AdCompleteListener e : headerVisitors) {
                    e.onAdComplete(adCompleteEvent);
                }
                break;

            case AD_WARNING:
                // AD_WARNING carries a AdWarningEvent for AdWarningListener.
                AdWarningEvent timeRangeEvent = (AdWarningEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdWarningListener> chunkVisitors = (Set<AdWarningListener>) handlers;
                for (AdWarningListener e : chunkVisitors) {
                    e.onAdWarning(timeRangeEvent);
                }
                break;

            case AD_VIEWABLE_IMPRESSION:
                // AD_VIEWABLE_IMPRESSION carries an AdViewableImpressionEvent for AdViewableImpressionListener.
                AdViewableImpressionEvent adScheduleEvent = (AdViewableImpressionEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdViewableImpressionListener> resourceVisitors = (Set<AdViewableImpressionListener>) handlers;
                for (AdViewableImpressionListener e : resourceVisitors) {
                    e.onAdViewableImpression(adScheduleEvent);
                }
                break;

            case AD_SCHEDULE:
                // AD_SCHEDULE carries an AdScheduleEvent for AdScheduleListener.
                AdScheduleEvent adBreakEvent = (AdScheduleEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdScheduleListener> errorVisitors = (Set<AdScheduleListener>) handlers;
                for (AdScheduleListener e : errorVisitors) {
                    e.onAdSchedule(adBreakEvent);
                }
                break;

            case AD_ERROR:
                // AD_ERROR carries a AdErrorEvent for AdErrorListener.
                AdErrorEvent messageEvent = (AdErrorEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdErrorListener> streamVisitors = (Set<AdErrorListener>) handlers;
                for (AdErrorListener e : streamVisitors) {
                    e.onAdError(messageEvent);
                }
                break;

            case AD_META:
                // AD_META carries a AdMetaEvent for AdMetaListener.
                AdMetaEvent playlistItemEvent = (AdMetaEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdMetaListener> versionVisitors = (Set<AdMetaListener>) handlers;
                for (AdMetaListener e : versionVisitors) {
                    e.onAdMeta(playlistItemEvent);
                }
                break;

            case AD_CLICK:
                // AD_CLICK carries a AdClickEvent for AdClickListener.
                AdClickEvent sourceStringEvent = (AdClickEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdClickListener> dataVisitors = (Set<AdClickListener>) handlers;
                for (AdClickListener e : dataVisitors) {
                    e.onAdClick(sourceStringEvent);
                }
                break;

            case AD_PAUSE:
                // AD_PAUSE carries a AdPauseEvent for AdPauseListener.
                AdPauseEvent captionEvent = (AdPauseEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdPauseListener> timeVisitors = (Set<AdPauseListener>) handlers;
                for (AdPauseListener e : timeVisitors) {
                    e.onAdPause(captionEvent);
                }
                break;

            case AD_TIME:
                // AD_TIME carries an AdTimeEvent for AdTimeListener.
                AdTimeEvent adTimeEvent = (AdTimeEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdTimeListener> offsetVisitors = (Set<AdTimeListener>) handlers;
                for (AdTimeListener e : offsetVisitors) {
                    e.onAdTime(adTimeEvent);
                }
                break;

            case AD_REQUEST:
                // AD_REQUEST carries a AdRequestEvent for AdRequestListener.
                AdRequestEvent loadEvent = (AdRequestEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdRequestListener> rangeVisitors = (Set<AdRequestListener>) handlers;
                for (AdRequestListener e : rangeVisitors) {
                    e.onAdRequest(loadEvent);
                }
                break;

            case AD_PLAY:
                // AD_PLAY carries a AdPlayEvent for AdPlayListener.
                AdPlayEvent resourceEvent = (AdPlayEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdPlayListener> startVisitors = (Set<AdPlayListener>) handlers;
                for (AdPlayListener e : startVisitors) {
                    e.onAdPlay(resourceEvent);
                }
                break;

            case AD_IMPRESSION:
                // AD_IMPRESSION carries an AdImpressionEvent for AdImpressionListener.
                AdImpressionEvent itemLoadEvent = (AdImpressionEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdImpressionListener> mediaVisitors = (Set<AdImpressionListener>) handlers;
                for (AdImpressionListener e : mediaVisitors) {
                    e.onAdImpression(itemLoadEvent);
                }
                break;

            case BEFORE_PLAY:
                // BEFORE_PLAY carries a BeforePlayEvent for BeforePlayListener.
                BeforePlayEvent beforePlayEvent = (BeforePlayEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<BeforePlayListener> attributeVisitors = (Set<BeforePlayListener>) handlers;
                for (BeforePlayListener e : attributeVisitors) {
                    e.onBeforePlay(beforePlayEvent);
                }
                break;

            case BEFORE_COMPLETE:
                // BEFORE_COMPLETE carries a BeforeCompleteEvent for BeforeCompleteListener.
                BeforeCompleteEvent stopEvent = (BeforeCompleteEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<BeforeCompleteListener> valueVisitors = (Set<BeforeCompleteListener>) handlers;
                for (BeforeCompleteListener e : valueVisitors) {
                    e.onBeforeComplete(stopEvent);
                }
                break;

            case AD_STARTED:
                // AD_STARTED carries a AdStartedEvent for AdStartedListener.
                AdStartedEvent nameValueEvent = (AdStartedEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdStartedListener> counterVisitors = (Set<AdStartedListener>) handlers;
                for (AdStartedListener e : counterVisitors) {
                    e.onAdStarted(nameValueEvent);
                }
                break;

            case AD_BREAK_START:
                // AD_BREAK_START carries a AdBreakStartEvent for AdBreakStartListener.
                AdBreakStartEvent providerSelectEvent = (AdBreakStartEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdBreakStartListener> cueVisitors = (Set<AdBreakStartListener>) handlers;
                for (AdBreakStartListener e : cueVisitors) {
                    e.onAdBreakStart(providerSelectEvent);
                }
                break;

            case AD_BREAK_END:
                // AD_BREAK_END carries a AdBreakEndEvent for AdBreakEndListener.
                AdBreakEndEvent sourceSelectEvent = (AdBreakEndEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdBreakEndListener> audioVisitors = (Set<AdBreakEndListener>) handlers;
                for (AdBreakEndListener e : audioVisitors) {
                    e.onAdBreakEnd(sourceSelectEvent);
                }
                break;

            case AD_BREAK_IGNORED:
                // AD_BREAK_IGNORED carries a AdBreakIgnoredEvent for AdBreakIgnoredListener.
                AdBreakIgnoredEvent pairEvent = (AdBreakIgnoredEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AdBreakIgnoredListener> captionVisitors = (Set<AdBreakIgnoredListener>) handlers;
                for (AdBreakIgnoredListener e : captionVisitors) {
                    e.onAdBreakIgnored(pairEvent);
                }
                break;
        }
    }
}
