package com.longtailvideo.jwplayer.m;

public final class y implements x {

    @Override
    public final String a() {
        return "";
    }

    @Override
    public final String b() {
        return "";
    }
}
