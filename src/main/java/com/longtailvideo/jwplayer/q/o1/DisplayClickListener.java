/*
 * Single-method callback that receives a DisplayClickEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.DisplayClickEvent;

public interface DisplayClickListener extends EventListener {

    void onDisplayClick(DisplayClickEvent event);
}
