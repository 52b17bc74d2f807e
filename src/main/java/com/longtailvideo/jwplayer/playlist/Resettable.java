/*
 * Interface for objects that are freed through a single release method.
 */
package com.longtailvideo.jwplayer.playlist;

public interface Resettable {
    void release();
}
