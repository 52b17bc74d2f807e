/*
 * Runs EntitlementTask against a local stub server or a closed port, pointing it there through a
 * system property. It then checks the single boolean the task reports.
 */
package com.longtailvideo.jwplayer.playlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.longtailvideo.stubs.EntitlementServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntitlementTaskTest {
    private final List<Boolean> results = new ArrayList<>();

    @After
    public void clearSetting() {
        // The URL override is a JVM-wide property, so it is cleared after each test to keep it out
        // of the next one.
        System.clearProperty("jwplayer.entitlements.url");
    }

    /**
     * Waits up to ten seconds for the background work, then idles the main looper so the posted
     * result reaches the list; exactly one result is expected.
     */
    private boolean check() throws Exception {
        EntitlementTask task = new EntitlementTask(results::add, "token-1");
        task.execute();
        task.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void serverThatRefusesAdsTurnsThemOff() throws Exception {
        EntitlementServer server = new EntitlementServer();
        try {
            // The stub's URL template replaces the endpoint, and the stub's answer turns ads off,
            // so the result is false.
            System.setProperty("jwplayer.entitlements.url", server.urlTemplate());
            assertEquals(false, check());
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerLeavesAdsOn() throws Exception {
        int port;
        // Binding port 0 and then closing the socket leaves a port with nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // A request that cannot connect leaves the result true.
        System.setProperty("jwplayer.entitlements.url", "http://localhost:" + port + "/#TOKEN#.json");
        assertEquals(true, check());
    }
}
