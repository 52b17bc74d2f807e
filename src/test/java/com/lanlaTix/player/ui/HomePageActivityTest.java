/*
 * Starts HomePageActivity against a DrawServer and checks its four tabs: a click swaps the
 * fragment in the container and leaves only that tab selected. The first two tabs both show a
 * DrawDateFragment, told apart by a "DrawType" argument of "0" or "1". A second test writes
 * contact text through ContentRepository and checks that the contact tab shows it once reopened.
 */
package com.lanlaTix.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.ritmutv.player.ui.HomePageActivity;
import com.lanlaTix.player.ui.e.ContactFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;

import common.network.api.client.service.ApiClient;
import data.source.local.content.repository.ContentRepository;
import stubs.DrawServer;
import ui.ids.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    /**
     * Tab views in screen order; openTab takes a 1-based position, so tab 2 is TABS[1],
     * lucky_four.
     */
    private static final int[] TABS = {ViewIds.draw, ViewIds.lucky_four, ViewIds.live_tv, ViewIds.contact_us};
    private DrawServer server;
    private HomePageActivity home;

    @Before
    public void startHome() throws Exception {
        server = new DrawServer(0, Path.of("stubs/draws.json"));
        System.setProperty("api.base.url", server.baseUrl());
        // Cleared so that getService builds a client with the new base URL.
        ApiClient.retrofit = null;
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Fragment openTab(int tab) {
        home.findViewById(TABS[tab - 1]).performClick();
        // Idling runs the fragment transaction the click queued, so the container holds the new
        // fragment by the time it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < TABS.length; i++) {
            assertEquals("tab " + (i + 1), i + 1 == tab, home.findViewById(TABS[i]).isSelected());
        }
        return home.getSupportFragmentManager().findFragmentById(ViewIds.container);
    }

    @Test
    public void eachTabShowsItsScreenAndIsMarkedSelected() {
        Fragment first = home.getSupportFragmentManager().findFragmentById(ViewIds.container);
        assertEquals("0", first.getArguments().getString("DrawType"));
        assertTrue(home.findViewById(ViewIds.draw).isSelected());

        Fragment other = openTab(2);
        assertTrue(other instanceof DrawDateFragment);
        assertEquals("1", other.getArguments().getString("DrawType"));
        assertTrue(openTab(3) instanceof ComingSoonFragment);
        assertTrue(openTab(4) instanceof ContactFragment);
        assertTrue(openTab(1) instanceof DrawDateFragment);
    }

    @Test
    public void contactShowsTheStoredTextOrUpdatingSoon() {
        Fragment contact = openTab(4);
        assertEquals("Updating Soon", ((TextView) contact.requireView().findViewById(ViewIds.contact_text)).getText().toString());

        ContentRepository repository = new ContentRepository(RuntimeEnvironment.getApplication());
        SharedPreferences preferences = repository.getSharedPreferences();
        // Key and value are both stored as Base64 of their UTF-8 bytes, so encodeKey also encodes
        // the value and decodeValue reads "Call 555 0100" back. commit writes at once.
        preferences.edit().putString(repository.encodeKey("ContactText"), repository.encodeKey("Call 555 0100")).commit();
        // Going to tab 3 and back opens the contact tab afresh after the write.
        openTab(3);
        contact = openTab(4);
        assertEquals("Call 555 0100", ((TextView) contact.requireView().findViewById(ViewIds.contact_text)).getText().toString());
    }
}
