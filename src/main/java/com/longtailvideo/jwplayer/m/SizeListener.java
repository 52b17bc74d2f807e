/*
 * A callback that takes a top offset and a height as two ints.
 */
package com.longtailvideo.jwplayer.m;

public interface SizeListener {
    void setSize(int top, int height);
}
