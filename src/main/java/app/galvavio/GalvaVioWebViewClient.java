/*
 * Routes a WebView's page events and requests into three view models that are read once from the
 * fragment at construction. Page starts and titles go to the browser model. Finished http pages
 * are launched for checking on the detected model's dispatcher, in the fragment's lifecycle scope.
 * Every request that is not blocked is converted to an OkHttp request, classified and handed to
 * the detection model, while the WebView still loads it itself.
 */
package app.galvavio;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tallelio.videodownloader.ui.browser.galvaVio.GalvaVioTabViewModel;
import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel;

import java.io.ByteArrayInputStream;

import app.browser.detected.SubmitUrlCoroutine;
import app.network.MediaTypeDetector;
import app.network.RequestConverter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.Request;

/**
 * The browser page's WebViewClient (the page's twin of WebTabWebViewClient): blocked hosts get an
 * empty answer, streams and other requests go to the page's detection, and each finished page is
 * asked to youtube-dl (SubmitUrlCoroutine), which shows the loading icon meanwhile.
 */
public final class GalvaVioWebViewClient extends WebViewClient {
    private final GalvaVioFragment fragment;
    private final WebTabViewModel browser;
    private final GalvaVioTabViewModel detected;
    private final VideoDetectionAlgVModel detection;

    public GalvaVioWebViewClient(GalvaVioFragment fragment) {
        this.fragment = fragment;
        this.browser = fragment.browserViewModel();
        this.detected = fragment.getViewModel();
        this.detection = fragment.detectionViewModel();
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        browser.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        browser.pageTitle.set(view.getTitle());
        // The prefix test passes both http and https; pages with other schemes, such as about or
        // data, are not submitted.
        if (url.startsWith("http")) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), detected.dispatcher, CoroutineStart.DEFAULT,
                    new SubmitUrlCoroutine(detected, url, null));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // The WebView loads a navigation itself only for an http(s) main-frame URL that is not
        // blocked. For anything else true is returned and the navigation is dropped, for example a
        // mailto link or a blocked host.
        return !(url.startsWith("http") && request.isForMainFrame() && !browser.isBlockedUrl(url));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = String.valueOf(request.getUrl());
        if (browser.isBlockedUrl(url)) {
            // The page receives an empty plain-text body instead of the resource, so nothing is
            // fetched from the blocked host.
            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
        }
        Request okRequest = RequestConverter.convert(request);
        MediaType type = MediaType.OTHER;
        // Any throwable from detection leaves the type at OTHER, so the request is still observed
        // and loaded.
        try {
            type = MediaTypeDetector.detect(url, okRequest.headers(), fragment.okHttpProxyClient);
        } catch (Throwable ignored) {
        }
        if (type == MediaType.M3U8 || type == MediaType.MPD) {
            detection.detectStream(browser.pageTitle.get(), okRequest, true);
        } else {
            detection.observeRequest(okRequest);
        }
        // Returning the default lets the WebView load the request normally; the detection calls
        // above only watch it.
        return super.shouldInterceptRequest(view, request);
    }
}
