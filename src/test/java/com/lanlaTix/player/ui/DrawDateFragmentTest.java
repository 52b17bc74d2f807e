/*
 * Drives the draw screen of HomePageActivity against a DrawServer serving stubs/draws.json, so
 * each expected count and text comes from that file. Each test fills the two date fields, clicks
 * show, and polls the looper until the progress dialog closes or a toast or dialog appears. The
 * tests cover grouped results, the second tab, a failure status, an error body, an unreachable
 * server and the checks made before any request.
 */
package com.lanlaTix.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ritmutv.player.ui.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import common.network.api.client.service.ApiClient;
import stubs.DrawServer;
import ui.ids.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class DrawDateFragmentTest {
    private DrawServer server;
    private HomePageActivity home;
    private DrawDateFragment draws;

    @Before
    public void openDraws() throws Exception {
        server = new DrawServer(0, Path.of("stubs/draws.json"));
        // The property must be set before the activity starts, since the screen requests draws as
        // soon as it opens.
        System.setProperty("api.base.url", server.baseUrl());
        // getService builds its client only while retrofit is null, so clearing it makes the new
        // base URL take effect instead of one left over from an earlier test.
        ApiClient.retrofit = null;
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        draws = (DrawDateFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.container);
        waitFor(() -> !draws.getProgressDialog().isShowing());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Retrofit posts callbacks to the main looper, which runs them here only when idled. So this
     * idles up to 400 times, 10 ms apart (about 4 s), and then fails with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void show(String start, String end) {
        ((TextView) draws.getCachedView(ViewIds.txtDate)).setText(start);
        ((TextView) draws.getCachedView(ViewIds.txtDate1)).setText(end);
        draws.getCachedView(ViewIds.txtShow).performClick();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showLoadsTheRangeGroupedByDateUnderDateHeaders() throws Exception {
        show("2026-12-1", "2026-12-12");
        waitFor(() -> !draws.getProgressDialog().isShowing());

        RecyclerView list = (RecyclerView) draws.getCachedView(ViewIds.recyclerView);
        // Three adapter items means three days with draws between Dec 1 and Dec 12; each item
        // nests its own list of that day's draws.
        assertEquals(3, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition finds only bound holders, and the list binds rows only
        // after it has been measured and laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View firstDay = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tuesday, Dec 1, 2026", text(firstDay, ViewIds.draw_date));
        RecyclerView dayDraws = firstDay.findViewById(ViewIds.recyclerView);
        assertEquals(2, dayDraws.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, draws.getCachedView(ViewIds.layout_draw).getVisibility());
        assertEquals("2026-12-01", text(draws.requireView(), ViewIds.txtEmpty));
    }

    @Test
    public void theOtherDrawsTabLoadsTheOtherDraws() throws Exception {
        // lucky_four swaps in a new fragment, so draws is looked up again and its own first load
        // is awaited before the test goes on.
        home.findViewById(ViewIds.lucky_four).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        draws = (DrawDateFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.container);
        waitFor(() -> !draws.getProgressDialog().isShowing());

        show("2026-12-1", "2026-12-31");
        waitFor(() -> !draws.getProgressDialog().isShowing());

        assertEquals(2, ((RecyclerView) draws.getCachedView(ViewIds.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aFailureStatusShowsTheServersMessage() throws Exception {
        show("2026-11-1", "2026-11-2");
        waitFor(() -> !draws.getProgressDialog().isShowing());

        assertEquals(View.GONE, draws.getCachedView(ViewIds.layout_draw).getVisibility());
        assertEquals("No draws from 2026-11-01 to 2026-11-02", text(draws.requireView(), ViewIds.txtEmpty));
        assertEquals(0, ((RecyclerView) draws.getCachedView(ViewIds.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anErrorBodyIsConvertedAndToasted() throws Exception {
        show("2026-13-1", "2026-13-2");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Invalid date: 2026-13-1", ShadowToast.getTextOfLatestToast());
        assertFalse(draws.getProgressDialog().isShowing());
    }

    @Test
    public void aFailedCallShowsTheErrorDialog() throws Exception {
        // Stopping the server first makes the call itself fail rather than return a status, and
        // the screen reports that in an AlertDialog.
        server.stop();
        show("2026-12-1", "2026-12-2");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Lucky Music", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void showValidatesTheNetworkAndTheRange() {
        // Both checks run before any request, so the toast is read at once without waiting. An end
        // a day before the start fails the range check, and with a valid range, a null active
        // network fails the connectivity check.
        show("2026-12-5", "2026-12-4");
        assertEquals("End date cannot before start date", ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        show("2026-12-1", "2026-12-2");
        assertEquals("enable internet", ShadowToast.getTextOfLatestToast());
    }
}
