/*
 * Single-method callback handed a QualityChangeEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.QualityChangeEvent;

public interface VisualQualityListener extends EventListener {

    void onVisualQuality(QualityChangeEvent event);
}
