/*
 * Single-method callback that receives an AdCompanionsEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdCompanionsEvent;

public interface AdCompanionsListener extends EventListener {

    void onAdCompanions(AdCompanionsEvent event);
}
