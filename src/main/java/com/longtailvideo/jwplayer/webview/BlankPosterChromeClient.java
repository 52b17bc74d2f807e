/*
 * Supplies a fully transparent 100 by 100 bitmap as the default video poster, so no stock poster
 * image is drawn over the video area.
 */
package com.longtailvideo.jwplayer.webview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebChromeClient;

public final class BlankPosterChromeClient extends WebChromeClient {
    @Override
    public final Bitmap getDefaultVideoPoster() {
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.TRANSPARENT);
        return image;
    }
}
