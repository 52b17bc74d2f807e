/*
 * Event that stores whether something is visible and returns it through getVisible.
 */
package com.longtailvideo.jwplayer.model;

public class VisibilityEvent implements Event {

    private final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

}
