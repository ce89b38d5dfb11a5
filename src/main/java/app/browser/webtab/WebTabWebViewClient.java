/*
 * Drives the browser tab's WebView: it passes page starts, finishes and history changes to the tab
 * view model, launches HistoryUpdateJob and PageIconJob on the IO dispatcher, and sends each
 * resource request to the blocklist, to stream detection or to per-page request observation.
 * Disposables observed for a page are kept in the activity's pageRequests map and disposed of at
 * the first request after the current page URL changes. Navigation goes ahead only for unblocked
 * http and https main-frame URLs.
 */
package app.browser.webtab;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabViewModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Request;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.galvavio.MediaType;
import app.diagnostics.CrashReporter;
import app.network.MediaTypeDetector;
import app.network.RequestConverter;
import app.network.OkHttpProxyClient;
import app.proxycontrol.ProxyController;
import app.tab.TabFragment;

public final class WebTabWebViewClient extends WebViewClient {
   public final WebTabActivity activity;

   public WebTabWebViewClient(WebTabActivity activity) {
      this.activity = activity;
   }

   @Override
   public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
      String userAgent = null;
      String title = view != null ? view.getTitle() : null;
      WebTabActivity tabActivity = this.activity;
      String inputText = (String)tabActivity.getTabViewModel().inputText.b;
      if (view != null) {
         WebSettings settings = view.getSettings();
         if (settings != null) {
            userAgent = settings.getUserAgentString();
         }
      }

      // Falls back to a fixed mobile user-agent string, so the job never receives a null agent.
      if (userAgent == null) {
         userAgent = "Mozilla/5.0 (Linux; Android 12; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Mobile Safari/537.36";
      }

