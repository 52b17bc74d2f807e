// Stand-in for the Google IMA SDK (not served on Maven Central), compiled with the main code (stubs/ima is a
// main source root in pom.xml). Only the members the player code calls. No ad server stands behind it: every
// ad or stream request is answered, as IMA answers, on the main thread through the loader's error listeners.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Unlike the IMA SDK, where a successful request hands an AdsManager or StreamManager to the
 * loader's loaded listeners, nothing here ever calls those listeners, so the player code only ever
 * sees the error path.
 */
public final class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new Settings();
    }

    /**
     * The settings argument is ignored here, so setAutoPlayAdBreaks never reaches the loader,
     * unlike IMA, which applies its settings to the loaders it creates.
     */
    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings) {
        return new Loader(new Handler(context.getMainLooper()));
    }

    public AdsRequest createAdsRequest() {
        return new Request();
    }

    public StreamRequest createLiveStreamRequest(String assetKey, String apiKey) {
        return new Stream("live stream " + assetKey);
    }

    public StreamRequest createVodStreamRequest(String contentSourceId, String videoId, String apiKey) {
        return new Stream("VOD stream " + contentSourceId + "/" + videoId);
    }

    private static final class Settings implements ImaSdkSettings {
        boolean autoPlayAdBreaks;

        @Override
        public void setAutoPlayAdBreaks(boolean autoPlayAdBreaks) {
            this.autoPlayAdBreaks = autoPlayAdBreaks;
        }
    }

    private static final class Request implements AdsRequest {
        String adTagUrl;

        @Override
        public void setAdTagUrl(String adTagUrl) {
            this.adTagUrl = adTagUrl;
        }
    }

    private static final class Stream implements StreamRequest {
        final String name;
        StreamFormat format = StreamFormat.HLS;
        Map<String, String> adTagParameters;

        Stream(String name) {
            this.name = name;
        }

        @Override
        public void setFormat(StreamFormat format) {
            this.format = format;
        }

        @Override
        public void setAdTagParameters(Map<String, String> adTagParameters) {
            this.adTagParameters = adTagParameters;
        }
    }

    private static final class Loader implements AdsLoader {
        private final Handler handler;
        private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
        private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
        private int streams;

        Loader(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void requestAds(AdsRequest request) {
            fail("ad tag " + ((Request) request).adTagUrl);
        }

        @Override
        public String requestStream(StreamRequest request) {
            fail(((Stream) request).name);
            return "stream-" + (++streams);
        }

        // Nothing to tell: no server schedules post-rolls here.
        @Override
        public void contentComplete() {
        }

        private void fail(String what) {
            final AdError error = new AdError("No ad server: the IMA stand-in cannot load the " + what);
            handler.post(() -> {
                for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                    listener.onAdError(() -> error);
                }
            });
        }

        @Override
        public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.add(listener);
        }

        @Override
        public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.remove(listener);
        }

        @Override
        public void addAdsLoadedListener(AdsLoadedListener listener) {
            loadedListeners.add(listener);
        }

        @Override
        public void removeAdsLoadedListener(AdsLoadedListener listener) {
            loadedListeners.remove(listener);
        }
    }
}
