/*
 * Builds the player's localized error messages as JSON keyed by the default locale's language
 * code, then "errors", then each ErrorType name, for example
 * {"fr":{"errors":{"badConnection":...}}}. The text comes from string resources through a weakly
 * held context.
 */
package com.longtailvideo.jwplayer.config;

import android.content.Context;

import com.longtailvideo.jwplayer.errors.ErrorType;
import com.longtailvideo.jwplayer.resources.StringResources;
import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntlConfig implements JsonSerializable {
    /**
     * Weak so this config doesn't keep the context alive; once it is cleared, toJson returns an
     * empty object.
     */
    private final WeakReference<Context> contextRef;

    public IntlConfig(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Maps an empty resource string to null; JSONObject.put with a null value removes the key, so
     * empty messages are left out of the errors object.
     */
    private static String getStringOrNull(Context context, int resId) {
        String str = context.getString(resId);
        if (str.isEmpty()) {
            return null;
        }
        return str;
    }

    @Override
    public final JSONObject toJson() {
        try {
            Context context = contextRef.get();
            if (context == null)
                return new JSONObject();
            JSONObject json = new JSONObject();
            String lang = Locale.getDefault().getLanguage();

            JSONObject langObj = new JSONObject();
            JSONObject errorsObj = new JSONObject();
            errorsObj.put(ErrorType.badConnection.name(), getStringOrNull(context, StringResources.jw_error_bad_connection));
            errorsObj.put(ErrorType.cantLoadPlayer.name(), getStringOrNull(context, StringResources.jw_error_cant_load_player));
            errorsObj.put(ErrorType.cantPlayVideo.name(), getStringOrNull(context, StringResources.jw_error_cant_play_video));
            errorsObj.put(ErrorType.liveStreamDown.name(), getStringOrNull(context, StringResources.jw_error_live_stream_down));
            errorsObj.put(ErrorType.protectedContent.name(), getStringOrNull(context, StringResources.jw_error_protected_content));
            errorsObj.put(ErrorType.technicalError.name(), getStringOrNull(context, StringResources.jw_error_technical_error));
            langObj.put("errors", errorsObj);
            json.put(lang, langObj);

            return json;
        } catch (JSONException e) {
            e.getMessage();
            return new JSONObject();
        }
    }
}
