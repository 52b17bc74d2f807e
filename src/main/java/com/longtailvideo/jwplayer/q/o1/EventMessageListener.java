package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.EventMessageList;

/**
 * Does not extend EventListener, so it is outside the common listener type.
 */
public interface EventMessageListener {

    void onEventMessages(EventMessageList event);
}
