package com.longtailvideo.jwplayer.bridge.events;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.longtailvideo.jwplayer.q.o1.UrlOpenListener;

import java.net.URISyntaxException;

public final class IntentLauncher implements UrlOpenListener {

    /**
     * This context is used to start every activity the launcher opens.
     */
    private Context context;

    public IntentLauncher(Context context) {
        this.context = context;
    }

    /**
     * The uri is parsed as an intent URI with no flags. A malformed string, or one that no
     * activity handles, is logged, and no activity is started.
     */
    @Override
    public final void onUrlOpen(String uri) {
        try {
            Intent intent = Intent.parseUri(uri, 0);
            // Only allow browsable targets and drop any explicit component or selector.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            this.context.startActivity(intent);
        } catch (URISyntaxException e) {
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
            return;
        } catch (ActivityNotFoundException e) {
            Log.e("JWPlayerSDK", "No activity for URI: " + e.getMessage());
        }
    }

}
