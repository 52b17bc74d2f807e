package com.longtailvideo.jwplayer.bridge.events;

import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.model.MessageHolder;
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
     * otherwise the handler receives the id wrapped in a MessageHolder.
     */
    @JavascriptInterface
    public final void onButtonClick(String button) {
        ButtonClickListener listener = this.listeners.get(button);
        if (listener != null)
            listener.onButtonClick(new MessageHolder(button));
    }

}
