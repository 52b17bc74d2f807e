package com.longtailvideo.jwplayer.player;

import com.google.android.exoplayer2.Format;
import com.longtailvideo.jwplayer.audio.AudioTrack;
import com.longtailvideo.jwplayer.captions.Track;
import com.longtailvideo.jwplayer.captions.TrackKind;
import com.longtailvideo.jwplayer.m.PlayerController;
import com.longtailvideo.jwplayer.media.quality.Rendition;
import com.longtailvideo.jwplayer.player.filter.DefaultSourceFilter;
import com.longtailvideo.jwplayer.player.filter.SourceFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * The quality levels, audio tracks and captions of one engine, as published to the page, and the
 * user's choices among them. Track types: 0 video, 1 audio, 2 text.
 */
public final class TrackSelector {
    public PlayerEngine engine;
    public final PlayerController dispatcher;
    public boolean initialized;
    public boolean embeddedCaptionsHandled;
    /** Selected quality level, engine audio track and engine text track. */
    public final int[] selectedTracks = {-1, -1, -1};
    public final List<Rendition> qualityLevels = new ArrayList<>();
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<Track> captionTracks = new ArrayList<>();
    /** The engine text track of each entry of captionTracks. */
    private final List<Integer> captionTrackIndexes = new ArrayList<>();
    /** Decides which engine text tracks become captions. */
    public final SourceFilter captionFilter;
    /** Decides whether the text track the engine chose itself is kept. */
    public final SourceFilter captionValidator;
    public final String captionProviderId;
    public final String audioProviderId;
    private final String qualityProviderId;
    /** The engine text track shown, or -1. */
    public int currentCaptionIndex = -1;
    public int defaultCaptionIndex = -1;

    public TrackSelector(PlayerEngine engine, PlayerController dispatcher, String providerId) {
        this.engine = engine;
        this.dispatcher = dispatcher;
        this.captionFilter = new DefaultSourceFilter();
        // The validator is the same object as the filter, so both apply one rule.
        this.captionValidator = captionFilter;
        this.captionProviderId = providerId;
        this.audioProviderId = providerId;
        // Captions, audio and quality events all go out under one provider id.
        this.qualityProviderId = providerId;
    }

    /** Applies the page's choice: a quality level, an audio track or a caption entry (-1 none). */
    public void selectTrack(int type, int index) {
        if (type == 0) {
            // A quality index out of range is ignored and nothing is published.
            if (index < 0 || index >= qualityLevels.size()) {
                return;
            }
            selectedTracks[0] = index;
            // The engine takes the level's track index, not the level's position in qualityLevels.
            engine.setSelectedTrack(0, qualityLevels.get(index).getTrackIndex());
            dispatcher.sendQualityChanged(qualityProviderId, toJson(qualityLevels), index);
        } else if (type == 1) {
            selectedTracks[1] = index;
            engine.setSelectedTrack(1, index);
            dispatcher.setArrayState(audioProviderId, toTrackList(audioTracks), index);
        } else {
            // Entries skip the tracks the filter rejected, so entry 0 may be engine track 2. An
            // index out of range becomes -1, which turns text off.
            int track = index >= 0 && index < captionTrackIndexes.size() ? captionTrackIndexes.get(index) : -1;
            selectedTracks[2] = track;
            currentCaptionIndex = track;
            engine.setSelectedTrack(2, track);
            // captionTrackIndexes holds only indexes of 0 or more, so no caption shown publishes
            // -1.
            dispatcher.sendArrayEventAt(captionProviderId, toJson(captionTracks), captionTrackIndexes.indexOf(track));
        }
    }

    /**
     * The quality level of the video track with this format, or null. The format being played
     * differs from its track's in details the stream adds (codec string, metadata), so it is
     * matched by its id.
     */
    public Rendition findRendition(Format format) {
        List<Format> tracks = engine.getTracks(0);
        // The exact match comes first. The id loop only runs while nothing has matched and the
        // format has an id.
        int track = tracks.indexOf(format);
        for (int i = 0; i < tracks.size() && track == -1 && format.id != null; i++) {
            if (format.id.equals(tracks.get(i).id)) {
                track = i;
            }
        }
        for (Rendition rendition : qualityLevels) {
            // A track of -1 matches no level, so an unknown format gives null.
            if (track != -1 && rendition.getTrackIndex() == track) {
                return rendition;
            }
        }
        return null;
    }

    public void onQualityChanged(boolean auto, Rendition rendition, String reason) {
        dispatcher.sendCastEvent(qualityProviderId, auto, rendition, reason);
    }

    public void publishQualityLevels(List<Rendition> levels) {
        dispatcher.sendArrayEvent(qualityProviderId, toJson(levels));
    }

    public void clearCaptions() {
        // Both lists are cleared together to keep entry i of captionTracks paired with entry i of
        // captionTrackIndexes.
        captionTracks.clear();
        captionTrackIndexes.clear();
    }

    /** Adds a caption entry for each text track the filter accepts; current is the engine track shown. */
    public void buildCaptions(SourceFilter filter, List<Format> formats, int current) {
        // i is the engine text track index and stays so even when earlier tracks are skipped.
        for (int i = 0; i < formats.size(); i++) {
            Format format = formats.get(i);
            if (!filter.accepts(format)) {
                continue;
            }
            String label = format.label;
            if (label == null) {
                // Without a label the entry falls back to the language's display name, then to the
                // id, which may itself be null.
                label = format.language != null ? getLanguageName(format.language) : format.id;
            }
            captionTracks.add(new Track(format.id, TrackKind.CAPTIONS, label, i == current));
            captionTrackIndexes.add(i);
        }
    }

    public void publishCaptions(List<Track> captions, String providerId) {
        // This sends the entry index of the shown track, or -1 when that track is not among the
        // entries.
        dispatcher.sendSubtitlesTracks(providerId, toJson(captions), captionTrackIndexes.indexOf(currentCaptionIndex));
    }

    /** The label under which a level of the page is shown: the page's own labels are kept. */
    public String resolveLabel(String label) {
        return label;
    }

    /** The display name of a language code in the default locale, or the code itself. */
    public static String getLanguageName(String code) {
        // Names follow the default locale, so one code can give different labels on different
        // devices.
        String name = new Locale(code).getDisplayLanguage();
        return name.isEmpty() ? code : name;
    }

    public static JSONArray toTrackList(List<AudioTrack> tracks) {
        JSONArray array = new JSONArray();
        for (AudioTrack track : tracks) {
            array.put(track.toJson());
        }
        return array;
    }

    private static JSONArray toJson(List<?> items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            // Anything that is not a Rendition is cast to Track, so any other element type throws
            // ClassCastException.
            array.put(item instanceof Rendition ? ((Rendition) item).toJson() : ((Track) item).toJson());
        }
        return array;
    }
}
