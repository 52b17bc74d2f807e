/*
 * Lists the media formats a source can declare or have inferred.
 */
package com.longtailvideo.jwplayer.playlist2;

public enum MediaType {
    HLS,
    MP4,
    @Deprecated M3U8,
    ISM,
    MPD,
    AAC,
    MP3,
    WEBM,
    MPEG
}
