/*
 * Coordinates the shared core cache for every player in the process and loads the resulting page
 * into each player's WebView. The first register call starts a CoreCopyTask. When the copy
 * succeeds, a ManifestUpdateTask starts with the configured host and SDK version filled into the
 * manifest URL. When the manifest is ready, onManifestReady builds the container HTML for each
 * registered controller and then notifies every cache callback. Errors go to the playback bridges
 * and the cache callbacks. A non-null copyTask marks a run in progress, and each end of the run
 * clears it.
 */
package com.longtailvideo.jwplayer.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.BuildFlags;
import com.longtailvideo.jwplayer.bridge.events.PlaybackEventBridge;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;
import com.longtailvideo.jwplayer.webview.InterceptingWebViewClient;
import com.longtailvideo.jwplayer.licensing.PlayerLicense;
import com.longtailvideo.jwplayer.util.IoUtils;
import com.longtailvideo.jwplayer.util.crypto.PayloadCipher;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UpdateManager implements ManifestUpdateTask.ManifestCallback, CoreCopyTask.CopyCallback, InterceptingWebViewClient.PageFinishedListener {
    public static final String MANIFEST_HOST_NAME = "com.longtailvideo.jwplayer.MANIFEST_HOST";
    private static UpdateManager instance;
    /**
     * Registrations are held weakly so the static singleton does not keep players alive; cleared
     * references are skipped when callbacks run.
     */
    private final List<WeakReference<WebViewCallback>> webViewRefs;
    private final List<WeakReference<DefaultPlayerController>> controllerRefs;
    private final List<WeakReference<PlaybackEventBridge>> playbackBridgeRefs;
    private final List<WeakReference<CacheCallback>> callbackRefs;
    private final String sdkVersion;
    private final String coreDir;
    private final Context context;


    private CoreCopyTask copyTask;
    private ManifestUpdateTask manifestTask;

    private UpdateManager(Context context, String sdkVersion) {
        this.context = context;
        this.sdkVersion = sdkVersion;

        // A copy-on-write list iterates over a snapshot, so the loop in onPageReady is unaffected
        // if a callback changes the registrations.
        webViewRefs = new CopyOnWriteArrayList<>();
        controllerRefs = new ArrayList<>();
        playbackBridgeRefs = new ArrayList<>();
        callbackRefs = new ArrayList<>();
        coreDir = context.getFilesDir() + "/jwplayer";
    }

    /**
     * Only the first call's sdkVersion is used; later calls get the existing instance whatever
     * version they pass. The application context is stored, so the singleton holds no Activity.
     */
    public static synchronized UpdateManager getInstance(Context context, String sdkVersion) {
        if (instance == null) {
            instance = new UpdateManager(context.getApplicationContext(), sdkVersion);
        }
        return instance;
    }

    private void notifyCallbacks(TaskResult error) {
        for (WeakReference<CacheCallback> callbackRef : callbackRefs) {
            CacheCallback callback = callbackRef.get();
            if (callback != null) {
                callback.onCacheError(error);
            }
        }
    }

    @Override
    public final void onCopyDone(byte copyFlags) {
        // The template's placeholder host is replaced with the configured host, and the version
        // token with sdkVersion, which gives one manifest path per version on that host.
        String manifestURLTemplate = "https://cdn.example/android/#SDK_VERSION#/manifest";
        manifestURLTemplate = manifestURLTemplate.replace("https://cdn.example", manifestHost(context));
        String url = manifestURLTemplate.replace("#SDK_VERSION#", sdkVersion);
        String manifestPath = coreDir + "/jw_core";
        // copyFlags carries the copy stage's bits into the manifest stage, so the final cache
        // flags describe both stages.
        manifestTask = new ManifestUpdateTask(this.context, url, manifestPath, this, copyFlags);
        manifestTask.execute();
    }

    /**
     * The manifest server is the app's manifest meta-data MANIFEST_HOST_NAME (scheme, host and
     * port), https://cdn.example when it is not set.
     */
    private static String manifestHost(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.getString(MANIFEST_HOST_NAME) != null) {
                return metaData.getString(MANIFEST_HOST_NAME);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The default host is used.
        }
        return "https://cdn.example";
    }

    @Override
    public final void onPageReady(WebView webView) {
        for (WeakReference<WebViewCallback> webViewRef : webViewRefs) {
            WebViewCallback webViewCallback = webViewRef.get();
            if (webViewCallback != null) {
                webViewCallback.onDestroy();
            }
        }

        // Clearing copyTask lets the next register start a new copy and manifest run.
        copyTask = null;
    }


    public final void register(DefaultPlayerController controller, PlaybackEventBridge playbackEventBridge, WebViewCallback webViewCallback,
                               CacheCallback cacheCallback) {
        // Each register adds the manager as a listener and one weak reference per argument;
        // unregister must be given the same four objects to undo it.
        controller.addEventListener(this);
        controllerRefs.add(new WeakReference<>(controller));
        playbackBridgeRefs.add(new WeakReference<>(playbackEventBridge));
        webViewRefs.add(new WeakReference<>(webViewCallback));
        callbackRefs.add(new WeakReference<>(cacheCallback));

        // Only one run happens at a time. Players that register while it runs still get their
        // page, because onManifestReady loads every registered controller.
        if (copyTask == null) {
            copyTask = new CoreCopyTask(context, coreDir, sdkVersion, this);
            copyTask.execute();
        }
    }

    @Override
    public final void onManifestError(TaskResult error) {
        for (WeakReference<PlaybackEventBridge> playbackBridgeRef : playbackBridgeRefs) {
            PlaybackEventBridge playbackEventBridge = playbackBridgeRef.get();
            if (playbackEventBridge != null) {
                playbackEventBridge.sendError(error.message);
            }
        }
        notifyCallbacks(error);
        // Clearing copyTask lets a later register retry. The page still loads from the old cache,
        // because onManifestReady follows with the old names.
        copyTask = null;
    }

    @Override
    public final void onManifestReady(List<String> filePaths, byte cacheFlags) {
        for (WeakReference<DefaultPlayerController> controllerRef : controllerRefs) {
            DefaultPlayerController holder = controllerRef.get();
            // Players that have been collected since they registered are skipped.
            if (holder != null) {

                String coreURLPattern = "https://intercept.example/#CORE_LOCATION#/";
                // This is the same folder as coreDir plus /jw_core, rebuilt from the controller's
                // own context.
                String corePath = holder.context.getFilesDir().getAbsolutePath() + "/jwplayer/jw_core";
                String basePath = coreURLPattern.replace("#CORE_LOCATION#", corePath);
                String licenceKey = PlayerLicense.getLicenseKey(holder.context);
                // The debug container page is chosen only on KitKat or later, and there only when
                // debugging is enabled or not available at all; every other case uses the plain
                // page.
                String htmlFile = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (BuildFlags.debugEnabled || !BuildFlags.debugAvailable)) ? "/jwplayer_container_debug.html" : "/jwplayer_container.html";
                File pageFile = new File(corePath + htmlFile);
                String html = IoUtils.readFile(pageFile);
                List<String> specialScripts = new ArrayList<>();
                specialScripts.add("mobile_workarounds.js");
                specialScripts.add("jwplayer.js");
                specialScripts.add("jwplayer.compatibility.js");
                specialScripts.add("controlbar.js");
                specialScripts.add("html5_provider_mobile.js");
                specialScripts.add("native-intersection-observer.js");
                specialScripts.add("native-playlistItem-callback.js");
                // Below Lollipop, the polyfill source is inlined into a script tag instead of
                // being referenced by file.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    File compatFile = new File(corePath + "/polyfills.parseFromString.js");
                    String parseFromStringPolyfill = IoUtils.readFile(compatFile);

                    html = html.replace("</head>",
                            "<script>" + parseFromStringPolyfill + "</script>" +
                                    "</head>");
                }
                // Each replace puts </head> back after the new tag, so tags land in the head in
                // insertion order. Scripts and stylesheets come first in manifest order, then the
                // key, the analytics values, the pings script and the style rule. Only names in
                // specialScripts get script tags, and names ending in .css get stylesheet links
                // under css/. Every file, tagged or not, is whitelisted on the WebView client.
                for (String filePath : filePaths) {
                    if (specialScripts.contains(filePath)) {
                        html = html.replace("</head>", "<script type=\"text/javascript\" src=\"" + filePath + "\"></script></head>");
                    } else if (filePath.endsWith(".css")) {
                        html = html.replace("</head>", "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/" + filePath + "\" /></head>");
                    }
                    holder.webViewClient.addToWhitelist(corePath + "/" + (filePath.endsWith(".css") ? "css/" + filePath : filePath));
                }

                // Add the licence key and the analytics values
                byte[] encryptedKey = PayloadCipher.encrypt(PayloadCipher.mix(licenceKey, holder.adStateHolder.a()),
                        holder.adStateHolder.b());
                // Base64 with NO_WRAP adds no line breaks, so the value fits inside the
                // single-quoted script string. If encryption returns null, key stays null.
                String key = null;
                if (encryptedKey != null) {
                    key = Base64.encodeToString(encryptedKey, Base64.NO_WRAP);
                }
                String htmlLicenceKey = html.replace("</head>",
                        "<script>jwplayer.key='" + key + "';</script></head>");
                String htmlLicenceKeyAndConfig = htmlLicenceKey.replace("</head>",
                        "<script>analyticsValues=" + holder.analyticsConfig.build().toString() + ";</script></head>");
                String htmlFinal = htmlLicenceKeyAndConfig.replace("</head>",
                        "<script type=\"text/javascript\" src=\"jw_pings.js\"></script></head>");
                String editedHtml = htmlFinal.replace("</head>",
                        "<style> .force-controls-off {display: none !important;} </style></head>");
                // The base URL makes relative src and href values resolve under the core folder;
                // the last argument is the history URL.
                holder.webView.loadDataWithBaseURL(basePath, editedHtml, "text/html", "UTF-8", "about:blank");

            }

        }

        // Cache callbacks receive onCacheReady only after the page load has been started for every
        // live player.
        for (WeakReference<CacheCallback> callbackRef : callbackRefs) {
            CacheCallback callback = callbackRef.get();
            if (callback != null) {
                callback.onCacheReady(cacheFlags);
            }
        }
        copyTask = null;
    }


    public final void unregister(DefaultPlayerController controller, PlaybackEventBridge playbackEventBridge, WebViewCallback webViewCallback, CacheCallback cacheCallback) {
        controller.removeEventListener(this);

        // The identity comparison keeps the last matching reference. If nothing matches,
        // remove(null) removes nothing, because the lists hold only non-null references.
        WeakReference<DefaultPlayerController> controllerRefFound = null;
        for (WeakReference<DefaultPlayerController> controllerRef : controllerRefs) {
            if (controllerRef.get() == controller) {
                controllerRefFound = controllerRef;
            }
        }
        controllerRefs.remove(controllerRefFound);

        WeakReference<PlaybackEventBridge> playbackBridgeRefFound = null;
        for (WeakReference<PlaybackEventBridge> playbackBridgeRef : playbackBridgeRefs) {
            if (playbackBridgeRef.get() == playbackEventBridge) {
                playbackBridgeRefFound = playbackBridgeRef;
            }
        }
        playbackBridgeRefs.remove(playbackBridgeRefFound);

        WeakReference<WebViewCallback> webViewRefFound = null;
        for (WeakReference<WebViewCallback> webViewRef : webViewRefs) {
            if (webViewRef.get() == webViewCallback) {
                webViewRefFound = webViewRef;
            }
        }
        webViewRefs.remove(webViewRefFound);

        WeakReference<CacheCallback> callbackRefFound = null;
        for (WeakReference<CacheCallback> callbackRef : callbackRefs) {
            if (callbackRef.get() == cacheCallback) {
                callbackRefFound = callbackRef;
            }
        }
        callbackRefs.remove(callbackRefFound);

    }


    @Override
    public final void onCopyError(TaskResult error) {

        // Errors are reported the same way as in onManifestError, but a copy failure ends the run:
        // no manifest task starts and no page is loaded.
        for (WeakReference<PlaybackEventBridge> playbackBridgeRef : playbackBridgeRefs) {
            PlaybackEventBridge playbackEventBridge = playbackBridgeRef.get();
            if (playbackEventBridge != null) {
                playbackEventBridge.sendError(error.message);
            }
        }
        notifyCallbacks(error);
        copyTask = null;
    }

    /**
     * Told through onDestroy when the WebView client reports a finished page.
     */
    public interface WebViewCallback {
        void onDestroy();

    }

    /**
     * onCacheReady receives the combined copy and manifest flags; onCacheError receives the
     * failing step's result.
     */
    public interface CacheCallback {
        void onCacheReady(byte updateFlags);

        void onCacheError(TaskResult error);

    }

}
