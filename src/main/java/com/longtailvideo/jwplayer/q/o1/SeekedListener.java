/*
 * Single-method callback that receives a SeekedEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SeekedEvent;

public interface SeekedListener extends EventListener {

    void onSeeked(SeekedEvent event);
}
