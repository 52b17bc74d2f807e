package com.longtailvideo.jwplayer.model;

/**
 * Event raised with a volume level.
 */
public class VolumeEvent implements Event {

    public VolumeEvent(double level) {
    }
}
