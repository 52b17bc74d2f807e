package com.longtailvideo.jwplayer.metadata;

import com.longtailvideo.jwplayer.model.AdListHolder;
import com.longtailvideo.jwplayer.q.o1.HeaderTagVisitor;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MetadataDispatcher {
    public Set<HeaderTagVisitor> listeners = new CopyOnWriteArraySet();

    /**
     * One AdListHolder is shared by every listener. An empty list is still dispatched. The
     * copy-on-write set allows listener changes during the loop.
     */
    public final void dispatchMetadata(List<EventMessage> list) {
        AdListHolder adListHolder = new AdListHolder(list);
        for (HeaderTagVisitor listener : this.listeners) {
            listener.visit(adListHolder);
        }
    }
}
