package com.longtailvideo.jwplayer.bridge.events.state;

import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.model.AdBreakEvent;
import com.longtailvideo.jwplayer.model.AdScheduleEvent;
import com.longtailvideo.jwplayer.model.AdTimeEvent;
import com.longtailvideo.jwplayer.model.CaptionEvent;
import com.longtailvideo.jwplayer.model.CompleteEvent;
import com.longtailvideo.jwplayer.model.CueListEvent;
import com.longtailvideo.jwplayer.model.Event;
import com.longtailvideo.jwplayer.model.ItemLoadEvent;
import com.longtailvideo.jwplayer.model.LoadEvent;
import com.longtailvideo.jwplayer.model.MessageEvent;
import com.longtailvideo.jwplayer.model.NameValueEvent;
import com.longtailvideo.jwplayer.model.PairEvent;
import com.longtailvideo.jwplayer.model.PlaylistItemEvent;
import com.longtailvideo.jwplayer.model.ProviderSelectEvent;
import com.longtailvideo.jwplayer.model.ResourceEvent;
import com.longtailvideo.jwplayer.model.SourceNameEvent;
import com.longtailvideo.jwplayer.model.SourceSelectEvent;
import com.longtailvideo.jwplayer.model.SourceStringEvent;
import com.longtailvideo.jwplayer.model.StopEvent;
import com.longtailvideo.jwplayer.model.TextEvent;
import com.longtailvideo.jwplayer.model.TimeRangeEvent;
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
                // AD_COMPANIONS carries a CueListEvent and goes to FrameVisitor.
                CueListEvent cueListEvent = (CueListEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<FrameVisitor> frameVisitors = (Set<FrameVisitor>) handlers;
                for (FrameVisitor e : frameVisitors) {
                    e.visit(cueListEvent);
                }
                break;

            case AD_SKIPPED:
                // AD_SKIPPED carries a TextEvent for PointerVisitor.
                TextEvent textEvent = (TextEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<PointerVisitor> pointerVisitors = (Set<PointerVisitor>) handlers;
                for (PointerVisitor e : pointerVisitors) {
                    e.visit(textEvent);
                }
                break;

            case AD_COMPLETE:
                // AD_COMPLETE carries a SourceNameEvent for HeaderVisitor.
                SourceNameEvent sourceNameEvent = (SourceNameEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<HeaderVisitor> headerVisitors = (Set<HeaderVisitor>) handlers;
                for (HeaderVisitor e : headerVisitors) {
                    e.visit(sourceNameEvent);
                }
                break;

            case AD_WARNING:
                // AD_WARNING carries a TimeRangeEvent for ChunkVisitor.
                TimeRangeEvent timeRangeEvent = (TimeRangeEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<ChunkVisitor> chunkVisitors = (Set<ChunkVisitor>) handlers;
                for (ChunkVisitor e : chunkVisitors) {
                    e.visit(timeRangeEvent);
                }
                break;

            case AD_VIEWABLE_IMPRESSION:
                // AD_VIEWABLE_IMPRESSION carries an AdScheduleEvent for ResourceVisitor.
                AdScheduleEvent adScheduleEvent = (AdScheduleEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<ResourceVisitor> resourceVisitors = (Set<ResourceVisitor>) handlers;
                for (ResourceVisitor e : resourceVisitors) {
                    e.visit(adScheduleEvent);
                }
                break;

            case AD_SCHEDULE:
                // AD_SCHEDULE carries an AdBreakEvent for ErrorVisitor.
                AdBreakEvent adBreakEvent = (AdBreakEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<ErrorVisitor> errorVisitors = (Set<ErrorVisitor>) handlers;
                for (ErrorVisitor e : errorVisitors) {
                    e.visit(adBreakEvent);
                }
                break;

            case AD_ERROR:
                // AD_ERROR carries a MessageEvent for StreamVisitor.
                MessageEvent messageEvent = (MessageEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<StreamVisitor> streamVisitors = (Set<StreamVisitor>) handlers;
                for (StreamVisitor e : streamVisitors) {
                    e.visit(messageEvent);
                }
                break;

            case AD_META:
                // AD_META carries a PlaylistItemEvent for VersionVisitor.
                PlaylistItemEvent playlistItemEvent = (PlaylistItemEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<VersionVisitor> versionVisitors = (Set<VersionVisitor>) handlers;
                for (VersionVisitor e : versionVisitors) {
                    e.visit(playlistItemEvent);
                }
                break;

            case AD_CLICK:
                // AD_CLICK carries a SourceStringEvent for DataVisitor.
                SourceStringEvent sourceStringEvent = (SourceStringEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<DataVisitor> dataVisitors = (Set<DataVisitor>) handlers;
                for (DataVisitor e : dataVisitors) {
                    e.visit(sourceStringEvent);
                }
                break;

            case AD_PAUSE:
                // AD_PAUSE carries a CaptionEvent for TimeVisitor.
                CaptionEvent captionEvent = (CaptionEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<TimeVisitor> timeVisitors = (Set<TimeVisitor>) handlers;
                for (TimeVisitor e : timeVisitors) {
                    e.visit(captionEvent);
                }
                break;

            case AD_TIME:
                // AD_TIME carries an AdTimeEvent for OffsetVisitor.
                AdTimeEvent adTimeEvent = (AdTimeEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<OffsetVisitor> offsetVisitors = (Set<OffsetVisitor>) handlers;
                for (OffsetVisitor e : offsetVisitors) {
                    e.visit(adTimeEvent);
                }
                break;

            case AD_REQUEST:
                // AD_REQUEST carries a LoadEvent for RangeVisitor.
                LoadEvent loadEvent = (LoadEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<RangeVisitor> rangeVisitors = (Set<RangeVisitor>) handlers;
                for (RangeVisitor e : rangeVisitors) {
                    e.visit(loadEvent);
                }
                break;

            case AD_PLAY:
                // AD_PLAY carries a ResourceEvent for StartVisitor.
                ResourceEvent resourceEvent = (ResourceEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<StartVisitor> startVisitors = (Set<StartVisitor>) handlers;
                for (StartVisitor e : startVisitors) {
                    e.visit(resourceEvent);
                }
                break;

            case AD_IMPRESSION:
                // AD_IMPRESSION carries an ItemLoadEvent for MediaVisitor.
                ItemLoadEvent itemLoadEvent = (ItemLoadEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<MediaVisitor> mediaVisitors = (Set<MediaVisitor>) handlers;
                for (MediaVisitor e : mediaVisitors) {
                    e.visit(itemLoadEvent);
                }
                break;

            case BEFORE_PLAY:
                // BEFORE_PLAY carries a CompleteEvent for AttributeVisitor.
                CompleteEvent completeEvent = (CompleteEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AttributeVisitor> attributeVisitors = (Set<AttributeVisitor>) handlers;
                for (AttributeVisitor e : attributeVisitors) {
                    e.visit(completeEvent);
                }
                break;

            case BEFORE_COMPLETE:
                // BEFORE_COMPLETE carries a StopEvent for ValueVisitor.
                StopEvent stopEvent = (StopEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<ValueVisitor> valueVisitors = (Set<ValueVisitor>) handlers;
                for (ValueVisitor e : valueVisitors) {
                    e.visit(stopEvent);
                }
                break;

            case AD_STARTED:
                // AD_STARTED carries a NameValueEvent for CounterVisitor.
                NameValueEvent nameValueEvent = (NameValueEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<CounterVisitor> counterVisitors = (Set<CounterVisitor>) handlers;
                for (CounterVisitor e : counterVisitors) {
                    e.visit(nameValueEvent);
                }
                break;

            case AD_BREAK_START:
                // AD_BREAK_START carries a ProviderSelectEvent for CueVisitor.
                ProviderSelectEvent providerSelectEvent = (ProviderSelectEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<CueVisitor> cueVisitors = (Set<CueVisitor>) handlers;
                for (CueVisitor e : cueVisitors) {
                    e.visit(providerSelectEvent);
                }
                break;

            case AD_BREAK_END:
                // AD_BREAK_END carries a SourceSelectEvent for AudioVisitor.
                SourceSelectEvent sourceSelectEvent = (SourceSelectEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<AudioVisitor> audioVisitors = (Set<AudioVisitor>) handlers;
                for (AudioVisitor e : audioVisitors) {
                    e.visit(sourceSelectEvent);
                }
                break;

            case AD_BREAK_IGNORED:
                // AD_BREAK_IGNORED carries a PairEvent for CaptionVisitor.
                PairEvent pairEvent = (PairEvent) eventData;
                @SuppressWarnings("unchecked")
                Set<CaptionVisitor> captionVisitors = (Set<CaptionVisitor>) handlers;
                for (CaptionVisitor e : captionVisitors) {
                    e.visit(pairEvent);
                }
                break;
        }
    }
}
