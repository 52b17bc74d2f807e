/*
 * Base for script runners. evaluateScript forwards to enqueueScript as blocking, with the ready
 * check on and no requirements. Subclasses decide when queued scripts run.
 */
package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.scripting.requirements.ScriptRequirement;

abstract class ScriptRunner {
    public void evaluateScript(String script) {
        this.enqueueScript(script, true, true);
    }

    public abstract void enqueueScript(String script, boolean blocking, boolean checkReady, ScriptRequirement... requirements);
}
