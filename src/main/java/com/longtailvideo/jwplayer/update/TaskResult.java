/*
 * Outcome of an update step: code -1 means success, and other codes carry an error message.
 */
package com.longtailvideo.jwplayer.update;

public final class TaskResult {

    public int code;
    String message;

    public TaskResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
