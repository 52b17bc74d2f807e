/*
 * Exposes methods the web player calls with its license key details: each key is stored through
 * KeyStorage and reported to the listener, and the READY setup event is relayed as
 * listener.onReady. Unlike EventBridge, storeKeyInformation does its work directly on the calling
 * thread, so the listener must tolerate being called from that thread.
 */
package com.longtailvideo.jwplayer.bridge.events;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.bridge.events.state.GeneralState;
import com.longtailvideo.jwplayer.bridge.events.types.SetupEvent;
import com.longtailvideo.jwplayer.keys.store.KeyStorage;
import com.longtailvideo.jwplayer.keys.store.KeyType;
import com.longtailvideo.jwplayer.licensing.LicenseInfo;
import com.longtailvideo.jwplayer.model.ReadyEvent;
import com.longtailvideo.jwplayer.q.o1.ReadyListener;

import java.util.Locale;

/**
 * Receives key information from the web player and stores it.
 */
public final class KeyStoreBridge implements ReadyListener {

    private final Context context;
    /**
     * Also used by storeKeyInformation, so it must be set before the page reports a key as well.
     */
    public Listener listener;

    public KeyStoreBridge(Context context, GeneralState generalState) {
        this.context = context;

        // The bridge is registered for READY so that onReady forwards that signal to the listener;
        // listener must be set before READY arrives.
        generalState.addListener(SetupEvent.READY, this);
    }

    @Override
    public final void onReady(ReadyEvent event) {
        listener.onReady();
    }

    @JavascriptInterface
    public final void storeWebplayerVersion(String version) {
        //noop
    }

    @JavascriptInterface
    public final void storeKeyInformation(String type, String key, long expirationTime) {
        // The type is matched case-insensitively: "Ads" or "ADS" becomes LEGACY_ADS, and any other
        // value, for example "abc", is upper-cased to ABC.
        String name = type.toUpperCase(Locale.US).equals("ADS") ? "LEGACY_ADS" : type;
        // valueOf throws IllegalArgumentException for a name that is not a KeyType constant, so
        // nothing is stored or reported for that key.
        KeyType keyType = KeyType.valueOf(name.toUpperCase(Locale.US));

        LicenseInfo keyInfo = new LicenseInfo(keyType, key, expirationTime);

        // Storage comes before the listener call, so a listener that throws still leaves the
        // expiration time saved.
        KeyStorage.store(context, keyType, expirationTime);
        listener.onKeyInformation(keyInfo);
    }

    public interface Listener {
        void onReady();

        void onKeyInformation(LicenseInfo apiKey);
    }
}
