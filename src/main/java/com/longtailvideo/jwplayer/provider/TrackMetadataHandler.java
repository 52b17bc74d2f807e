package com.longtailvideo.jwplayer.provider;

import com.longtailvideo.jwplayer.analytics.tracks.TrackMetadata;
import com.longtailvideo.jwplayer.m.PlayerController;
import com.longtailvideo.jwplayer.core.events.Events.MetaEventBridge;
import com.longtailvideo.jwplayer.listeners.MetadataListener;
import com.longtailvideo.jwplayer.listeners.PlaybackListener;
import com.longtailvideo.jwplayer.metadata.MetadataDispatcher;
import com.longtailvideo.jwplayer.model.ConfigEvent;
import com.longtailvideo.jwplayer.player.PlaylistSource;

import d.b.a.a.a1.j.i_2;
import d.b.a.a.z;

import java.util.ArrayList;
import java.util.List;

public final class TrackMetadataHandler implements MetadataListener, PlaybackListener {

    private final PlaylistSource player;
    private final PlayerController settings;
    private final MetaEventBridge playerConfig;
    private TrackMetadata manifest;
    private final String settingsKey;
    private MetadataDispatcher listener;

    public TrackMetadataHandler(PlaylistSource playlistSource, PlayerController playerController,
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
    public final void onMetadata(d.b.a.a.a1.a_2 metadata) {
        if (metadata != null && metadata.c() != 0) {

            List<i_2> idFrames = new ArrayList<>();
            List<d.b.a.a.a1.h.a_2> subtitles = new ArrayList<>();
            for (int i = 0; i < metadata.c(); i++) {
                d.b.a.a.a1.a_2.b_2 entry = metadata.a(i);
                if (entry instanceof i_2) {
                    idFrames.add((i_2) entry);
                } else if (entry instanceof d.b.a.a.a1.h.a_2) {
                    subtitles.add((d.b.a.a.a1.h.a_2) entry);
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
        List<z> files = player.getFiles(0);
        int selectedTrack = player.getSelectedIndex(0);

        if (files.size() > 1 && selectedTrack >= 0) {
            z selectedFile = files.get(selectedTrack);

            TrackMetadata.Builder manifestBuilder = currentManifestBuilder();
            manifestBuilder.setVideoBitrate(selectedFile.g);
            manifestBuilder.setFrameRate(selectedFile.r_2);
            manifestBuilder.setHeight(selectedFile.q);
            manifestBuilder.setWidth(selectedFile.p);
            manifestBuilder.setVideoId(selectedFile.c);
            manifestBuilder.setVideoMimeType(selectedFile.k);
            saveManifest(manifestBuilder);
        }
        List<z> audioTracks = player.getFiles(1);
        if (audioTracks.size() > 1) {
            z usedAudioTrack = audioTracks.get(player.getSelectedIndex(1));

            TrackMetadata.Builder builder = currentManifestBuilder();
            builder.setAudioChannels(usedAudioTrack.x);
            builder.setAudioSamplingRate(usedAudioTrack.y);
            builder.setAudioBitrate(usedAudioTrack.g);
            builder.setAudioLanguage(usedAudioTrack.C);
            builder.setAudioMimeType(usedAudioTrack.k);
            saveManifest(builder);
        }
    }
}
