/*
 * Single-method callback that receives an AdClickEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdClickEvent;

public interface AdClickListener extends EventListener {

    void onAdClick(AdClickEvent event);
}
