/*
 * Single-method callback handed a VisibilityEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.VisibilityEvent;

public interface ControlBarVisibilityListener extends EventListener {

    void onControlBarVisibility(VisibilityEvent event);
}
