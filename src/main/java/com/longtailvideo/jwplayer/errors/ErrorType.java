package com.longtailvideo.jwplayer.errors;

/**
 * The name IntlConfig uses for {@link PlaybackError}: each field is the PlaybackError of the same
 * name.
 */
public final class ErrorType {
    /**
     * These are the same enum constants, not copies, so == and switch over PlaybackError work on
     * them. A new PlaybackError constant needs its own field here.
     */
    public static final PlaybackError badConnection = PlaybackError.badConnection;
    public static final PlaybackError cantLoadPlayer = PlaybackError.cantLoadPlayer;
    public static final PlaybackError cantPlayVideo = PlaybackError.cantPlayVideo;
    public static final PlaybackError liveStreamDown = PlaybackError.liveStreamDown;
    public static final PlaybackError protectedContent = PlaybackError.protectedContent;
    public static final PlaybackError technicalError = PlaybackError.technicalError;
}
