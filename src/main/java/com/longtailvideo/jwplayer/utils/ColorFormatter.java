package com.longtailvideo.jwplayer.utils;

import java.util.Locale;

/**
 * Colour strings for the web player.
 */
public final class ColorFormatter {

    /**
     * An ARGB colour as "#rrggbb"; the alpha byte is left out, since callers send it as an opacity.
     */
    public static String toHex(int color) {
        return String.format(Locale.US, "#%06x", color & 0xFFFFFF);
    }
}
