/*
 * Checks the bridge the page calls with licence details. Each test builds it against a fresh
 * PageEvents and records every onReady and onKeyInformation callback in fields. It is then driven
 * either through the WebView's registered interface or directly. Afterwards the tests check the
 * stored preferences and which tier each edition string maps to.
 */
package com.longtailvideo.jwplayer.bridge.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import com.longtailvideo.jwplayer.bridge.events.types.SetupEvent;
import com.longtailvideo.jwplayer.keys.store.KeyType;
import com.longtailvideo.jwplayer.licensing.LicenseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyStoreBridgeTest {

    /**
     * JUnit creates a new instance for each test, so registered interfaces and collected callbacks
     * never carry over between tests.
     */
    private final PageEvents page = new PageEvents();
    private final List<LicenseInfo> licences = new ArrayList<>();
    private int readies;

    private KeyStoreBridge bridge() {
        Context context = RuntimeEnvironment.getApplication();
        // Passing the primary general handler is what lets the READY event sent through the page
        // in the first test end up in onReady.
        KeyStoreBridge bridge = new KeyStoreBridge(context, page.bundle.primary.general);
        bridge.listener = new KeyStoreBridge.Listener() {
            @Override
            public void onReady() {
                readies++;
            }

            @Override
            public void onKeyInformation(LicenseInfo info) {
                licences.add(info);
            }
        };
        // PlayerFactory registers it as the page's InitializationHandler.
        page.webView.addJavascriptInterface(bridge, "InitializationHandler");
        return bridge;
    }

    @Test
    public void pageReportsLicenceAndReady() {
        bridge();
        // The bridge is fetched back from the WebView so that the calls go through the same object
        // JavaScript would see.
        KeyStoreBridge fromPage = (KeyStoreBridge) page.jsInterface("InitializationHandler");

        // The edition string "ads" maps to LEGACY_ADS, as the first tier assertion shows.
        fromPage.storeKeyInformation("ads", "token-1", 1700000000000L);
        // send dispatches READY with a setupTime payload and idles the main looper before
        // returning, so the ready count can be checked at once.
        page.send("GeneralEventHandler", SetupEvent.READY, "{\"setupTime\":120}");

        assertEquals(1, licences.size());
        assertEquals(KeyType.LEGACY_ADS, licences.get(0).tier);
        assertEquals("token-1", licences.get(0).token);
        assertEquals(1700000000000L, licences.get(0).expiration);
        assertEquals(1, readies);
        // Only the tier name and the expiration are persisted; the last check asserts that the
        // token appears in no stored value.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("jwplayer_key_storage", Context.MODE_PRIVATE);
        assertEquals("LEGACY_ADS", prefs.getString("key_type", null));
        assertEquals(1700000000000L, prefs.getLong("key_expiration", 0));
        assertFalse(prefs.getAll().containsValue("token-1"));
    }

    @Test
    public void editionsAreMatchedByNameAndUnknownOnesRejected() {
        KeyStoreBridge bridge = bridge();
        // Editions match by name regardless of case, so "Premium" gives PREMIUM; an expiration of
        // -1 is accepted.
        bridge.storeKeyInformation("Premium", "t", -1);
        assertEquals(KeyType.PREMIUM, licences.get(0).tier);

        try {
            // An edition with no matching tier throws before the listener is called, so the list
            // still holds one entry.
            bridge.storeKeyInformation("unlimited", "t", -1);
            fail("an unknown edition was accepted");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(1, licences.size());
    }
}
