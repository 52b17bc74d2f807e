/*
 * An interface with no members, so implementing it adds no methods.
 */
package com.longtailvideo.jwplayer.m;

public interface PlaybackTicker {

}
