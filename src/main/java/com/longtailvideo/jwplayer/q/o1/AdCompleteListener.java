package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.SourceNameEvent;

public interface AdCompleteListener extends EventListener {

    void onAdComplete(SourceNameEvent event);
}
