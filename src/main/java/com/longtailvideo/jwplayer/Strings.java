package com.longtailvideo.jwplayer;

/**
 * The library's string resources that the web core tasks report.
 */
public final class Strings {
    public static final int first_run_file_copy_error = R.string.first_run_file_copy_error;
    public static final int core_update_fs_error = R.string.core_update_fs_error;
}
