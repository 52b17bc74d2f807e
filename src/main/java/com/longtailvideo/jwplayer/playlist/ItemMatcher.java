package com.longtailvideo.jwplayer.playlist;

import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.ads.AbstractAd;
import com.longtailvideo.jwplayer.ads.AdConfig;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;

import java.util.List;

public final class ItemMatcher {
    /**
     * Determine if the config uses the given ad source, either in its advertising block or in the
     * first ad schedule item of the first playlist entry that has an ad schedule
     *
     * @param config PlayerConfig to check
     * @param source AdSource to look for
     */
    public static boolean matchesSource(PlayerConfig config, AdSource source) {
        List<MediaEntry> playlist = config.getPlaylist();

        AbstractAd advertising = config.getAdvertising();
        // The advertising block is checked first and wins on its own.
        if (advertising != null && advertising.getSource() == source) {
            return true;
        }

        if (playlist != null) {
            for (MediaEntry entry : playlist) {
                // Entries with a null or empty ad schedule are skipped.
                if (entry.getAdSchedule() != null && entry.getAdSchedule().size() > 0) {
                    // Only the first schedule item is compared.
                    AdConfig adConfig = entry.getAdSchedule().get(0);
                    if (adConfig != null && adConfig.getSource() == source) {
                        return true;
                    }
                    // The search stops at the first entry that has a schedule, whether or not it
                    // matched. Later entries are never examined.
                    break;
                }
            }
        }

        return false;
    }
}
