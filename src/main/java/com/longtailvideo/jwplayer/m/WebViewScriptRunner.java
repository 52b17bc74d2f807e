/*
 * Runs JavaScript in a WebView on the main thread. While ready is false, enqueueScript stores
 * calls that ask for a ready check in pendingQueue.calls. Other calls are checked against the
 * license tier in adapter, and the script is posted to the main Handler only if every requirement
 * is satisfied. ready and adapter are package fields that are set outside this file. adapter must
 * be non-null before any script gets past the ready check.
 */
package com.longtailvideo.jwplayer.m;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.keys.store.KeyType;
import com.longtailvideo.jwplayer.licensing.LicenseInfo;
import com.longtailvideo.jwplayer.scripting.requirements.ScriptRequirement;
import com.longtailvideo.jwplayer.scripting.requirements.ScriptRequirements;
import com.longtailvideo.jwplayer.util.WebViewScripts;

public final class WebViewScriptRunner extends ScriptRunner {
    private final Handler mainHandler;

    boolean ready;

    private final Context context;

    private final WebView webView;

    LicenseInfo adapter;

    final PendingCallQueue pendingQueue;

    public WebViewScriptRunner(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        mainHandler = new Handler(Looper.getMainLooper());
        pendingQueue = new PendingCallQueue(this);
    }

    @Override
    public final void enqueueScript(String script, boolean blocking, boolean checkReady, ScriptRequirement... requirements) {
        // A call with checkReady false skips the queue and is handled at once, even before ready
        // is set.
        if (!this.ready) {
            if (checkReady) {
                pendingQueue.calls.add(new PendingScriptCall(script, blocking, requirements));
                return;
            }
        }

        KeyType availability = adapter.tier;
        // With an INVALID tier the requirement checks are skipped and the script is posted. With
        // any other tier, one unsatisfied requirement drops the script without queuing it.
        if (availability != KeyType.INVALID) {
            for (ScriptRequirement requirement : requirements) {
                if (!ScriptRequirements.isSatisfied(context, requirement, availability)) {
                    return;
                }
            }
        }

        // Posting moves evaluation onto the main looper, whatever thread made the call.
        mainHandler.post(() -> evaluateOnWebView(blocking, script));
    }

    private void evaluateOnWebView(boolean blocking, String script) {
        WebViewScripts.evaluate(webView, script);
    }

    /**
     * Stores the script as the queue's single pendingCall, replacing any earlier one, instead of
     * appending it to calls.
     */
    public final void queueScript(String script, ScriptRequirement... requirements) {
        pendingQueue.queue(script, requirements);
    }

}
