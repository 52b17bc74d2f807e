package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ItemList;

public interface PlaylistListener extends EventListener {

    /**
     * Receives an event whose list is shared rather than copied.
     */
    void onPlaylist(ItemList event);
}
