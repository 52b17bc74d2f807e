package com.longtailvideo.jwplayer.util;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Checks on the formats of text tracks.
 */
public final class FormatChecks {
    private FormatChecks() {
    }

    /** Whether the text renderer can decode the format. */
    public static boolean isSupported(Format format) {
        return SubtitleDecoderFactory.DEFAULT.supportsFormat(format);
    }

    /** Whether the format is a CEA-608/708 caption track carried inside the video stream. */
    public static boolean isEmbeddedCaption(Format format) {
        return MimeTypes.APPLICATION_CEA608.equals(format.sampleMimeType)
                || MimeTypes.APPLICATION_CEA708.equals(format.sampleMimeType);
    }
}
