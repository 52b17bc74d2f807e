package com.longtailvideo.jwplayer.m;

public enum MediaItem {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    COMPLETE
}
