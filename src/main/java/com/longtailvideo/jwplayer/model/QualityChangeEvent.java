/*
 * Event built from a switch mode, a switch reason and a rendition; the nested enums list the
 * allowed mode and reason values.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.quality.Rendition;

public final class QualityChangeEvent implements Event {
    public enum SwitchMode {
        AUTO,
        MANUAL;
    }

    public enum SwitchReason {
        INITIAL, AUTO, API, UNKNOWN
    }

    public QualityChangeEvent(SwitchMode mode,
                              SwitchReason reason,
                              Rendition level) {
    }
}
