/*
 * Implements PlayerApi by turning each call into a JavaScript snippet and handing it to a
 * ScriptRunner. Event calls become jwTriggerEvent(...) invocations, and their arguments are
 * spliced in unchanged. Callers must therefore pass literals that are already quoted or are JSON
 * or numbers, as CastJsBridge.quote produces. The UI methods toggle the force-controls-off class,
 * inline styles or a captions-hiding style element on elements found by CSS selector.
 * getPlayerCommands returns the PlayerCommands given at construction, and PlayerFactory builds
 * both objects on the same ScriptRunner.
 */
package com.longtailvideo.jwplayer.m;

public final class JsEventSender implements PlayerApi {
    private final PlayerCommands commands;
    private final ScriptRunner evaluator;

    static {
        String[] actions = {"open", "close", "play"};
    }

    public JsEventSender(ScriptRunner evaluator, PlayerCommands commands) {
        this.evaluator = evaluator;
        this.commands = commands;
    }

    @Override
    public final PlayerCommands getPlayerCommands() {
        return commands;
    }

    @Override
    public final void sendEvent(String event, String data) {
        // No quoting is added here, so sendEvent("'ready'", "true") evaluates
        // jwTriggerEvent('ready', true);.
        String script = String.format("jwTriggerEvent(%s, %s);", event, data);
        evaluator.evaluateScript(script);
    }

    @Override
    public final void sendEvent(String event, String data1, String data2) {
        String script = String.format("jwTriggerEvent(%s, %s, %s);",event, data1, data2);
        evaluator.evaluateScript(script);
    }

    @Override
    public final void sendEvent(String event, String data1, String data2, String data3) {
        String script = String.format("jwTriggerEvent(%s, %s, %s, %s);", event, data1, data2, data3);
        evaluator.evaluateScript(script);
    }

    @Override
    public final void sendEvent(String event, String data1, String data2, String data3, String data4) {
        String script = String.format("jwTriggerEvent(%s, %s, %s, %s, %s);", event, data1, data2, data3, data4);
        evaluator.evaluateScript(script);
    }

    /**
     * Uses the three-argument sendEvent, so the page gets jwTriggerEvent('qualityLevels', [], 0);
     * and then the same call for 'audioTracks'. Each list is an empty JSON array with selected
     * index 0.
     */
    @Override
    public final void clearQualityAndAudioTracks() {
        // Empty the quality level and audio track lists.
        sendEvent(CastJsBridge.quote("qualityLevels"), "[]", "0");
        sendEvent(CastJsBridge.quote("audioTracks"), "[]", "0");
    }

    @Override
    public final void setAdMode(boolean enabled) {
        // Ad mode adds force-controls-off to .jw-controlbar, and leaving ad mode removes it. The
        // if (controls) guard makes the script do nothing when no control bar exists.
        if(enabled){
            evaluator.evaluateScript("var controls = document.querySelector('.jw-controlbar'); if (controls){controls.classList.add('force-controls-off');}");
        } else {
            evaluator.evaluateScript("var controls = document.querySelector('.jw-controlbar'); if (controls){controls.classList.remove('force-controls-off');}");
        }
    }

    @Override
    public final void showCaptions() {
        // Remove the style element that hides the captions.
        String script = "var styleEl = document.getElementById('captions-hider');" +
                "if (styleEl != undefined) { document.head.removeChild(styleEl); }";
        // If no captions-hider element exists, the undefined check makes this do nothing, so it
        // can be called repeatedly.
        evaluator.evaluateScript(script);
    }

    @Override
    public final void setControlBarDefault(boolean enabled){
        // Enabling writes an empty style attribute, which clears any inline style. Disabling sets
        // display: table.
        String attrs = "";
        if (!enabled) {
            attrs = "display: table";
        }
        evaluator.evaluateScript(String.format("document.querySelector('.jw-controlbar').setAttribute('style', '%s');", attrs));
    }

    @Override
    public final void hideCaptions() {
        // The id check creates the style element at most once, so repeated calls leave a single
        // captions-hider rule for showCaptions to remove.
        evaluator.evaluateScript("if (document.getElementById('captions-hider') == undefined) {" +
                "  var styleEl = document.createElement('style');" +
                "  styleEl.id = 'captions-hider';" +
                "  document.head.appendChild(styleEl);" +
                "  styleEl.sheet.insertRule('.jw-captions.jw-captions-enabled { display: none; }', 0);" +
                "}");
    }

    @Override
    public final void setControlsEnabled(boolean enabled){
        // This targets .jw-controls rather than .jw-controlbar, and its sense is the reverse of
        // setAdMode: enabled removes the class.
        if (enabled) {
            evaluator.evaluateScript("var controls = document.querySelector('.jw-controls'); if (controls) { controls.classList.remove('force-controls-off'); }");
        } else {
            evaluator.evaluateScript("var controls = document.querySelector('.jw-controls'); if (controls) { controls.classList.add('force-controls-off'); }");
        }
    }

    @Override
    public final void setBuffering(boolean enabled){
        // Buffering shown means the class is removed from the buffer icon. Buffering hidden means
        // the class is added.
        if (enabled) {
            evaluator.evaluateScript("var buffer = document.querySelector('.jw-svg-icon-buffer'); if(buffer){buffer.classList.remove('force-controls-off');}");
        } else {
            evaluator.evaluateScript("var buffer = document.querySelector('.jw-svg-icon-buffer'); if(buffer){buffer.classList.add('force-controls-off');}");
        }
    }

    @Override
    public final void setFullscreenButtonVisible(boolean visible){
        // An empty display value falls back to the stylesheet. Hidden sets none.
        String vis = "";
        if (!visible) {
            vis = "none";
        }
        evaluator.evaluateScript(String.format("document.querySelector('.jw-controlbar .jw-icon-fullscreen').style.display = '%s';", vis));
    }

    @Override
    public final void setPreviewDefault(boolean enabled){
        // Disabled forces display block on .jw-preview. Enabled clears the inline value.
        String vis = "";
        if (!enabled) {
            vis = "block";
        }
        evaluator.evaluateScript(String.format("document.querySelector('.jw-preview').style.display = '%s';", vis));
    }
}
