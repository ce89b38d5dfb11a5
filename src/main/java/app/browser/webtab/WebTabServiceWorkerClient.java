/*
 * Watches requests that service workers make inside the browser tab and routes media to detection
 * without answering any request itself. Each request is converted to an OkHttp Request and its
 * media type detected from URL, headers and the activity's proxy client. Stream manifests start a
 * VideoDetectionJob on the main dispatcher; MP4 requests run a background MediaCheckTask through
 * RxJava after URLs that look like other file types are filtered out.
 */
package app.browser.webtab;

import android.webkit.ServiceWorkerClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.galvavio.MediaType;
import app.detection.ResultHandler;
import app.handlers.UrlResultHandler;
import app.network.MediaTypeDetector;
import app.network.RequestConverter;
import app.network.OkHttpProxyClient;
import app.tasks.MediaCheckTask;

import okhttp3.Headers;
import okhttp3.Request;

public final class WebTabServiceWorkerClient extends ServiceWorkerClient {
   public final WebTabActivity activity;

   public WebTabServiceWorkerClient(WebTabActivity activity) {
      this.activity = activity;
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
      D7.b_2.X(request, "request");
      String url = request.getUrl().toString();
      D7.b_2.W(url, "toString(...)");
      Request okHttpRequest = null;
      // A request that cannot be converted leaves okHttpRequest null; detection then works from
      // the URL alone and the MP4 branch is skipped.
      try {
         okHttpRequest = RequestConverter.convert(request);
      } catch (Throwable ignored) {
      }

      Headers headers = okHttpRequest != null ? okHttpRequest.headers() : null;
      WebTabActivity tabActivity = this.activity;
      OkHttpProxyClient proxyClient = tabActivity.okHttpProxyClient;
      if (proxyClient == null) {
         D7.b_2.c1("okHttpProxyClient");
         throw null;
      }

      MediaType mediaType = MediaTypeDetector.detect(url, headers, proxyClient);
      if (mediaType != MediaType.MPD && mediaType != MediaType.M3U8 && !StringsKt.contains(url, ".m3u8", false) && !StringsKt.contains(url, ".mpd", false) && !StringsKt.contains(url, ".txt", false)) {
         if (mediaType == MediaType.MP4) {
            VideoDetectionAlgVModel viewModel = (VideoDetectionAlgVModel)tabActivity.videoDetectionViewModel.getValue();
            if (okHttpRequest != null) {
               String requestUrl = okHttpRequest.url().toString();
               if (StringsKt.startsWith(requestUrl, "http", false)) {
                  String path = StringsKt.trim((String)CollectionsKt.first(StringsKt.split(requestUrl, new String[]{"?"}, false, 0))).toString();
                  Pattern pattern = Pattern.compile("^(.*\\.(apk|html|xml|ico|css|js|png|gif|json|jpg|jpeg|svg|woff|woff2|m3u8|mpd|ts|php|ttf|otf|eot|cur|webp|bmp|tif|tiff|psd|ai|eps|pdf|doc|docx|xls|xlsx|ppt|pptx|csv|md|rtf|vtt|srt|swf|jar|log|txt))?$");
                  D7.b_2.W(pattern, "compile(...)");
                  D7.b_2.X(path, "input");
                  // Only go on when the path does not end in one of the listed file extensions
                  if (!pattern.matcher(path).find()) {
                     LinkedHashMap headerMap;
                     try {
                        // The headers are copied into a mutable map; if that copy fails the task
                        // still runs with no headers.
                        headerMap = new LinkedHashMap(MapsKt.toMap(okHttpRequest.headers()));
                     } catch (Throwable e) {
                        headerMap = new LinkedHashMap<>();
                     }

                     MediaCheckTask task = new MediaCheckTask(viewModel, requestUrl, headerMap, 9);
                     // fromCallable defers the task until subscription and runs it on the view
                     // model's io scheduler, off the calling thread.
                     io.reactivex.rxjava3.core.Observable source = io.reactivex.rxjava3.core.Observable.fromCallable(task).subscribeOn(viewModel.schedulers.io);
                     ResultHandler resultHandler = new ResultHandler();
                     io.reactivex.rxjava3.functions.Consumer emptyConsumer = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
                     io.reactivex.rxjava3.core.Observable peek = source.doOnError(resultHandler);
                     io.reactivex.rxjava3.functions.Predicate filter = io.reactivex.rxjava3.internal.functions.Functions.alwaysTrue();
                     // Errors reach ResultHandler first and are then turned into plain completion,
                     // so a failed check never reaches the error consumer.
                     io.reactivex.rxjava3.core.Observable observable = peek.onErrorComplete(filter);
                     UrlResultHandler urlHandler = new UrlResultHandler(path, 1);
                     io.reactivex.rxjava3.functions.Action emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                     io.reactivex.rxjava3.functions.Consumer observer = emptyConsumer;
                     Objects.requireNonNull(observer, "observer is null");

                     try {
                        // Emitted values are ignored; doFinally runs UrlResultHandler with the
                        // path after completion, error or disposal.
                        observable.doFinally(urlHandler).subscribe(observer, emptyConsumer, emptyAction);
                     } catch (NullPointerException e) {
                        // Same shape as RxJava's own subscribe: NullPointerException passes
                        // through, fatal errors are rethrown, and others go to RxJavaPlugins
                        // before being wrapped in one.
                        throw e;
                     } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        RxJavaPlugins.onError(e);
                        NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        wrapped.initCause(e);
                        throw wrapped;
                     }
                  }
               }
            }
         }
      } else {
         LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(tabActivity);
         // okHttpRequest may be null here; VideoDetectionJob then does nothing.
         BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new VideoDetectionJob(okHttpRequest, true, tabActivity, null));
      }

      // ServiceWorkerClient's default answer is null, so the WebView loads every request itself.
      return super.shouldInterceptRequest(request);
   }
}
