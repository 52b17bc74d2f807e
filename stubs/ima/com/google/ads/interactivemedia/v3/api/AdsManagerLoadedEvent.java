// Stand-in for the Google IMA SDK (not served on Maven Central), compiled with the main code (stubs/ima is a
// main source root in pom.xml). Only the members the player code calls. No ad server stands behind it.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();

    StreamManager getStreamManager();
}
