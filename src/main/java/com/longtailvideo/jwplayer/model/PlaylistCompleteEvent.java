/*
 * Event with no fields or methods of its own; only its type distinguishes it.
 */
package com.longtailvideo.jwplayer.model;

public class PlaylistCompleteEvent implements Event {
}
