/*
 * Single-method callback that receives an AdBreakIgnoredEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdBreakIgnoredEvent;

public interface AdBreakIgnoredListener extends EventListener {

    void onAdBreakIgnored(AdBreakIgnoredEvent event);
}
