/*
 * Implements PlayerCommands by evaluating JavaScript through a ScriptRunner. Most methods go
 * through runPlayerCall, which prefixes playerInstance., so setQuality(2) evaluates
 * playerInstance.setCurrentQuality(2);. resolvePromise, setViewable and the two playlist-callback
 * methods call page-level functions instead. Numbers and booleans use Java's default string form,
 * so setPlaybackRate(1.5f) gives setPlaybackRate(1.5); and setMute(true) gives setMute(true);.
 */
package com.longtailvideo.jwplayer.m;

class JsPlayerCommands implements PlayerCommands {
    private final ScriptRunner evaluator;

    public JsPlayerCommands(ScriptRunner evaluator) {
        this.evaluator = evaluator;
    }

    /**
     * fn must be a complete call, including its semicolon. Nothing is appended to it.
     */
    private void runPlayerCall(String fn) {
        evaluator.evaluateScript(String.format("playerInstance.%s", fn));
    }

    @Override
    public final void play() {
        runPlayerCall("play(true);");
    }

    @Override
    public final void setPlaybackRate(float rate) {
        runPlayerCall(String.format("setPlaybackRate(%s);", rate));
    }

    @Override
    public final void setQuality(int qualityID) {
        runPlayerCall(String.format("setCurrentQuality(%s);", qualityID));
    }

    @Override
    public final void resolvePromise(String promiseID) {
        String script;
        // A non-null id is concatenated unquoted into resolvePromiseWithReplacement(...), so the
        // caller supplies a valid JavaScript expression. A null id calls resolvePromise() with no
        // argument.
        if (promiseID != null) {
            script = String.format("resolvePromiseWithReplacement(" + promiseID + ")");
        } else {
            script = "resolvePromise()";
        }

        evaluator.evaluateScript(script);
    }

    @Override
    public final void triggerEvent(String event, String data) {
        // event and data are inserted unchanged, so they must already be JavaScript literals such
        // as quoted strings.
        runPlayerCall(String.format("trigger(%s, %s);", event, data));
    }

    @Override
    public final void setMute(boolean mute) {
        runPlayerCall(String.format("setMute(%s);", mute));
    }

    @Override
    public final void pause() {
        runPlayerCall("pause(true);");
    }

    @Override
    public final void setAudioTrack(int index) {
        runPlayerCall(String.format("setCurrentAudioTrack(%s);", index));
    }

    @Override
    public final void setViewable(boolean viewable) {
        evaluator.evaluateScript("setViewable(" + viewable + ");");
    }

    @Override
    public final void setControlsVisible(boolean visible) {
        runPlayerCall(String.format("setControls(%s);", visible));
    }

    @Override
    public final void setCaptionsTrack(int index) {
        runPlayerCall(String.format("setCurrentCaptions(%s);", index));
    }

    @Override
    public final void clearPlaylistCallback(){
        evaluator.evaluateScript("clearPlaylistItemCallback()");
    }

    @Override
    public final void setBackgroundTransparent() {
        // Sets the inline background-color of the container's .jw-wrapper element to transparent.
        runPlayerCall(String.format("getContainer().querySelector('.jw-wrapper').style['background-color'] = '%s';", "transparent"));
    }

    @Override
    public final void registerPlaylistCallback() {
        String script = "registerSDKPlaylistItemCallback()";
        evaluator.evaluateScript(script);
    }
}
