/*
 * Turns the HLS tags of each new media playlist into player messages that fire at the tags'
 * playback positions, and hands each tag to the registered timed-metadata listeners when playback
 * reaches it. On a timeline change it cancels the old messages, reparses the playlist tags and
 * sends one message per tag through the engine's player. Those messages come back through
 * handleMessage. currentTag stops an equal tag from being reported twice in a row, and a seek
 * clears it so that a tag reached again after seeking is reported again. engine must be set before
 * a timeline change, or nothing is scheduled.
 */
package com.longtailvideo.jwplayer.metadata;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.longtailvideo.jwplayer.bridge.events.state.SeekState;
import com.longtailvideo.jwplayer.bridge.events.types.SeekEvent;
import com.longtailvideo.jwplayer.model.DateRangeMetadata;
import com.longtailvideo.jwplayer.model.ProgramDateTime;
import com.longtailvideo.jwplayer.model.SeekedEvent;
import com.longtailvideo.jwplayer.model.TimedMetadata;
import com.longtailvideo.jwplayer.q.o1.TimedMetadataListener;
import com.longtailvideo.jwplayer.q.o1.SeekedListener;
import com.longtailvideo.jwplayer.metadata.hls.HlsTagParser;
import com.longtailvideo.jwplayer.listeners.AnalyticsListener;
import com.longtailvideo.jwplayer.player.ExoPlayerEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class HlsDateRangeTracker implements PlayerMessage.Target, SeekedListener, AnalyticsListener {
    /**
     * While this is null, onTimelineChanged still parses tags but sends no messages.
     */
    public ExoPlayerEngine engine;
    public Set<TimedMetadataListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Last tag handed to listeners; handleMessage compares against it with equals.
     */
    private TimedMetadata currentTag;
    /**
     * Messages sent for the current playlist, kept so that clearPendingEvents can cancel them.
     */
    private List<PlayerMessage> pendingEvents = new ArrayList<>();
    private List<TimedMetadata> tags = new ArrayList<>();
    /**
     * Playlist start in milliseconds, for example startTimeUs 5000000 gives 5000; it is subtracted
     * from absolute dates to get positions.
     */
    private long timestampOffset;

    public HlsDateRangeTracker(SeekState seekState) {
        // Subscribing here is what lets onSeeked reset currentTag.
        seekState.addListener(SeekEvent.SEEKED, this);
    }

    @Override
    public final void onSeeked(SeekedEvent event) {
        // Because messages are not deleted after delivery, one passed again after a seek back
        // fires again; clearing the last tag lets it reach listeners.
        this.currentTag = null;
    }

    public final void clearPendingEvents() {
        for (PlayerMessage message : this.pendingEvents) {
            message.cancel();
        }
        // The list is emptied as well as cancelled so that it does not grow across timeline
        // changes.
        this.pendingEvents.clear();
    }

    @Override
    public final void handleMessage(int messageType, Object payload) throws ExoPlaybackException {
        // Payloads that are not TimedMetadata are ignored, as is a tag equal to the one just
        // delivered.
        if (payload instanceof TimedMetadata && !payload.equals(this.currentTag)) {
            this.currentTag = (TimedMetadata) payload;
            TimedMetadata tag = this.currentTag;
            for (TimedMetadataListener listener : this.listeners) {
                listener.onTimedMetadata(tag);
            }
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest) {
        int isProgramDateTime;
        long position;
        // Runs before the manifest check, so messages from an earlier playlist never fire against
        // a new one, and a non-HLS manifest leaves nothing scheduled.
        clearPendingEvents();
        if (manifest instanceof HlsManifest) {
            HlsMediaPlaylist playlist = ((HlsManifest) manifest).mediaPlaylist;
            this.timestampOffset = playlist.startTimeUs / 1000;
            this.tags = HlsTagParser.parseTags(playlist.tags);
            if (this.engine != null) {
                // Schedules a player message at each tag's position.
                for (TimedMetadata timedMetadata : this.tags) {
                    int isDateRange = 1;
                    isProgramDateTime = timedMetadata.getType() == TimedMetadata.MetadataType.PROGRAM_DATE_TIME ? 1 : 0;
                    if (timedMetadata.getType() != TimedMetadata.MetadataType.DATE_RANGE) {
                        isDateRange = 0;
                    }
                    // Program dates and range starts are made relative by subtracting
                    // timestampOffset. Otherwise the start in seconds becomes milliseconds, so
                    // 2.5 becomes 2500.
                    position = isProgramDateTime != 0 ? ((ProgramDateTime) timedMetadata).getProgramDate().getTime() - this.timestampOffset : isDateRange != 0 ? ((DateRangeMetadata) timedMetadata).getStartDate() != null ? ((DateRangeMetadata) timedMetadata).getStartDate().getTime() - this.timestampOffset : (long) (((DateRangeMetadata) timedMetadata).getStart() * 1000L) : (long) (timedMetadata.getStart() * 1000L);
                    final PlayerMessage message = this.engine.exoPlayer.createMessage(this);
                    message.setPosition(position);
                    // Kept after delivery so the same message can fire again whenever playback
                    // crosses its position.
                    message.setDeleteAfterDelivery(false);
                    // A Handler built with no looper binds to the calling thread, so handleMessage
                    // and the listeners run on the thread that called onTimelineChanged.
                    message.setHandler(new Handler());
                    message.setPayload(timedMetadata);
                    message.send();
                    this.pendingEvents.add(message);
                }
            }
        }
    }
}
