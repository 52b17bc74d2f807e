package com.longtailvideo.jwplayer.model;

/**
 * Event with no payload.
 */
public class IdleEvent implements Event {
}
