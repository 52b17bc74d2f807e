// Stand-in for the Google IMA SDK (not served on Maven Central), compiled with the main code (stubs/ima is a
// main source root in pom.xml). Only the members the player code calls. No ad server stands behind it.
package com.google.ads.interactivemedia.v3.api;

public interface AdsLoader {
    interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    void requestAds(AdsRequest request);

    String requestStream(StreamRequest request);

    void contentComplete();

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void removeAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdsLoadedListener(AdsLoadedListener listener);

    void removeAdsLoadedListener(AdsLoadedListener listener);
}
