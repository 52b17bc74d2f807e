package com.longtailvideo.jwplayer.player.viewability;

/**
 * Told whether the player is currently viewable.
 */
public interface ViewabilityCallback {
    /**
     * Receives true while the player is viewable and false when it is not.
     */
    void setViewable(boolean viewable);
}
