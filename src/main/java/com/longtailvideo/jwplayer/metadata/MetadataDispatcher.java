package com.longtailvideo.jwplayer.metadata;

import com.longtailvideo.jwplayer.model.AdListHolder;
import com.longtailvideo.jwplayer.q.o1.HeaderTagVisitor;

import d.b.a.a.a1.h.a_2;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MetadataDispatcher {
    public Set<HeaderTagVisitor> listeners = new CopyOnWriteArraySet();

    /**
     * One AdListHolder is shared by every listener. An empty list is still dispatched. The
     * copy-on-write set allows listener changes during the loop.
     */
    public final void dispatchMetadata(List<a_2> list) {
        AdListHolder adListHolder = new AdListHolder(list);
        for (HeaderTagVisitor listener : this.listeners) {
            listener.visit(adListHolder);
        }
    }
}
