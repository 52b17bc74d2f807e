/*
 * Single-method callback that receives a SharingClickEvent, typed as an EventListener.
 */
package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SharingClickEvent;

public interface SharingClickListener extends EventListener {

    void onSharingClick(SharingClickEvent event);
}
