/*
 * Implements StringPair with both a() and b() returning an empty string, and it keeps no state.
 */
package com.longtailvideo.jwplayer.m;

public final class EmptyStringPair implements StringPair {

    @Override
    public final String a() {
        return "";
    }

    @Override
    public final String b() {
        return "";
    }
}
