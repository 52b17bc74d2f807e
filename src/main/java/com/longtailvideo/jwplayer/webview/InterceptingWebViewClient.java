/*
 * Web view client that answers requests under a fixed intercept prefix from a whitelist of local
 * resources and sends every navigation to a URL-open handler instead of loading it in the view.
 * When a page finishes loading, it runs the license and plugin start-up script and then notifies
 * the page-finished listeners. Both shouldInterceptRequest overloads route through
 * buildInterceptResponse, and addToWhitelist fills the set that buildInterceptResponse checks. The
 * player key given to the constructor is spliced into the script run on every finished page.
 */
package com.longtailvideo.jwplayer.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.longtailvideo.jwplayer.WebPageListener;
import com.longtailvideo.jwplayer.bridge.events.IntentLauncher;
import com.longtailvideo.jwplayer.q.o1.UrlOpenListener;
import com.longtailvideo.jwplayer.util.WebViewScriptRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InterceptingWebViewClient extends WebViewClient {
    /**
     * Seeded with the constructor's page listener, which may be null; onPageFinished skips null
     * entries.
     */
    public final CopyOnWriteArraySet<PageFinishedListener> listeners;
    /**
     * If nothing has been assigned by the first navigation, it defaults to an IntentLauncher built
     * from the context.
     */
    public UrlOpenListener urlOpener;
    private final Context context;
    private String playerKey;
    /**
     * Paths are compared as written after the prefix, query string included, so a.js?v=1 must be
     * added in that exact form.
     */
    private HashSet<String> whitelist = new HashSet<>();

    public interface PageFinishedListener {
        void onPageReady(WebView webView);
    }

    public InterceptingWebViewClient(Context context, WebPageListener webPageListener, String playerKey) {
        this.context = context;
        this.listeners = new CopyOnWriteArraySet<>();
        this.listeners.add(webPageListener);
        this.playerKey = playerKey;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        WebResourceResponse interceptResponse = buildInterceptResponse(webResourceRequest.getUrl().toString());
        if (interceptResponse != null) {
            return interceptResponse;
        }
        // On newer versions the base method of this overload calls the string overload, which is
        // why that overload checks only below Lollipop and each request is looked at once.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WebResourceResponse interceptResponse = buildInterceptResponse(url);
            if (interceptResponse != null) {
                return interceptResponse;
            }
        }
        return super.shouldInterceptRequest(webView, url);
    }

    // Reads the license information, then registers the internal plugin around the given script.
    @Override
    public final void onPageFinished(WebView webView, String url) {
        // playerKey replaces %s verbatim, so it runs as code inside the plugin callback, where
        // playerInstance already holds the internal API. For free, premium and platinum editions
        // jwplayer.key is replaced, but the token and expiration are still read from the key
        // object built before that, and a missing expiration is sent as -1.
        WebViewScriptRunner.evaluate(webView, String.format("var licenseInfo = {};licenseInfo.key = new jwplayer.utils.key(jwplayer.key);licenseInfo.edition = licenseInfo.key.edition();if (['free','premium','platinum'].indexOf(licenseInfo.edition) !== -1){   jwplayer.key = 'INVALID_KEY';}licenseInfo.token = licenseInfo.key.token();licenseInfo.expiration = licenseInfo.key.expiration();licenseInfo.expiration = licenseInfo.expiration == null ? -1 : licenseInfo.expiration.getTime();InitializationHandler.storeKeyInformation(licenseInfo.edition, licenseInfo.token, licenseInfo.expiration);InitializationHandler.storeWebplayerVersion(jwplayer.version);var playerInstance = jwplayer(\"container\");playerInstance.registerPlugin('internal', '8.0', function(internalPlayerApi) {    playerInstance = internalPlayerApi;  %s });var sharingPlugin = null;var relatedPlugin = null;", new Object[]{this.playerKey}));
        // Listeners are notified after the evaluate call returns.
        for (PageFinishedListener pageFinishedListener : this.listeners) {
            if (pageFinishedListener != null) {
                pageFinishedListener.onPageReady(webView);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (this.urlOpener == null) {
            this.urlOpener = new IntentLauncher(this.context);
        }
        this.urlOpener.onUrlOpen(url);
        // Returning true keeps every navigation out of this view; the URL goes only to urlOpener.
        return true;
    }

    // Serves whitelisted assets under the intercept prefix; anything else under it gets an empty 403.
    private WebResourceResponse buildInterceptResponse(String url) {
        if (url.startsWith("https://intercept.example/")) {
            // For a URL that is the prefix followed by js/app.js, relativePath is js/app.js.
            String relativePath = url.substring("https://intercept.example/".length());
            if (this.whitelist.contains(relativePath)) {
                try {
                    Context appContext = this.context;
                    URI uri = new URI("file:///android_asset/").resolve(relativePath);
                    if (uri.getScheme().equals("asset") && uri.getAuthority() != null && !uri.getAuthority().isEmpty()) {
                        uri = new URI("asset", "/" + uri.getSchemeSpecificPart(), uri.getFragment());
                    }
                    if (uri.getScheme().equals("file") && uri.getPath().startsWith("/android_asset")) {
                        // Cuts the 14 characters of /android_asset, leaving an asset URI whose
                        // path is /js/app.js; the leading slash is dropped below before
                        // AssetManager opens it.
                        uri = new URI("asset", uri.getPath().substring(14), uri.getQuery(), uri.getFragment());
                    }
                    String scheme = uri.getScheme();
                    InputStream inputStream = null;
                    if ("asset".equals(scheme)) {
                        String path = uri.getPath();
                        if (path.startsWith("/")) {
                            path = path.substring(1);
                        }
                        inputStream = appContext.getAssets().open(path);
                    } else if ("content".equals(scheme)) {
                        inputStream = appContext.getContentResolver().openInputStream(Uri.parse(uri.toString()));
                    } else {
                        // Any other scheme, such as a whitelisted absolute web URL, is read
                        // through java.net.URL.
                        inputStream = uri.toURL().openStream();
                    }
                    if (inputStream != null) {
                        // The MIME type is taken from the extension of the requested URL, not of
                        // the resolved URI.
                        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
                        if (mimeTypeFromExtension == null) {
                            mimeTypeFromExtension = "application/octet-stream";
                        }
                        return new WebResourceResponse(mimeTypeFromExtension, "UTF-8", inputStream);
                    }
                } catch (IOException | URISyntaxException e) {
                    // A failure to resolve or open falls through to the same empty refusal as a
                    // path that is not whitelisted.
                    e.printStackTrace();
                }
            }
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(new byte[0]);
            // The constructor that takes a status code exists only from Lollipop on; older
            // versions get the empty body with no status or reason.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return new WebResourceResponse("text/plain", "UTF-8", HttpURLConnection.HTTP_FORBIDDEN, "Resource not whitelisted", new HashMap<>(), byteArrayInputStream);
            }
            return new WebResourceResponse("text/plain", "UTF-8", byteArrayInputStream);
        }
        // Null lets the web view load URLs outside the prefix normally.
        return null;
    }

    public final void addToWhitelist(String path) {
        // Add the path as it appears after the prefix, without the prefix itself.
        this.whitelist.add(path);
    }
}
