/*
 * Contract for running ExoPlayer DRM key and provisioning requests for a given scheme UUID and
 * returning the response bytes; either method may throw.
 */
package com.longtailvideo.jwplayer.drm;

import android.annotation.TargetApi;
import android.os.Build;

import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public interface DrmCallback {
    byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception;
    byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws Exception;
}
