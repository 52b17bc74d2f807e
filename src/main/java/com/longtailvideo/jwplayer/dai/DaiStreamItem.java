package com.longtailvideo.jwplayer.dai;

import com.longtailvideo.jwplayer.ads.AbstractAd;

public class DaiStreamItem extends AbstractAd {
    private DaiStreamRequest   request;

    public DaiStreamItem(DaiStreamItem ad) {
        super(ad);
        // The copy shares the same request object with the source item.
        request = ad.request;
    }

    @Override
    public AbstractAd copy() {
        return new DaiStreamItem(this);
    }

    public DaiStreamRequest getRequest() {
        return request;
    }
}
