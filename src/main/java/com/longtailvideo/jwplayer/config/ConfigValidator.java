package com.longtailvideo.jwplayer.config;

import com.longtailvideo.jwplayer.ads.AdConfig;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;

import java.util.List;

public class ConfigValidator {

    /**
     * Has no state; callers never get a return value from isValid.
     */
    public boolean isValid() {
        // Always throws a NullPointerException.
        throw null;
    }

    /**
     * Rejects, before setup serializes the config, a playlist item that schedules an ad with an
     * empty tag list, which AdConfig.toJson would write as an empty "tag" array. Throws
     * IllegalArgumentException naming the item; a valid config passes unchanged.
     */
    public static void validate(PlayerConfig config) {
        List<MediaEntry> playlist = config.getPlaylist();
        if (playlist == null) {
            return;
        }
        for (int i = 0; i < playlist.size(); i++) {
            List<AdConfig> schedule = playlist.get(i).getAdSchedule();
            if (schedule == null) {
                continue;
            }
            for (AdConfig ad : schedule) {
                if (ad.getTags() != null && ad.getTags().isEmpty()) {
                    throw new IllegalArgumentException("Playlist item " + i + " schedules an ad without a tag");
                }
            }
        }
    }
}
