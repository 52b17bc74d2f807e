package com.longtailvideo.jwplayer.model;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.util.List;

/**
 * Wraps a list of ad entries.
 */
public class AdListHolder {

    public AdListHolder(List<EventMessage> adList) {

    }
}
