package com.longtailvideo.jwplayer.model;

/**
 * Event reporting whether the player is viewable.
 */
public class ViewabilityEvent implements Event {

    private final boolean viewable;

    public ViewabilityEvent(boolean viewable) {
        this.viewable = viewable;
    }

    /**
     * Named getViewable rather than isViewable, though it returns a primitive boolean.
     */
    public boolean getViewable() {
        return viewable;
    }

}
