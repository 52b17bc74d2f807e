/*
 * Wraps one ExoPlayer instance as a PlayerEngine. load picks a media source for the stream type
 * and prepares the player; ExoPlayer then calls back into this class as its Player.Listener, which
 * forwards each event to the matching sets in EngineListeners. Track lists for video, audio and
 * text are rebuilt from the player's current tracks on each track change, and selection maps an
 * interface index back onto a track group and a track within it. The playing video track is
 * derived from the current selection and the format being rendered.
 */
package com.longtailvideo.jwplayer.player;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.longtailvideo.jwplayer.listeners.AnalyticsListener;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.listeners.TextOutputListener;
import com.longtailvideo.jwplayer.listeners.TimelineListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@link PlayerEngine} on ExoPlayer. It must be used on the thread that created it. Stream types:
 * 0 Smooth Streaming, 1 DASH, 2 HLS, anything else a progressive file.
 */
@SuppressWarnings("deprecation")
public final class ExoPlayerEngine implements PlayerEngine, Player.Listener {
    /**
     * Position in this array is the interface's track type (0 video, 1 audio, 2 text) and the
     * value is ExoPlayer's constant, so the order must match PlayerEngine's numbering.
     */
    private static final int[] TRACK_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    /**
     * Public so the hosting code can attach a video surface or texture view directly to the
     * player.
     */
    public final ExoPlayer exoPlayer;
    /** The video track reported as playing; PlayerProvider moves it on an automatic switch. */
    public int playingVideoTrack = -1;
    private final Context context;
    private final boolean allowCrossProtocolRedirects;
    private final EngineListeners listeners = new EngineListeners();
    /**
     * These three lists run in parallel per type: entry i of formats, groups and groupIndexes
     * describe the same track, namely the format, its group and its index inside that group.
     */
    private final List<List<Format>> formats = new ArrayList<>();
    private final List<List<Tracks.Group>> groups = new ArrayList<>();
    private final List<List<Integer>> groupIndexes = new ArrayList<>();

    public ExoPlayerEngine(Context context, LoadControl loadControl, boolean allowCrossProtocolRedirects) {
        this.context = context;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        // One empty list per track type, so get(type) works before the first track change.
        for (int i = 0; i < TRACK_TYPES.length; i++) {
            formats.add(new ArrayList<>());
            groups.add(new ArrayList<>());
            groupIndexes.add(new ArrayList<>());
        }
        exoPlayer = new ExoPlayer.Builder(context).setLoadControl(loadControl).build();
        // From here on, ExoPlayer callbacks arrive on the listener methods below and are fanned
        // out to the registered listeners.
        exoPlayer.addListener(this);
    }

