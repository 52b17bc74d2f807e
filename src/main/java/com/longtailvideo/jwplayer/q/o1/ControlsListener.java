/*
 * Single-method callback handed a FlagEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.FlagEvent;

public interface ControlsListener extends EventListener {

    void onControls(FlagEvent event);
}
