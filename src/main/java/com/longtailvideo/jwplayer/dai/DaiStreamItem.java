/*
 * An ad item that carries a stream request. copy goes through the copy constructor, which shares
 * the same request object instead of duplicating it.
 */
package com.longtailvideo.jwplayer.dai;

import com.longtailvideo.jwplayer.ads.AbstractAd;

public class DaiStreamItem extends AbstractAd {
    private DaiStreamRequest   request;

    public DaiStreamItem(DaiStreamItem other) {
        super(other);
        request = other.request;
    }

    @Override
    public AbstractAd copy() {
        return new DaiStreamItem(this);
    }

    public DaiStreamRequest getRequest() {
        return request;
    }
}
