/*
 * Single-method callback handed a ViewabilityEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ViewabilityEvent;

public interface ViewableListener extends EventListener {

    void onViewable(ViewabilityEvent event);
}
