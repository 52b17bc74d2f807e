package com.longtailvideo.jwplayer.model;

import d.b.a.a.a1.h.a_2;

import java.util.List;

/**
 * Wraps a list of ad entries.
 */
public class AdListHolder {

    public AdListHolder(List<a_2> adList) {

    }
}
