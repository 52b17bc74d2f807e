/*
 * Event built from one boolean flag; it has no getters.
 */
package com.longtailvideo.jwplayer.model;

public class FlagEvent implements Event {
    public FlagEvent(boolean flag) {
    }
}
