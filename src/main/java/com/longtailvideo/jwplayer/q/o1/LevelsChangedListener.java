/*
 * Single-method callback that receives a LevelsChangedEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.LevelsChangedEvent;

public interface LevelsChangedListener extends EventListener {

    void onLevelsChanged(LevelsChangedEvent event);
}
