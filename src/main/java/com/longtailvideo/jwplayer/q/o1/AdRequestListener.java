/*
 * Single-method callback that receives an AdRequestEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdRequestEvent;

public interface AdRequestListener extends EventListener {

    void onAdRequest(AdRequestEvent event);
}
