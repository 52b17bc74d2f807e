package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.EmptyEvent;

public interface CompleteListener extends EventListener {

    void onComplete(EmptyEvent event);
}
