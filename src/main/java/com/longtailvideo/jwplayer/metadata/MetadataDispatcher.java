package com.longtailvideo.jwplayer.metadata;

import com.longtailvideo.jwplayer.model.EventMessageList;
import com.longtailvideo.jwplayer.q.o1.EventMessageListener;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MetadataDispatcher {
    public Set<EventMessageListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * One EventMessageList is shared by every listener. An empty list is still dispatched. The
     * copy-on-write set allows listener changes during the loop.
     */
    public final void dispatchMetadata(List<EventMessage> messages) {
        EventMessageList eventMessages = new EventMessageList(messages);
        for (EventMessageListener listener : this.listeners) {
            listener.onEventMessages(eventMessages);
        }
    }
}
