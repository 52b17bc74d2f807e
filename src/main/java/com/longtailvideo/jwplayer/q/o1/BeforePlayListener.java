package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.CompleteEvent;

public interface BeforePlayListener extends EventListener {

    void onBeforePlay(CompleteEvent event);
}
