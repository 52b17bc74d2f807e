package com.longtailvideo.jwplayer.model;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.util.List;

/**
 * Wraps a list of in-stream event messages.
 */
public class EventMessageList {

    /**
     * Not an Event. Accepts any list, null or empty included.
     */
    public EventMessageList(List<EventMessage> eventMessages) {

    }
}
