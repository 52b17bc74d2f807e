/*
 * Single-method callback that receives an AdTimeEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdTimeEvent;

public interface AdTimeListener extends EventListener {

    void onAdTime(AdTimeEvent event);
}
