package com.longtailvideo.jwplayer.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers for the web core folders.
 */
public final class IoUtils {

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Puts the folder from in place of the folder to (an existing one is deleted first).
     */
    public static boolean moveDirectory(String from, String to) {
        File target = new File(to);
        if (target.exists()) {
            deleteRecursively(target);
        }
        return new File(from).renameTo(target);
    }

    /**
     * The lines of a text file; an empty list when it cannot be read.
     */
    public static List<String> readLines(File file) {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            lines.clear();
        } finally {
            com.longtailvideo.jwplayer.utils.IoUtils.closeQuietly(reader);
        }
        return lines;
    }

    /**
     * A text file's content with its lines joined by newlines; empty when it cannot be read.
     */
    public static String readFile(File file) {
        StringBuilder text = new StringBuilder();
        for (String line : readLines(file)) {
            text.append(line).append('\n');
        }
        return text.toString();
    }

    /**
     * Copies the rest of a stream into another; neither is closed.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Copies a file; a failure leaves the copy missing or partial.
     */
    public static void copyFile(String from, String to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            copy(in, out);
        } catch (IOException e) {
            // The caller finds the copy missing.
        } finally {
            com.longtailvideo.jwplayer.utils.IoUtils.closeQuietly(in);
            com.longtailvideo.jwplayer.utils.IoUtils.closeQuietly(out);
        }
    }
}
