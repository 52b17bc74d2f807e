package com.longtailvideo.jwplayer.media;

public final class StreamTypeResolver {
    // Maps a stream MIME type or format name to a stream type code (0 Smooth Streaming, 1 DASH, 2 HLS, 3 other; see ExoPlayerEngine).
    public static int resolve(String mimeType) {
        // Lowercasing first makes the match case-insensitive, so "MPD" and "mpd" give the same
        // code; a null argument throws here.
        String lowerCase = mimeType.toLowerCase();
        // Short names and MIME types are both accepted. "mpd" or "application/dash+xml" give 1,
        // "hls" or "application/x-mpegurl" give 2, and only "ism" gives 0.
        if (!(lowerCase.equals("mpd") || lowerCase.equals("application/dash+xml"))) {
            if (!(lowerCase.equals("hls") || lowerCase.equals("application/x-mpegurl"))) {
                if (lowerCase.equals("ism")) {
                    return 0;
                }
                // Any unrecognised name, including an empty string, falls through to 3.
                return 3;
            }
            return 2;
        }
        return 1;
    }
}
