/*
 * Keeps one VMAP tag and its IMA SDK settings, and passes IMA as the ad source to AbstractAd.
 * toJson adds the tag to whatever JSON the base class produces. copy builds a new object through
 * the copy constructor, which shares the settings.
 */
package com.longtailvideo.jwplayer.media.ads;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.longtailvideo.jwplayer.ads.AbstractAd;
import com.longtailvideo.jwplayer.ads.AdSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One VMAP tag played through the Google IMA SDK, with the SDK settings to use.
 */
public class ImaVMAPAdvertising extends AbstractAd {
    private String tag;
    private ImaSdkSettings imaSdkSettings;

    public ImaVMAPAdvertising(String tag, ImaSdkSettings imaSdkSettings) {
        super(AdSource.IMA);
        this.tag = tag;
        this.imaSdkSettings = imaSdkSettings;
    }

    // Copy constructor; the SDK settings object is shared.
    public ImaVMAPAdvertising(ImaVMAPAdvertising other) {
        super(other);
        this.tag = other.tag;
        this.imaSdkSettings = other.imaSdkSettings;
    }

    public ImaSdkSettings getImaSdkSettings() {
        return imaSdkSettings;
    }

    @Override
    public JSONObject toJson() {
        JSONObject config = super.toJson();
        // The base class may return null. In that case no tag is added and null is returned as is.
        if (config != null) {
            try {
                // putOpt skips the key when tag is null, so a null tag leaves no "tag" entry in
                // the object.
                config.putOpt("tag", tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    @Override
    public AbstractAd copy() {
        return new ImaVMAPAdvertising(this);
    }
}
