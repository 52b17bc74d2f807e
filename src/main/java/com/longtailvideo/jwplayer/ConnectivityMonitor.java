/*
 * Turns each connectivity broadcast into a network code and hands it to the reporter. The reporter
 * stores the code and sends the whole state on. Listening starts in the constructor and runs from
 * then on.
 */
package com.longtailvideo.jwplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Passes network changes to the reporter with the codes the controller uses at ready: 1 none,
 * 2 Wi-Fi, 3 mobile, 0 other.
 */
public final class ConnectivityMonitor extends BroadcastReceiver {
    private final AnalyticsReporter reporter;

    public ConnectivityMonitor(Context context, AnalyticsReporter reporter) {
        this.reporter = reporter;
        // Registering on the application context ties the receiver to the application rather than
        // to the caller's context.
        context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network is reported as 1.
        if (networkInfo == null) {
            reporter.setNetworkType(1);
            return;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                reporter.setNetworkType(2);
                break;
            // All three mobile types count as mobile, code 3.
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                reporter.setNetworkType(3);
                break;
            // Any other type, such as Ethernet, is reported as 0.
            default:
                reporter.setNetworkType(0);
                break;
        }
    }
}
