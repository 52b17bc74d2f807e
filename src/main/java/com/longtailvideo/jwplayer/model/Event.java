/*
 * Marker interface, with no methods, shared by the player event types.
 */
package com.longtailvideo.jwplayer.model;

public interface Event {
}
