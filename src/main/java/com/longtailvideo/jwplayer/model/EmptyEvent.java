package com.longtailvideo.jwplayer.model;

/**
 * Event with no payload; its type alone is the signal.
 */
public class EmptyEvent implements Event {
}
