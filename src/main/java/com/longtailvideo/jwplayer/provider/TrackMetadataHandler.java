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
import com.longtailvideo.jwplayer.model.ConfigEvent;
import com.longtailvideo.jwplayer.player.PlayerEngine;

import java.util.ArrayList;
import java.util.List;

public final class TrackMetadataHandler implements MetadataListener, PlayerEventListener {

    private final PlayerEngine player;
    private final PlayerController settings;
    private final MetaEventBridge playerConfig;
    private TrackMetadata manifest;
    private final String settingsKey;
    private MetadataDispatcher listener;

    public TrackMetadataHandler(PlayerEngine playlistSource, PlayerController playerController,
                                MetaEventBridge manifestSender, MetadataDispatcher cuesListener, String tracksSettingsKey) {
        player = playlistSource;
        settings = playerController;
        playerConfig = manifestSender;
        settingsKey = tracksSettingsKey;
        listener = cuesListener;
    }

    private TrackMetadata.Builder currentManifestBuilder() {
        return manifest == null ? new TrackMetadata.Builder() : new TrackMetadata.Builder(manifest);
    }

    private void saveManifest(TrackMetadata.Builder builder) {
        manifest = builder.build();
        settings.sendStringEvent(settingsKey, manifest.toString());
    }

    @Override
    public final void onPlayerStateChanged(boolean b, int i) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        if (metadata != null && metadata.length() != 0) {

            List<Id3Frame> idFrames = new ArrayList<>();
            List<EventMessage> subtitles = new ArrayList<>();
            for (int i = 0; i < metadata.length(); i++) {
                Metadata.Entry entry = metadata.get(i);
                if (entry instanceof Id3Frame) {
                    idFrames.add((Id3Frame) entry);
                } else if (entry instanceof EventMessage) {
                    subtitles.add((EventMessage) entry);
                }
            }

            if (subtitles.size() > 0) {
                listener.dispatchMetadata(subtitles);
            }

            if (idFrames.size() > 0) {
                TrackMetadata.Builder manifestBuilder = new TrackMetadata.Builder();
                manifestBuilder.setId3Frames(idFrames);
                ConfigEvent configEvent = new ConfigEvent(manifestBuilder.build());
                playerConfig.sendMeta(configEvent);
            }
        }
    }

    @Override
    public final void onPlayerError(Exception e) {
    }

    @Override
    public final void selectMatchingQuality(int adaptiveGroupIndex, int trackMatching, int manualOverride, float newBitrate) {

    }

    @Override
    public final void onTracksChanged() {
        List<Format> files = player.getTracks(0);
        int selectedTrack = player.getSelectedTrack(0);

        if (files.size() > 1 && selectedTrack >= 0) {
            Format selectedFile = files.get(selectedTrack);

            TrackMetadata.Builder manifestBuilder = currentManifestBuilder();
            manifestBuilder.setVideoBitrate(selectedFile.bitrate);
            manifestBuilder.setFrameRate(selectedFile.frameRate);
            manifestBuilder.setHeight(selectedFile.height);
            manifestBuilder.setWidth(selectedFile.width);
            manifestBuilder.setVideoId(selectedFile.id);
            manifestBuilder.setVideoMimeType(selectedFile.sampleMimeType);
            saveManifest(manifestBuilder);
        }
        List<Format> audioTracks = player.getTracks(1);
        int selectedAudioTrack = player.getSelectedTrack(1);
        if (audioTracks.size() > 1 && selectedAudioTrack >= 0) {
            Format usedAudioTrack = audioTracks.get(selectedAudioTrack);

            TrackMetadata.Builder builder = currentManifestBuilder();
            builder.setAudioChannels(usedAudioTrack.channelCount);
            builder.setAudioSamplingRate(usedAudioTrack.sampleRate);
            builder.setAudioBitrate(usedAudioTrack.bitrate);
            builder.setAudioLanguage(usedAudioTrack.language);
            builder.setAudioMimeType(usedAudioTrack.sampleMimeType);
            saveManifest(builder);
        }
    }
}
