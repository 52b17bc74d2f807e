/*
 * Copies an asset folder tree to disk by listing each entry. An entry that lists children becomes
 * a new folder and is copied by recursion, and any other entry is streamed byte for byte through
 * IoUtils.copy. The first failure returns false and leaves whatever was already copied in place.
 */
package com.longtailvideo.jwplayer.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an asset folder into a folder on disk; files keep their place below the asset folder.
 */
public final class AssetCopier {
    public static boolean copyAssets(Context context, String assetDir, String destDir) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetDir);
            // A null listing counts as failure.
            if (names == null) {
                return false;
            }
            for (String name : names) {
                String assetPath = assetDir + "/" + name;
                String destPath = destDir + "/" + name;
                String[] children = assets.list(assetPath);
                if (children != null && children.length > 0) {
                    // mkdirs returns false when the folder already exists, so copying onto an
                    // existing tree stops here with false. destDir itself is never created, so it
                    // must already exist.
                    if (!new File(destPath).mkdirs() || !copyAssets(context, assetPath, destPath)) {
                        return false;
                    }
                } else {
                    copyFile(assets, assetPath, destPath);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copyFile(AssetManager assets, String assetPath, String destPath) throws IOException {
        try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(destPath)) {
            IoUtils.copy(in, out);
        }
    }
}
