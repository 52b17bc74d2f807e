package com.longtailvideo.jwplayer.model;

/**
 * The BEFORE_PLAY event as the parser names it; AdDispatcher delivers it to BeforePlayListener.
 */
public class BeforePlayEvent extends EmptyEvent {
}
