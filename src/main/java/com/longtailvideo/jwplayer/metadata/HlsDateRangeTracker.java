package com.longtailvideo.jwplayer.metadata;

import android.os.Handler;

import com.google.android.exoplayer2.source.hls.j;
import com.longtailvideo.jwplayer.bridge.events.state.SeekState;
import com.longtailvideo.jwplayer.bridge.events.types.SeekEvent;
import com.longtailvideo.jwplayer.model.DateRangeMetadata;
import com.longtailvideo.jwplayer.model.ProgramDateTime;
import com.longtailvideo.jwplayer.model.ProgressEvent;
import com.longtailvideo.jwplayer.model.TimedMetadata;
import com.longtailvideo.jwplayer.q.o1.SegmentListVisitor;
import com.longtailvideo.jwplayer.q.o1.TrackVisitor;
import com.longtailvideo.jwplayer.metadata.hls.HlsTagParser;
import com.longtailvideo.jwplayer.playback.PlayerInstanceHolder;
import com.longtailvideo.jwplayer.player.PlayerEngine;

import d.b.a.a.l0;
import d.b.a.a.t;
import d.b.a.a.t0;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class HlsDateRangeTracker implements l0.b_2, TrackVisitor, PlayerInstanceHolder {
    public PlayerEngine player;
    public Set<SegmentListVisitor> listeners = new CopyOnWriteArraySet();
    private TimedMetadata currentTag;
    private List<l0> pendingEvents = new ArrayList();
    private List<TimedMetadata> tags = new ArrayList();
    private long timestampOffset;

    public HlsDateRangeTracker(SeekState seekState) {
        seekState.addListener(SeekEvent.SEEKED, this);
    }

    @Override
    public final void visit(ProgressEvent progressEvent) {
        this.currentTag = null;
    }

    public final void clearPendingEvents() {
        // Runs before scheduling for a new timeline, so pendingEvents holds only messages from the
        // latest playlist.
        for (l0 message : this.pendingEvents) {
            message.b();
        }
        this.pendingEvents.clear();
    }

    @Override
    public final void a(int i, Object obj) throws t {
        // Consecutive messages carrying an equal tag notify listeners only once.
        if (obj instanceof TimedMetadata && !obj.equals(this.currentTag)) {
            this.currentTag = (TimedMetadata) obj;
            TimedMetadata tag = this.currentTag;
            for (SegmentListVisitor listener : this.listeners) {
                listener.visit(tag);
            }
        }
    }

    @Override
    public final void onTimelineChanged(t0 timeline, Object obj) {
        int isProgramDateTime;
        long programDate;
        clearPendingEvents();
        if (obj instanceof j) {
            com.google.android.exoplayer2.source.hls.s.f_2 playlist = ((j) obj).a;
            this.timestampOffset = playlist.f / 1000;
            // Tags are parsed even when no player is set; they are just not scheduled.
            this.tags = HlsTagParser.parseTags(playlist.b);
            if (this.player != null) {
                // Schedules a player message at each tag's position.
                for (TimedMetadata timedMetadata : this.tags) {
                    int isDateRange = 1;
                    isProgramDateTime = timedMetadata.getType() == TimedMetadata.MetadataType.PROGRAM_DATE_TIME ? 1 : 0;
                    if (timedMetadata.getType() != TimedMetadata.MetadataType.DATE_RANGE) {
                        isDateRange = 0;
                    }
                    // Program dates and range starts are made relative by subtracting
                    // timestampOffset. Otherwise the duration is cast to long before the multiply,
                    // so 2.5 becomes 2000.
                    programDate = isProgramDateTime != 0 ? ((ProgramDateTime) timedMetadata).getProgramDate().getTime() - this.timestampOffset : isDateRange != 0 ? ((DateRangeMetadata) timedMetadata).getStartDate() != null ? ((DateRangeMetadata) timedMetadata).getStartDate().getTime() - this.timestampOffset : (long) ((DateRangeMetadata) timedMetadata).getDuration() * 1000L : (long) timedMetadata.getDuration() * 1000L;
                    List<l0> list = this.pendingEvents;
                    final l0 message = this.player.mediaPlayer.a(this);
                    message.a(programDate);
                    message.b(false);
                    // A Handler built without arguments uses the calling thread's Looper, so this
                    // must run on a thread that has one.
                    message.a(new Handler());
                    message.a(timedMetadata);
                    message.l();
                    // Kept so the next timeline change can clear it.
                    list.add(message);
                }
            }
        }
    }
}
