/*
 * Single-method callback handed a QualityLevelsEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.QualityLevelsEvent;

public interface LevelsListener extends EventListener {

    void onLevels(QualityLevelsEvent event);
}
