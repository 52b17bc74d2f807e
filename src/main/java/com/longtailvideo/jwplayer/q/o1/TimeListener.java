/*
 * Single-method callback handed a RangeEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.RangeEvent;

public interface TimeListener extends EventListener {

    void onTime(RangeEvent event);
}
