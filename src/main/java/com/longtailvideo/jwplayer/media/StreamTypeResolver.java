package com.longtailvideo.jwplayer.media;

/**
 * The name the providers use for {@link a_2}.
 */
public final class StreamTypeResolver {

    // Maps a stream MIME type or format name to a media type code (see a_2.a).
    public static int resolve(String mimeType) {
        return a_2.a(mimeType);
    }
}
