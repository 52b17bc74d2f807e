/*
 * Copies the device's caption accessibility style into a PlayerConfig's CaptionsConfig. apply acts
 * only on KitKat or later with captioning enabled: it takes or attaches a CaptionsConfig, clears
 * its style fields, then fills colors, opacities, edge style and font size from the user's
 * CaptionStyle and font scale. The pre-Lollipop branch copies colors unconditionally, while the
 * later branch copies only attributes the style reports as set, so the rest fall back to
 * CaptionsConfig's getter defaults.
 */
package com.longtailvideo.jwplayer.captions;

import android.os.Build;
import android.view.accessibility.CaptioningManager;

import com.longtailvideo.jwplayer.config.CaptionsConfig;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.utils.ColorFormatter;

public final class CaptioningStyler {
    /**
     * Read on every apply call, so changes to the system caption settings are picked up the next
     * time apply runs.
     */
    private CaptioningManager captioningManager;

    public CaptioningStyler(CaptioningManager captioningManager) {
        this.captioningManager = captioningManager;
    }

    /**
     * Turns the top byte of an ARGB color into a 0–100 percentage with integer division; the
     * unsigned shift keeps it positive for negative ints. Example: alpha 0x80 gives 128*100/255 =
     * 50, and 0xFF gives 100.
     */
    private static int alphaPercent(int color) {
        return ((color >>> 24) * 100) / 255;
    }

    /**
     * Nulls every style field except the font family, so anything the user style doesn't supply
     * reads back as the getter default rather than a leftover value.
     */
    private static void resetStyle(CaptionsConfig captionsConfig) {
        captionsConfig.setEdgeStyle(null);
        captionsConfig.setBackgroundColor(null);
        captionsConfig.setBackgroundOpacity(null);
        captionsConfig.setWindowColor(null);
        captionsConfig.setWindowOpacity(null);
        captionsConfig.setColor(null);
        captionsConfig.setFontSize(null);
        captionsConfig.setFontOpacity(null);
    }

    public final PlayerConfig apply(PlayerConfig playerConfig) {
        CaptionsConfig capConf;
        // The version test short-circuits, so isEnabled is only called where CaptioningManager
        // exists; otherwise the config comes back untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && captioningManager.isEnabled()) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Retrieve the caption settings from the device and apply them
                capConf = playerConfig.getCaptions();
                // Attaching the new config before editing it makes the changes below visible
                // through the returned PlayerConfig.
                if (capConf == null) {
                    capConf = new CaptionsConfig.Builder().build();
                    playerConfig.setCaptions(capConf);
                }
                resetStyle(capConf);

                CaptioningManager.CaptionStyle captionStyle = captioningManager.getUserStyle();
                capConf.setColor(ColorFormatter.toHex(captionStyle.foregroundColor));
                capConf.setFontOpacity(alphaPercent(captionStyle.foregroundColor));
                capConf.setBackgroundColor(ColorFormatter.toHex(captionStyle.backgroundColor));
                capConf.setBackgroundOpacity(alphaPercent(captionStyle.backgroundColor));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    capConf.setWindowColor(ColorFormatter.toHex(captionStyle.windowColor));
                    capConf.setWindowOpacity(alphaPercent(captionStyle.windowColor));
                }

                // Only three edge types are mapped here; any other value leaves edgeStyle null,
                // which getEdgeStyle reports as none.
                switch (captionStyle.edgeType) {
                    case CaptioningManager.CaptionStyle.EDGE_TYPE_NONE:
                        capConf.setEdgeStyle("none");
                        break;
                    case CaptioningManager.CaptionStyle.EDGE_TYPE_OUTLINE:
                        capConf.setEdgeStyle("uniform");
                        break;
                    case CaptioningManager.CaptionStyle.EDGE_TYPE_DROP_SHADOW:
                        capConf.setEdgeStyle("dropshadow");
                        break;
                }
            } else {
                // Retrieve the caption settings from the device and apply them
                capConf = playerConfig.getCaptions();
                if (capConf == null) {
                    capConf = new CaptionsConfig.Builder().build();
                    playerConfig.setCaptions(capConf);
                }
                resetStyle(capConf);

                CaptioningManager.CaptionStyle captionStyle = captioningManager.getUserStyle();
                // Without a foreground color, color and font opacity stay null and read back as
                // #ffffff and 100.
                if (captionStyle.hasForegroundColor()) {
                    capConf.setColor(ColorFormatter.toHex(captionStyle.foregroundColor));
                    capConf.setFontOpacity(alphaPercent(captionStyle.foregroundColor));
                }
                if (captionStyle.hasBackgroundColor()) {
                    capConf.setBackgroundColor(ColorFormatter.toHex(captionStyle.backgroundColor));
                    capConf.setBackgroundOpacity(alphaPercent(captionStyle.backgroundColor));
                }
                if (captionStyle.hasEdgeType()) {
                    switch (captionStyle.edgeType) {
                        case CaptioningManager.CaptionStyle.EDGE_TYPE_NONE:
                            capConf.setEdgeStyle("none");
                            break;
                        case CaptioningManager.CaptionStyle.EDGE_TYPE_OUTLINE:
                            capConf.setEdgeStyle("uniform");
                            break;
                        case CaptioningManager.CaptionStyle.EDGE_TYPE_DROP_SHADOW:
                            capConf.setEdgeStyle("dropshadow");
                            break;
                        case CaptioningManager.CaptionStyle.EDGE_TYPE_RAISED:
                            capConf.setEdgeStyle("raised");
                            break;
                        case CaptioningManager.CaptionStyle.EDGE_TYPE_DEPRESSED:
                            capConf.setEdgeStyle("depressed");
                            break;
                    }
                }
                if (captionStyle.hasWindowColor()) {
                    capConf.setWindowColor(ColorFormatter.toHex(captionStyle.windowColor));
                    capConf.setWindowOpacity(alphaPercent(captionStyle.windowColor));
                }
            }

            // Scale a base font size of 14 by the user's font scale
            float fontScale = captioningManager.getFontScale();
            // The cast truncates: scale 1.3 gives 18.2 and stores 18; scale 1.0 stores 14, not the
            // unset default of 15.
            capConf.setFontSize((int) (14 * fontScale));
        }

        // The same instance is returned, mutated in place when the branch above ran.
        return playerConfig;
    }
}
