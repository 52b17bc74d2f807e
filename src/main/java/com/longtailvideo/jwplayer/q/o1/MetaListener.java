package com.longtailvideo.jwplayer.q.o1;

import com.longtailvideo.jwplayer.model.ConfigEvent;

public interface MetaListener extends EventListener {

    void onMeta(ConfigEvent event);
}