      // Runs only for a non-null url for which the check against lastHistoryUrl returns false; the
      // job uses the activity's lifecycle scope, so it is cancelled with the activity.
      if (url != null && !D7.b_2.J(tabActivity.lastHistoryUrl, url)) {
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tabActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new HistoryUpdateJob(this.activity, url, title, inputText, userAgent, null));
      }

      super.doUpdateVisitedHistory(view, url, isReload);
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      D7.b_2.X(view, "view");
      D7.b_2.X(url, "url");
      super.onPageFinished(view, url);
      WebTabActivity tabActivity = this.activity;
      WebTabViewModel model = tabActivity.getTabViewModel();
      // An empty url leaves currentUrl alone, and while isLoading.b is true the finished url is
      // not passed on either.
      if (url.length() != 0) {
         boolean loading = model.isLoading.b;
         if (!loading) model.currentUrl.d(url);
      }

      model.pageTitle.d(view.getTitle());
      // pageLoaded and isHomeVisible get the opposite values in onPageStarted, so they follow one
      // load at a time.
      tabActivity.pageLoaded = true;
      model.isHomeVisible.d(false);
      WebTab webTab = tabActivity.webTab;
      // webTab must be set before the first page finishes, or this ends in an exception after the
      // view model has already been updated.
      if (webTab == null) {
         D7.b_2.c1("webTab");
         throw null;
      }

      WebView webview = webTab.webview;
      // The script skips images under 100 by 100 natural pixels and those from one fixed host,
      // marks each handled element in dataset.downloadAdded so it never gets two buttons, and uses
      // a MutationObserver to reach images added later; a click calls
      // window.Android.downloadImageUpdate with the image src, which works only if an object named
      // Android is exposed to the page.
      if (webview != null) {
         // Inject a script that adds a download button to the larger images on the page
         webview.evaluateJavascript("\n(function() {\n    function isValidImage(img) {\n        let imageUrl = img.src || img.style.backgroundImage.replace(/url\\([\"']?|[\"']?\\)/g, \"\");\n\n        // Lo\u1ea1i b\u1ecf \u1ea3nh t\u1eeb domain static.xx.fbcdn.net (icon, emoji)\n        if (imageUrl.includes(\"static.xx.fbcdn.net\")) {\n            return false;\n        }\n\n        // Lo\u1ea1i b\u1ecf \u1ea3nh nh\u1ecf h\u01a1n 100x100 (\u0111\u00e2y l\u00e0 m\u1ee9c t\u01b0\u01a1ng \u0111\u1ed1i \u0111\u1ec3 l\u1ecdc icon)\n        if (img.naturalWidth < 100 || img.naturalHeight < 100) {\n            return false;\n        }\n\n        return true;\n    }\n\n    function addDownloadButton(img) {\n        if (!isValidImage(img) || img.dataset.downloadAdded) return;\n        img.dataset.downloadAdded = true;\n\n        console.log(\"\u2705 Adding download button to:\", img.src); // Debug log\n\n        let btn = document.createElement('button');\n        btn.innerText = '\ud83d\udce5';\n        btn.style.position = 'absolute';\n        btn.style.top = '10px';\n        btn.style.right = '10px';\n        btn.style.zIndex = '9999';\n        btn.style.background = 'rgba(0,0,0,0.7)';\n        btn.style.color = 'white';\n        btn.style.border = 'none';\n        btn.style.padding = '6px 11px';\n        btn.style.cursor = 'pointer';\n        btn.style.fontSize = '17px';\n        btn.style.pointerEvents = 'auto';\n        btn.style.borderRadius = '5px';\n\n        btn.addEventListener('click', function(event) {\n            event.stopPropagation();\n            event.preventDefault();\n            window.Android.downloadImageUpdate(img.src);\n        });\n\n        let parent = img.closest('div[role=\"img\"]') || img.parentNode;\n        if (parent) {\n            parent.style.position = 'relative';\n            parent.appendChild(btn);\n        }\n    }\n\n    function scanImages() {\n        document.querySelectorAll('div[role=\"img\"], img').forEach(img => {\n            addDownloadButton(img);\n        });\n    }\n\n    // G\u1ecdi h\u00e0m l\u1ea7n \u0111\u1ea7u ti\u00ean khi trang load\n    scanImages();\n\n    // D\u00f9ng MutationObserver \u0111\u1ec3 theo d\u00f5i khi c\u00f3 \u1ea3nh m\u1edbi xu\u1ea5t hi\u1ec7n khi cu\u1ed9n\n    let observer = new MutationObserver((mutations) => {\n        mutations.forEach(mutation => {\n            mutation.addedNodes.forEach(node => {\n                if (node.nodeType === 1) {\n                    let imgs = node.querySelectorAll('div[role=\"img\"], img');\n                    imgs.forEach(img => addDownloadButton(img));\n                }\n            });\n        });\n    });\n\n    observer.observe(document.body, { childList: true, subtree: true });\n\n})();\n\n        ",
               null);
      }
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      D7.b_2.X(view, "view");
      D7.b_2.X(url, "url");
      super.onPageStarted(view, url, favicon);
      WebTabActivity tabActivity = this.activity;
      // With no favicon the stream stays empty, so PageIconJob gets a zero-length array rather
      // than null.
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      if (favicon != null) {
         // PNG is lossless, so the quality of 90 has no effect.
         favicon.compress(Bitmap.CompressFormat.PNG, 90, stream);
      }

      byte[] iconBytes = stream.toByteArray();
      D7.b_2.W(iconBytes, "toByteArray(...)");
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tabActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PageIconJob(tabActivity, url, iconBytes, null));
      WebTabViewModel model = tabActivity.getTabViewModel();
      // From here the tab is reset for the new load: pageLoaded becomes false, true goes to
      // isHomeVisible, and the title and url go to the view model.
      tabActivity.pageLoaded = false;
      String title = view.getTitle();
      WebTabViewModel.updateCurrentUrl(model, url);
      model.isHomeVisible.d(true);
      model.inputText.d(title);
      model.currentUrl.d(url);
   }

   @Override
   public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
      ProxyController controller = this.activity.proxyController;
      // proxyController must be assigned before any auth challenge, or this throws; its
      // credentials are read even when handler is null.
      if (controller != null) {
         Pair<String, String> credentials = controller.getCredentials();
         // The proxy login goes only to the proxy the system routes through (http.proxyHost);
         // any other host's challenge is refused, as WebViewClient does by default.
         if (handler != null) {
            if (D7.b_2.J(host, System.getProperty("http.proxyHost"))) handler.proceed(credentials.getFirst(), credentials.getSecond());
            else handler.cancel();
         }
      } else {
         D7.b_2.c1("proxyController");
         throw null;
      }
   }

   @Override
   public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      // RenderProcessGoneDetail reports arrive only from API 26 on, so older versions skip the
      // report.
      if (Build.VERSION.SDK_INT >= 26 && detail != null) {
         CrashReporter.report(detail);
      }

      if (view != null) {
         view.destroy();
      }

      // Returning true tells the WebView the app has dealt with the crash, so the app process is
      // not killed; the dead view is destroyed first, as it cannot be used again.
      return true;
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      MediaType mediaType = null;
      // String.valueOf on a null request yields the text "null", which is what the blocklist then
      // checks.
      String url = String.valueOf(request != null ? request.getUrl() : null);
      WebTabActivity tabActivity = this.activity;
      boolean blocked = tabActivity.getTabViewModel().isBlockedUrl(url);
      String pageUrl = "";
      // An empty text/plain body means the blocked resource never reaches the network.
      if (blocked) {
         // Answer blocked URLs with an empty response
         byte[] bytes = "".getBytes(Charsets.UTF_8);
         D7.b_2.W(bytes, "getBytes(...)");
         return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(bytes));
      }

      Request okHttpRequest;
      if (request != null) {
         try {
            okHttpRequest = RequestConverter.convert(request);
         } catch (Throwable e) {
            okHttpRequest = null;
         }
      } else {
         okHttpRequest = null;
      }

      // Any failure, a missing okHttpProxyClient included, is swallowed here and leaves mediaType
      // null, so only the URL substrings decide the branch.
      try {
         Headers headers = okHttpRequest != null ? okHttpRequest.headers() : null;
         OkHttpProxyClient proxyClient = tabActivity.okHttpProxyClient;
         if (proxyClient == null) {
            D7.b_2.c1("okHttpProxyClient");
            throw null;
         }

         mediaType = MediaTypeDetector.detect(url, headers, proxyClient);
      } catch (Throwable e) {
      }

      if (mediaType != MediaType.M3U8 && mediaType != MediaType.MPD && !StringsKt.contains(url, ".m3u8", false) && !StringsKt.contains(url, ".mpd", false) && (!StringsKt.contains(url, ".txt", false) || !StringsKt.contains(url, "hentaihaven", false))) {
         // observeRequest is called even when okHttpRequest is null and may return null; only a
         // non-null Disposable is stored.
         Disposable disposable = tabActivity.getDetectionViewModel().observeRequest(okHttpRequest);
         String currentUrl = (String)tabActivity.getTabViewModel().currentUrl.b;
         if (currentUrl != null) {
            pageUrl = currentUrl;
         }

         // pageRequests maps each page URL to the Disposables observed for it.
         LinkedHashMap requests = tabActivity.pageRequests;
         // The WebView asks from several threads at once: the page's url and its map change under one lock.
         synchronized (requests) {
            boolean samePage = D7.b_2.J(pageUrl, tabActivity.currentPageUrl);
            if (!samePage) {
               // The page changed: dispose of the work started for the previous page
               List previous = (List)requests.get(tabActivity.currentPageUrl);
               if (previous != null) {
                  for (Disposable pending : (List<Disposable>)previous) {
                     if (pending != null) {
                        pending.dispose();
                     }
                  }
               }

               // The old key is removed after disposal and the new page adopted, so stale work is
               // cancelled once, at the first request of the next page.
               requests.remove(tabActivity.currentPageUrl);
               tabActivity.currentPageUrl = pageUrl;
            }

            if (disposable != null) {
               // A new list is built each time rather than appending in place: a page holding two
               // Disposables gets a fresh three-item list under the same key.
               ArrayList updated = new ArrayList<>();
               List existing = (List)requests.get(pageUrl);
               updated.addAll(existing != null ? (Collection)CollectionsKt.toList((Iterable)existing) : CollectionsKt.emptyList());
               updated.add(disposable);
               requests.put(pageUrl, updated);
            }
         }
      } else if (okHttpRequest != null) {
         // Stream requests go to detectStream with the current inputText; if conversion failed
         // they are dropped.
         tabActivity.getDetectionViewModel().detectStream((String)tabActivity.getTabViewModel().inputText.b, okHttpRequest, true);
      }

      // The default WebViewClient answer is null, so every request not blocked above loads
      // normally.
      return super.shouldInterceptRequest(view, request);
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      D7.b_2.X(view, "view");
      D7.b_2.X(request, "url");
      WebTabActivity tabActivity = this.activity;
      WebTabViewModel model = tabActivity.getTabViewModel();
      String url = request.getUrl().toString();
      D7.b_2.W(url, "toString(...)");
      boolean blocked = model.isBlockedUrl(url);
      url = request.getUrl().toString();
      D7.b_2.W(url, "toString(...)");
      boolean override = false;
      if (StringsKt.startsWith(url, "http", false) && request.isForMainFrame() && !blocked) {
         // The url goes to updateCurrentUrl only while isLoading.b is false, as in onPageFinished.
         if (!tabActivity.getTabViewModel().isLoading.b) {
            WebTabViewModel.updateCurrentUrl(tabActivity.getTabViewModel(), request.getUrl().toString());
         }
      } else {
         override = true;
      }

      return override;
   }
}
