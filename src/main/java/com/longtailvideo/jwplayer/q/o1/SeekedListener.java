package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ProgressEvent;

public interface SeekedListener extends EventListener {

    void onSeeked(ProgressEvent event);
}