    /**
     * Loads the stream. A start position of -1 or less means none: the position is then reset or
     * kept as resetPosition says.
     */
    public void load(String url, int streamType, Map<String, String> headers, long startMs, boolean resetPosition,
                     boolean playWhenReady, float rate) {
        // A fresh HTTP factory per load carries this stream's request headers and the redirect
        // setting.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects)
                .setDefaultRequestProperties(headers);
        DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, httpFactory);
        MediaSource.Factory factory;
        switch (streamType) {
            case 0:
                factory = new SsMediaSource.Factory(dataSourceFactory);
                break;
            case 1:
                factory = new DashMediaSource.Factory(dataSourceFactory);
                break;
            case 2:
                factory = new HlsMediaSource.Factory(dataSourceFactory);
                break;
            default:
                factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                break;
        }
        // Any stream type outside 0 to 2 falls through to a progressive source.
        MediaSource source = factory.createMediaSource(MediaItem.fromUri(url));
        // Zero counts as a real start, so startMs 0 seeks explicitly to the beginning; only -1 or
        // below defers to resetPosition.
        if (startMs > -1) {
            exoPlayer.setMediaSource(source, startMs);
        } else {
            exoPlayer.setMediaSource(source, resetPosition);
        }
        // Speed and playWhenReady are set before prepare, so playback starts with them already in
        // effect.
        exoPlayer.setPlaybackSpeed(rate);
        exoPlayer.setPlayWhenReady(playWhenReady);
        exoPlayer.prepare();
    }

    @Override
    public EngineListeners getListeners() {
        return listeners;
    }

    @Override
    public long getPosition() {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = exoPlayer.getDuration();
        // An unknown duration is reported as 0 instead of ExoPlayer's unset sentinel.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return exoPlayer.getBufferedPercentage();
    }

    @Override
    public int getPlaybackState() {
        return exoPlayer.getPlaybackState();
    }

    @Override
    public boolean getPlayWhenReady() {
        return exoPlayer.getPlayWhenReady();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    @Override
    public void seekTo(long positionMs) {
        exoPlayer.seekTo(positionMs);
    }

    @Override
    public void seekToLiveEdge() {
        exoPlayer.seekToDefaultPosition();
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        exoPlayer.setPlaybackSpeed(speed);
    }

    @Override
    public void release() {
        // The listener is removed first, so nothing is forwarded while the player shuts down.
        exoPlayer.removeListener(this);
        exoPlayer.release();
    }

    @Override
    public List<Format> getTracks(int type) {
        // Returns the live list, which refreshTracks clears and refills, and a type outside 0 to 2
        // throws.
        return formats.get(type);
    }

    @Override
    public int getSelectedTrack(int type) {
        // Video reports the tracked playing track, because an adaptive selection can select
        // several video tracks at once.
        if (type == 0) {
            return playingVideoTrack;
        }
        List<Tracks.Group> typeGroups = groups.get(type);
        for (int i = 0; i < typeGroups.size(); i++) {
            // For audio and text, the first track whose group marks it selected wins.
            if (typeGroups.get(i).isTrackSelected(groupIndexes.get(type).get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setSelectedTrack(int type, int index) {
        // An index outside 0 to 2 throws here, before any parameters change.
        int trackType = TRACK_TYPES[type];
        TrackSelectionParameters.Builder builder = exoPlayer.getTrackSelectionParameters().buildUpon()
                .clearOverridesOfType(trackType);
        // A valid index overrides selection to that single track and re-enables the type. For
        // example, setSelectedTrack(2, -1) disables text, while setSelectedTrack(0, -1) only
        // clears the overrides, leaving video to adaptive selection.
        if (index >= 0 && index < formats.get(type).size()) {
            builder.setTrackTypeDisabled(trackType, false)
                    .setOverrideForType(new TrackSelectionOverride(groups.get(type).get(index).getMediaTrackGroup(),
                            groupIndexes.get(type).get(index)));
        } else if (type != 0) {
            builder.setTrackTypeDisabled(trackType, true);
        }
        if (type == 0) {
            // The index is stored even when it is -1, until onTracksChanged recomputes it.
            playingVideoTrack = index;
        }
        exoPlayer.setTrackSelectionParameters(builder.build());
    }

    @Override
    public void refreshTracks() {
        // Everything is cleared first, so tracks that have disappeared do not linger.
        for (int type = 0; type < TRACK_TYPES.length; type++) {
            formats.get(type).clear();
            groups.get(type).clear();
            groupIndexes.get(type).clear();
        }
        for (Tracks.Group group : exoPlayer.getCurrentTracks().getGroups()) {
            for (int type = 0; type < TRACK_TYPES.length; type++) {
                // Groups of any other type, such as metadata, are skipped.
                if (group.getType() != TRACK_TYPES[type]) {
                    continue;
                }
                // Each track becomes its own entry: a video group holding three formats adds three
                // entries that share the group, with indexes 0, 1 and 2.
                for (int i = 0; i < group.length; i++) {
                    formats.get(type).add(group.getTrackFormat(i));
                    groups.get(type).add(group);
                    groupIndexes.get(type).add(i);
                }
            }
        }
    }

    @Override
    public void enableTextRenderer() {
        // Turns the text type back on, leaving any existing overrides in place.
        exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).build());
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        for (PlayerEventListener listener : listeners.playerEventListeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        for (PlayerEventListener listener : listeners.playerEventListeners) {
            listener.onPlayerError(error);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // Only timelines the stream reports are passed on, not the placeholder set with the source.
        if (reason != Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
            return;
        }
        // The manifest is read once and given unchanged to both listener kinds; it may be null
        // when the source has none.
        Object manifest = exoPlayer.getCurrentManifest();
        for (TimelineListener listener : listeners.timelineListeners) {
            listener.onTimelineChanged(timeline, manifest);
        }
        for (AnalyticsListener listener : listeners.analyticsListeners) {
            listener.onTimelineChanged(timeline, manifest);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        for (TimelineListener listener : listeners.timelineListeners) {
            listener.onPlaybackParametersChanged(playbackParameters);
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // Rebuilding first keeps the lists below in step with the new tracks.
        refreshTracks();
        // The playing video track is the selected one; of an adaptive selection, the one being
        // played if it is known, else the first.
        int firstSelected = -1;
        int selectedCount = 0;
        for (int i = 0; i < formats.get(0).size(); i++) {
            // The post-increment test is true only for the first selected track, so firstSelected
            // keeps that index while selectedCount goes on counting.
            if (groups.get(0).get(i).isTrackSelected(groupIndexes.get(0).get(i)) && selectedCount++ == 0) {
                firstSelected = i;
            }
        }
        // This match uses Format equality, and it gives -1 when no video format is playing.
        int playing = formats.get(0).indexOf(exoPlayer.getVideoFormat());
        // For example, with three adaptive tracks selected and the rendered format equal to track
        // 1, the result is 1; with a single selected track, that track is used.
        playingVideoTrack = selectedCount > 1 && playing != -1 ? playing : firstSelected;
        // Listeners are called after playingVideoTrack is updated, so getSelectedTrack(0) already
        // returns the new value.
        for (PlayerEventListener listener : listeners.playerEventListeners) {
            listener.onTracksChanged();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        for (PlayerEventListener listener : listeners.playerEventListeners) {
            listener.onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees,
                    videoSize.pixelWidthHeightRatio);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        for (PlayerEventListener listener : listeners.playerEventListeners) {
            listener.onRenderedFirstFrame();
        }
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        for (TextOutputListener listener : listeners.textOutputListeners) {
            listener.onCues(cueGroup.cues);
        }
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // Metadata goes only to the single listener, and it is dropped when none is set.
        if (listeners.metadataListener != null) {
            listeners.metadataListener.onMetadata(metadata);
        }
    }
}
