package app.browser.webtab;

import androidx.lifecycle.LifecycleOwnerKt;
import io.reactivex.rxjava3.core.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.webkit.ServiceWorkerClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;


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
      Intrinsics.checkNotNullParameter(request, "request");
      String url = request.getUrl().toString();
      Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
      Request okHttpRequest = null;
      try {
         okHttpRequest = RequestConverter.convert(request);
      } catch (Throwable ignored) {
      }

      Headers headers = okHttpRequest != null ? okHttpRequest.headers() : null;
      WebTabActivity tabActivity = this.activity;
      OkHttpProxyClient proxyClient = tabActivity.okHttpProxyClient;
      if (proxyClient == null) {
         Intrinsics.throwUninitializedPropertyAccessException("okHttpProxyClient");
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
                  Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                  Intrinsics.checkNotNullParameter(path, "input");
                  // Only go on when the path does not end in one of the listed file extensions
                  if (!pattern.matcher(path).find()) {
                     Map headerMap;
                     try {
                        headerMap = MapsKt.toMutableMap(MapsKt.toMap(okHttpRequest.headers()));
                     } catch (Throwable e) {
                        headerMap = new LinkedHashMap<>();
                     }

                     MediaCheckTask task = new MediaCheckTask(viewModel, requestUrl, headerMap, 9);
                     ResultHandler resultHandler = new ResultHandler();
                     UrlResultHandler urlHandler = new UrlResultHandler(path, 1);
                     // Errors are logged and dropped; the path may be checked again once done.
                     Observable.fromCallable(task).subscribeOn(viewModel.schedulers.io)
                             .doOnError(resultHandler).onErrorComplete().doFinally(urlHandler).subscribe();
                  }
               }
            }
         }
      } else {
         LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(tabActivity);
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new VideoDetectionJob(okHttpRequest, true, tabActivity, null));
      }

      return super.shouldInterceptRequest(request);
   }
}
