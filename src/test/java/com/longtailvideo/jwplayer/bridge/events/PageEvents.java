package com.longtailvideo.jwplayer.bridge.events;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays the page's part: builds the bridges on a Robolectric WebView and calls the JavaScript
 * interfaces they registered, then runs the main looper so the posted dispatch happens.
 */
final class PageEvents {
    final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    final WebEventHandlers.HandlerBundle bundle = WebEventHandlers.create(webView);

    Object jsInterface(String name) {
        return shadowOf(webView).getJavascriptInterface(name);
    }

    /**
     * The ordinal is the number the generated page script passes to onEvent, so the enum's order
     * and the script must agree.
     */
    void send(String interfaceName, Enum<?> type, String json) {
        ((EventBridge<?>) jsInterface(interfaceName)).onEvent(type.ordinal(), json);
        // onEvent posts its dispatch to the main looper, so nothing reaches listeners until the
        // looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
