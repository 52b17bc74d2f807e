/*
 * Single-method callback that receives a SharingCloseEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SharingCloseEvent;

public interface SharingCloseListener extends EventListener {

    void onSharingClose(SharingCloseEvent event);
}
