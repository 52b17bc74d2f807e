/*
 * Shared screen helpers: a connectivity check and short toasts that both go through the App
 * instance, a date-range check, and visibility setters. The App instance must exist before
 * isNetworkAvailable or showMessage is called.
 */
package common.player.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.lanlaTix.player.app.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.Companion.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network and a network that is not connected both count as unavailable.
        return network != null && network.isConnected();
    }

    /** Both dates are year-month-day; an end on the start day is valid, an unreadable date is not. */
    public static boolean isEndDateValid(String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // Example: start 2026-12-05 and end 2026-12-04 put the end before the start, so the
            // result is false; equal days give true.
            return !format.parse(endDate).before(format.parse(startDate));
        } catch (ParseException e) {
            return false;
        }
    }

    public static void showMessage(String message) {
        Toast.makeText(App.Companion.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
