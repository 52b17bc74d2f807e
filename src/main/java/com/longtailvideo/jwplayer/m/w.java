package com.longtailvideo.jwplayer.m;

public interface w {
    void a(int width, int height);
}
