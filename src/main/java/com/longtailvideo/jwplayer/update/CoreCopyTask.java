/*
 * Installs the bundled core files into the app's core directory on a background thread. A run
 * first removes jw_tmp_ folders left behind by earlier runs. It then copies only when the debug
 * flag is on, jw_core is missing, or the stored version differs from the given one. Assets go into
 * a new temporary folder that is then moved into place as jw_core, and the version is saved only
 * after that move, so any failure leaves the old state and the next run tries again.
 */
package com.longtailvideo.jwplayer.update;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.longtailvideo.jwplayer.BuildFlags;
import com.longtailvideo.jwplayer.Strings;
import com.longtailvideo.jwplayer.m.PrefsStore;
import com.longtailvideo.jwplayer.util.AssetCopier;
import com.longtailvideo.jwplayer.util.IoUtils;

import java.io.File;

final class CoreCopyTask extends AsyncTask {

    /**
     * Holds the bit flags handed to onCopyDone. The value stays 0 when no copy was needed, and
     * UpdateManager passes it on to the manifest stage, which adds its own bits.
     */
    byte copyFlags = 0;
    private final Context context;
    private final String corePath;
    private final String coreVersion;
    private final CoreCopyTask.CopyCallback callback;

    public CoreCopyTask(Context context, String coreDir, String sdkVersion, CoreCopyTask.CopyCallback callback) {
        this.context = context;
        this.corePath = coreDir;
        this.coreVersion = sdkVersion;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        File coreDirFile = new File(corePath);
        if (coreDirFile.exists()) {
            File[] files = coreDirFile.listFiles();
            for (File file : files) {
                if (file.isDirectory() && file.getName().startsWith("jw_tmp_")) {
                    IoUtils.deleteRecursively(file);
                }
            }
        }
        String frameworkPath = corePath + "/jw_core";
        String lastVersion = PrefsStore.getPreference(context, "version");

        File coreCacheDir = new File(frameworkPath);
        final boolean forceCopyBecauseNoCache = BuildFlags.debugEnabled || !coreCacheDir.exists();
        // TextUtils.equals treats null and non-null as different, so a missing stored version
        // counts as a change.
        boolean sdkVersionChanged = !TextUtils.equals(coreVersion, lastVersion);
        boolean shouldCopyAssets = forceCopyBecauseNoCache || sdkVersionChanged;

        if (shouldCopyAssets) {
            // flag bit 1: the core files are being copied
            copyFlags |= 1;
            // The timestamp suffix gives each attempt its own folder, and the jw_tmp_ prefix lets
            // the sweep at the start of a later run remove it if it is left behind.
            String tmpDirPath = corePath + "/jw_tmp_" + System.currentTimeMillis();
            File tmpRootDir = new File(tmpDirPath);
            boolean tmpFolderCreated = tmpRootDir.mkdirs();
            if (!tmpFolderCreated) {
                return new TaskResult(3, context.getString(Strings.first_run_file_copy_error));
            }

            String[] versionAssetPackages = {"com/longtailvideo/android", "com/longtailvideo/player"};
            for (String versionAssetPackage : versionAssetPackages) {
                boolean copySucceeded = AssetCopier.copyAssets(context, versionAssetPackage, tmpDirPath);
                if (!copySucceeded) {
                    IoUtils.deleteRecursively(tmpRootDir);
                    return new TaskResult(5, context.getString(Strings.first_run_file_copy_error));
                }
            }

            boolean directoryMoved = IoUtils.moveDirectory(tmpDirPath, frameworkPath);
            if (!directoryMoved) {
                IoUtils.deleteRecursively(tmpRootDir);
                return new TaskResult(4, context.getString(Strings.first_run_file_copy_error));
            }
            PrefsStore.setPreference(context, "version", coreVersion);

        }
        return new TaskResult(-1, "");
    }

    @Override
    protected final void onPostExecute(Object object) {
        TaskResult result = (TaskResult) object;
        // A cancelled task reports nothing. Otherwise code -1 means success, and every other code
        // goes to onCopyError.
        if (!isCancelled()) {
            if (result.code == -1) {
                callback.onCopyDone(copyFlags);
                return;
            }
            callback.onCopyError(result);
        }
    }

    public interface CopyCallback {
        void onCopyDone(byte flags);

        void onCopyError(TaskResult error);
    }
}
