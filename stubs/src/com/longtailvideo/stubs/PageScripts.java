/*
 * Helper for runs and tests under Robolectric (not a stand-in): its WebView keeps only the last script sent to the
 * page, so this runs the main thread's tasks one at a time and keeps every script they send.
 */
package com.longtailvideo.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

public final class PageScripts {
    private final ShadowWebView web;
    private final List<String> scripts = new ArrayList<>();

    public PageScripts(WebView webView) {
        web = shadowOf(webView);
    }

    /** Runs the main thread until the page is loaded, for 20 s at most; tells whether it was. */
    public boolean awaitPage() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; web.getLastLoadDataWithBaseURL() == null && System.currentTimeMillis() < end; ) {
            runMain();
            Thread.sleep(20);
        }
        return web.getLastLoadDataWithBaseURL() != null;
    }

    /** Runs the main thread's due tasks and keeps every script they send to the page. */
    public void runMain() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        keepLastScript();
        while (!looper.isIdle()) {
            looper.runOneTask();
            keepLastScript();
        }
    }

    private void keepLastScript() {
        String script = web.getLastEvaluatedJavascript();
        if (script != null && (scripts.isEmpty() || script != scripts.get(scripts.size() - 1))) {
            scripts.add(script);
        }
    }

    /** Whether a script sent so far contains the part. */
    public boolean sent(String part) {
        runMain();
        return scripts.stream().anyMatch(script -> script.contains(part));
    }
}
