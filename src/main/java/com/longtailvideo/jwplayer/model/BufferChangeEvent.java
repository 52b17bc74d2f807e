package com.longtailvideo.jwplayer.model;

/**
 * Event exposing the buffer percentage; the other arguments are not kept.
 */
public class BufferChangeEvent implements Event {
    private final int bufferPercent;

    public BufferChangeEvent(int bufferPercent, double position, double duration) {
        // Stored as given with no clamp to 0..100, so for example 150 or -1 passes through.
        this.bufferPercent = bufferPercent;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }
}
