/*
 * An event type that takes a VMAP string, a message and two integer codes, and stores none of
 * them.
 */
package com.longtailvideo.jwplayer.model;

public class AdWarningEvent implements Event {

    public AdWarningEvent(String vmap,
                          String message,
                          int adErrorCode,
                          int code) { }
}
