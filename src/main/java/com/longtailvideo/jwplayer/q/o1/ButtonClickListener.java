package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ButtonClickEvent;

/**
 * Unlike most listeners here, this does not extend EventListener, so code working through EventListener will not accept
 * it.
 */
public interface ButtonClickListener {

    /**
     * The only callback here, taking the event without an EventListener supertype.
     */
    void onButtonClick(ButtonClickEvent event);
}
