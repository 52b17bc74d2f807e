package com.longtailvideo.jwplayer.bridge.events;

import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.model.ButtonClickEvent;
import com.longtailvideo.jwplayer.q.o1.ButtonClickListener;

import java.util.HashMap;
import java.util.Map;

public final class ButtonClickBridge {

    // Handlers keyed by the id of the button reported from JavaScript.
    public Map<String, ButtonClickListener> listeners = new HashMap<String, ButtonClickListener>();

    public ButtonClickBridge() {

    }

    /**
     * Invoked from page JavaScript with a button id; an id with no registered handler is ignored,
     * otherwise the handler receives the id wrapped in a ButtonClickEvent.
     */
    @JavascriptInterface
    public final void onButtonClick(String buttonId) {
        ButtonClickListener listener = this.listeners.get(buttonId);
        if (listener != null)
            listener.onButtonClick(new ButtonClickEvent(buttonId));
    }

}
