package com.longtailvideo.jwplayer.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;

/**
 * The cast side as the player controller sees it (CastSessionListener is the one implementation).
 */
public abstract class CastController extends CastSession {
    /**
     * Both fields are public. CastSessionListener sets castContext, and it skips the provider
     * switch while controller is null.
     */
    public DefaultPlayerController controller;
    public CastContext castContext;
}
