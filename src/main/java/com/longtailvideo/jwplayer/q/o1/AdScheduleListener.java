/*
 * Single-method callback that receives an AdScheduleEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.AdScheduleEvent;

public interface AdScheduleListener extends EventListener {

    void onAdSchedule(AdScheduleEvent event);
}
