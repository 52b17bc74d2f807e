/*
 * Opens an HTTP connection with 10-second connect and read timeouts and rejects any status other
 * than 200. It then streams the body into the file at path through IoUtils.copy. The finally block
 * disconnects the connection on success, on a bad status and on an exception alike.
 */
package com.longtailvideo.jwplayer.util;

import android.content.Context;

import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.update.TaskResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a file. The result code is -1 on success, 1 for an HTTP status other
 * than 200 and 2 when the connection or the file fails.
 */
public final class FileDownloader {
    private final String url;
    private final String path;
    private final Context context;

    public FileDownloader(String url, String path, Context context) {
        this.url = url;
        this.path = path;
        this.context = context;
    }

    public final TaskResult download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are in milliseconds. A stall past either one throws an IOException and
            // ends in result code 2.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new TaskResult(1, context.getString(R.string.core_update_download_error));
            }
            // Try-with-resources closes both streams before the success result is built. A copy
            // that fails partway can leave a partial file at path.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                IoUtils.copy(in, out);
            }
            // On success the message is empty; only the failure results carry the localized
            // download-error text.
            return new TaskResult(-1, "");
        } catch (IOException | ClassCastException e) {
            return new TaskResult(2, context.getString(R.string.core_update_download_error));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
