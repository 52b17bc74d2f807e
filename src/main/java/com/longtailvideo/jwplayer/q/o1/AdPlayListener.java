/*
 * Single-method callback that receives an AdPlayEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdPlayEvent;

public interface AdPlayListener extends EventListener {

    void onAdPlay(AdPlayEvent event);
}
