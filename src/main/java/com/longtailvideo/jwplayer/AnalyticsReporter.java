package com.longtailvideo.jwplayer;

import com.longtailvideo.jwplayer.m.PlayerController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the device state the page's analytics need (orientation, network type, casting) and sends
 * the whole state to the page through the controller on every change.
 */
public final class AnalyticsReporter {
    public PlayerController controller;
    /**
     * Until its setter is called, each field is sent as 0 or false.
     */
    private int orientation;
    private int networkType;
    private boolean castActive;

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
        send();
    }

    public final void setNetworkType(int networkType) {
        this.networkType = networkType;
        send();
    }

    public final void setCastActive(boolean castActive) {
        this.castActive = castActive;
        send();
    }

    private void send() {
        // Changes made before a controller is set are only stored, and they go out with the next
        // change after that.
        if (controller == null) {
            return;
        }
        try {
            JSONObject state = new JSONObject();
            state.put("orientation", orientation);
            state.put("networkType", networkType);
            state.put("castActive", castActive);
            // The whole state is sent every time, not only the field that changed.
            controller.sendAnalyticsState(state.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
