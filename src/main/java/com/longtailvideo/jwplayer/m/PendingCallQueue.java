/*
 * Holds deferred scripts for a ScriptRunner. WebViewScriptRunner appends calls made before it is
 * ready to calls. queue stores one blocking call in pendingCall and replaces any earlier one.
 */
package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.scripting.requirements.ScriptRequirement;

import java.util.ArrayList;
import java.util.List;

final class PendingCallQueue {
    final List<PendingScriptCall> calls;
    final ScriptRunner target;
    PendingScriptCall pendingCall;

    public PendingCallQueue(ScriptRunner target) {
        this.calls = new ArrayList<>();
        this.target = target;
    }

    public final void queue(String script, ScriptRequirement... adapters) {
        // Each call overwrites pendingCall, so only the most recent queued script is kept there.
        // The calls list is left unchanged.
        this.pendingCall = new PendingScriptCall(script, true, adapters);
    }
}
