package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.TimeEvent;

public interface SeekListener extends EventListener {

    void onSeek(TimeEvent event);
}
