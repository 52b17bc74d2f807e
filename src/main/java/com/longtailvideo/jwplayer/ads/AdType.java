/*
 * Tells linear ads from nonlinear ones; AdConfig defaults to LINEAR.
 */
package com.longtailvideo.jwplayer.ads;

public enum AdType {
    LINEAR, NONLINEAR
}
