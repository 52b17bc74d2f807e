/*
 * Turns player metadata and track changes into events for the rest of the player. Timed metadata
 * is split by kind: event messages go to the MetadataDispatcher as one batch, and ID3 frames are
 * wrapped in a new TrackMetadata event sent through the MetaEventBridge. Track changes instead
 * update a TrackMetadata value kept across calls with the selected video and audio formats. Each
 * update is sent through the PlayerController as a string event tagged with providerId.
 */
package com.longtailvideo.jwplayer.provider;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.longtailvideo.jwplayer.metadata2.TrackMetadata;
import com.longtailvideo.jwplayer.m.PlayerController;
import com.longtailvideo.jwplayer.bridge.events.MetaEventBridge;
import com.longtailvideo.jwplayer.listeners.MetadataListener;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.metadata.MetadataDispatcher;
import com.longtailvideo.jwplayer.model.TrackMetadataEvent;
import com.longtailvideo.jwplayer.player.PlayerEngine;

import java.util.ArrayList;
import java.util.List;

public final class TrackMetadataHandler implements MetadataListener, PlayerEventListener {

    private final PlayerEngine player;
    private final PlayerController playerController;
    private final MetaEventBridge metaEventBridge;
    /**
     * Holds the accumulated video and audio details. It is null until the first track change saves
     * something, and the ID3 path never touches it.
     */
    private TrackMetadata metadata;
    private final String providerId;
    private MetadataDispatcher metadataDispatcher;

    public TrackMetadataHandler(PlayerEngine engine, PlayerController playerController,
                                MetaEventBridge metaEventBridge, MetadataDispatcher metadataDispatcher, String providerId) {
        player = engine;
        this.playerController = playerController;
        this.metaEventBridge = metaEventBridge;
        this.providerId = providerId;
        this.metadataDispatcher = metadataDispatcher;
    }

    /**
     * Starts from a copy of the saved metadata, so an audio update keeps the video fields recorded
     * earlier, and the reverse.
     */
    private TrackMetadata.Builder currentMetadataBuilder() {
        return metadata == null ? new TrackMetadata.Builder() : new TrackMetadata.Builder(metadata);
    }

    /**
     * Replaces the saved value and reports it. onTracksChanged can call this twice in one pass, so
     * listeners may get two string events for one change, the second also holding the first one's
     * fields.
     */
    private void saveMetadata(TrackMetadata.Builder builder) {
        metadata = builder.build();
        playerController.sendStringEvent(providerId, metadata.toString());
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        // Null or empty metadata is ignored; entries that are neither ID3 frames nor event
        // messages are dropped.
        if (metadata != null && metadata.length() != 0) {

            List<Id3Frame> id3Frames = new ArrayList<>();
            List<EventMessage> eventMessages = new ArrayList<>();
            for (int i = 0; i < metadata.length(); i++) {
                Metadata.Entry entry = metadata.get(i);
                if (entry instanceof Id3Frame) {
                    id3Frames.add((Id3Frame) entry);
                } else if (entry instanceof EventMessage) {
                    eventMessages.add((EventMessage) entry);
                }
            }

            if (eventMessages.size() > 0) {
                metadataDispatcher.dispatchMetadata(eventMessages);
            }

            if (id3Frames.size() > 0) {
                // Uses a new builder rather than the saved metadata, so the event carries only
                // this batch's ID3 frames.
                TrackMetadata.Builder metadataBuilder = new TrackMetadata.Builder();
                metadataBuilder.setId3Frames(id3Frames);
                metaEventBridge.sendMeta(new TrackMetadataEvent(metadataBuilder.build()));
            }
        }
    }

    @Override
    public final void onPlayerError(Exception e) {
    }

    @Override
    public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public final void onTracksChanged() {
        // Index 0 is read as the video track list and index 1 as audio, matching the fields copied
        // from each.
        List<Format> videoTracks = player.getTracks(0);
        int selectedTrack = player.getSelectedTrack(0);

        // A track is recorded only when more than one track exists and one is selected; with a
        // single track or a negative selection, nothing is saved. Example: three tracks with
        // selection 2 copy the bitrate, frame rate, size, id and MIME type of the third Format.
        if (videoTracks.size() > 1 && selectedTrack >= 0) {
            Format selectedVideoTrack = videoTracks.get(selectedTrack);

            TrackMetadata.Builder metadataBuilder = currentMetadataBuilder();
            metadataBuilder.setVideoBitrate(selectedVideoTrack.bitrate);
            metadataBuilder.setFrameRate(selectedVideoTrack.frameRate);
            metadataBuilder.setHeight(selectedVideoTrack.height);
            metadataBuilder.setWidth(selectedVideoTrack.width);
            metadataBuilder.setVideoId(selectedVideoTrack.id);
            metadataBuilder.setVideoMimeType(selectedVideoTrack.sampleMimeType);
            saveMetadata(metadataBuilder);
        }
        List<Format> audioTracks = player.getTracks(1);
        int selectedAudioTrack = player.getSelectedTrack(1);
        if (audioTracks.size() > 1 && selectedAudioTrack >= 0) {
            Format usedAudioTrack = audioTracks.get(selectedAudioTrack);

            TrackMetadata.Builder builder = currentMetadataBuilder();
            builder.setAudioChannels(usedAudioTrack.channelCount);
            builder.setAudioSamplingRate(usedAudioTrack.sampleRate);
            builder.setAudioBitrate(usedAudioTrack.bitrate);
            builder.setAudioLanguage(usedAudioTrack.language);
            builder.setAudioMimeType(usedAudioTrack.sampleMimeType);
            saveMetadata(builder);
        }
    }
}
