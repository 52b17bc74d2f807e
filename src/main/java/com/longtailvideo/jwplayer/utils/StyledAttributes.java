package com.longtailvideo.jwplayer.utils;

import android.content.res.TypedArray;

/**
 * Reads optional view attributes: an attribute that the layout does not set gives null.
 */
public class StyledAttributes {

    /**
     * hasValue tells an unset attribute apart from one set to 0, so the 0 default is never
     * returned for an unset one.
     */
    public static Integer getInteger(TypedArray array, int index) {
        return array.hasValue(index) ? array.getInteger(index, 0) : null;
    }

    /**
     * hasValue tells an unset attribute apart from one set to false.
     */
    public static Boolean getBoolean(TypedArray array, int index) {
        return array.hasValue(index) ? array.getBoolean(index, false) : null;
    }
}
