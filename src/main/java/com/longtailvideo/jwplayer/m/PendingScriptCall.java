/*
 * Record of one deferred script. It keeps the script text, whether the script was requested as
 * blocking, and the requirements it carries. Its fields are final.
 */
package com.longtailvideo.jwplayer.m;

import com.longtailvideo.jwplayer.scripting.requirements.ScriptRequirement;

final class PendingScriptCall {
    final String script;

    final ScriptRequirement[] adapters;

    final boolean blocking;

    PendingScriptCall(String script, boolean blocking, ScriptRequirement... adapters) {
        this.script = script;
        this.adapters = adapters;
        this.blocking = blocking;
    }
}
