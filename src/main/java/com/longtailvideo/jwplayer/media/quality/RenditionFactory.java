package com.longtailvideo.jwplayer.media.quality;

import java.util.Locale;

/**
 * Makes the quality levels that the native provider offers.
 */
public final class RenditionFactory {

    /**
     * The level that leaves the choice to adaptive streaming.
     */
    public static Rendition createAuto() {
        // Zero size and bitrate. The auto flag, not these numbers, is what places it last in
        // compareTo.
        return new Rendition(0, 0, 0, "Auto", true);
    }

    /**
     * A video track's level, labelled by its height ("720p"), or by its bitrate ("800 kbps") when
     * the height is not known.
     */
    public static Rendition create(int width, int height, int bitrate) {
        // Height 720 gives "720p". Height 0 with bitrate 800000 gives "800 kbps". Integer division
        // truncates, so 799999 gives "799 kbps". Locale.US keeps the digits ASCII.
        String label = height > 0 ? height + "p" : String.format(Locale.US, "%d kbps", bitrate / 1000);
        return new Rendition(width, height, bitrate, label, false);
    }

    public static Rendition createLabeled(int width, int height, int bitrate, String label) {
        return new Rendition(width, height, bitrate, label, false);
    }
}
