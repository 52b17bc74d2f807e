package com.longtailvideo.jwplayer.m;

public interface x {
    String a();

    String b();
}
