/*
 * Keeps the cached core files in line with a remote manifest, which is a text list of file URLs,
 * working on a background thread. It reads the cached manifest. If the last successful fetch is
 * more than a day old, it builds a new copy of the cache in a temporary folder: files the old
 * manifest already listed are copied from the cache, the rest are downloaded, and the folder is
 * then moved over manifestPath. Results carry bare file names; after a failure they carry the old
 * manifest's names plus the error, so the existing cache can still be used.
 */
package com.longtailvideo.jwplayer.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.format.DateUtils;

import com.longtailvideo.jwplayer.Strings;
import com.longtailvideo.jwplayer.util.FileDownloader;
import com.longtailvideo.jwplayer.util.IoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ManifestUpdateTask extends AsyncTask {


    private String manifestPath;
    private Context context;
    private ManifestCallback callback;
    /**
     * Starts as the flags from the copy stage and gains bits 2 and 4 here. For example, a first
     * run that copies assets, fetches a manifest and downloads files reports 1|2|4 = 7.
     */
    private byte updateFlags;
    private String manifestUrl;

    public ManifestUpdateTask(Context context, String manifestUrl, String manifestPath, ManifestCallback callback, byte flags) {

        this.context = context;
        this.manifestUrl = manifestUrl;
        this.manifestPath = manifestPath;
        this.callback = callback;
        this.updateFlags = flags;
    }

    /**
     * Takes the text after the last slash. A string with no slash is returned whole, since
     * lastIndexOf gives -1. Example: a/b/style.css gives style.css.
     */
    private static String fileNameOf(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private static List<String> fileNamesOf(List<String> urls) {
        List<String> fileNames = new ArrayList<>();
        for (String url : urls) {
            fileNames.add(fileNameOf(url));
        }
        return fileNames;
    }

    /**
     * Drops blank lines and lines starting with #.
     */
    private static List<String> filterManifestLines(List<String> lines) {
        List<String> filteredLines = new ArrayList<>();
        for (String line : lines) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                filteredLines.add(line);
            }
        }
        return filteredLines;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        long now = System.currentTimeMillis();
        SharedPreferences prefs = context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing is stored, so the first run always fetches.
        long lastFetch = prefs.getLong("lastManifestFetch", 0);
        String fileName = fileNameOf(manifestUrl);
        List<String> files = filterManifestLines(IoUtils.readLines(new File(manifestPath + "/" + fileName)));
        // The timestamp is written only after a complete update, so a failed fetch is retried on
        // the next run rather than a day later.
        boolean fetchNewManifest = now - lastFetch > DateUtils.DAY_IN_MILLIS;

        if (fetchNewManifest) {
            // flag bit 2: a new manifest is being fetched
            updateFlags |= 2;
            return fetchManifest(now, fileName, files);
        } else {
            return new ManifestResult(fileNamesOf(files));
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        ManifestResult manifestResult = (ManifestResult) result;
        // An error result also carries the old names, so onManifestError and onManifestReady both
        // fire, in that order.
        if (!isCancelled()) {
            if (manifestResult.error != null) {
                callback.onManifestError(manifestResult.error);
            }
            if (manifestResult.files != null) {
                callback.onManifestReady(manifestResult.files, updateFlags);
            }
        }
    }

    private ManifestResult fetchManifest(long now, String manifestFileName, List<String> currentCachedFiles) {
        // The temporary folder is a sibling of manifestPath. With the path UpdateManager passes,
        // that folder is the core directory, where CoreCopyTask's jw_tmp_ sweep removes leftovers.
        String cacheRootDir = new File(manifestPath).getParentFile().getAbsolutePath();
        String tmpPath = cacheRootDir + "/jw_tmp_" + System.currentTimeMillis();
        File tmpRootDir = new File(tmpPath);
        File cssDir = new File(tmpPath + "/css");

        boolean foldersCreated = tmpRootDir.mkdirs() && cssDir.mkdirs();
        if (!foldersCreated) {
            // error code 3: temporary folders could not be created
            return new ManifestResult(fileNamesOf(currentCachedFiles),
                    new TaskResult(3, context.getString(Strings.core_update_fs_error)));
        }
        String manifestDownloadPath = tmpPath + "/" + manifestFileName;
        TaskResult manifestResult = new FileDownloader(manifestUrl, manifestDownloadPath, context).download();
        if (manifestResult.code != -1) {
            IoUtils.deleteRecursively(tmpRootDir);
            return new ManifestResult(fileNamesOf(currentCachedFiles), manifestResult);
        }
        List<String> newFiles = filterManifestLines(IoUtils.readLines(new File(manifestDownloadPath)));
        List<String> cachedFiles = new ArrayList<>();
        List<String> remoteFiles = new ArrayList<>();
        for (String file : newFiles) {
            // Matching compares the full manifest line, so a file whose URL changed is downloaded
            // again even if its name is the same.
            if (currentCachedFiles.contains(file)) {
                cachedFiles.add(file);
            } else {
                remoteFiles.add(file);
            }
        }
        for (String file : cachedFiles) {
            String fileName = fileNameOf(file);
            // CSS files live in a css subfolder in both the cache and the temporary folder; all
            // other files sit at the top level.
            String sourcePath = manifestPath + "/" + (fileName.endsWith(".css") ? "css/" + fileName : fileName);
            String destPath = tmpPath + "/" + (fileName.endsWith(".css") ? "css/" + fileName : fileName);
            IoUtils.copyFile(sourcePath, destPath);
        }
        if (remoteFiles.size() > 0) {
            // flag bit 4: files have to be downloaded
            updateFlags |= 4;
        }

        for (String file : remoteFiles) {
            String fileName = fileNameOf(file);
            String fullPath = tmpPath + "/" + (fileName.endsWith(".css") ? "css/" + fileName : fileName);
            FileDownloader downloader = new FileDownloader(file, fullPath, context);
            TaskResult result = downloader.download();
            // The first failed download abandons the whole update and deletes the partial folder,
            // so the move below never runs with a mixed set.
            if (result.code != -1) {
                IoUtils.deleteRecursively(tmpRootDir);
                return new ManifestResult(fileNamesOf(currentCachedFiles), result);
            }
        }
        // These are computed before the move; the callback receives these names, not URLs.
        List<String> newFileNames = fileNamesOf(newFiles);
        boolean directoryMoved = IoUtils.moveDirectory(tmpPath, manifestPath);
        if (!directoryMoved) {
            IoUtils.deleteRecursively(tmpRootDir);
            // error code 4: the downloaded files could not be moved into place
            return new ManifestResult(fileNamesOf(currentCachedFiles),
                    new TaskResult(4, context.getString(Strings.core_update_fs_error)));
        }
        context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE).edit().putLong("lastManifestFetch", now).apply();
        return new ManifestResult(newFileNames);
    }


    public interface ManifestCallback {
        void onManifestError(TaskResult error);

        void onManifestReady(List<String> filePaths, byte flags);
    }

    protected final class ManifestResult {
        List<String> files;
        TaskResult error;

        public ManifestResult(List<String> newFileNames) {
            files = newFileNames;
        }

        public ManifestResult(List<String> oldFileNames, TaskResult error) {
            this(oldFileNames);
            this.error = error;
        }
    }
}
