package app.browser.webtab;

import android.webkit.ServiceWorkerClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.tallelio.videodownloader.ui.browser.galvaVio.VideoDetectionAlgVModel;
import com.tallelio.videodownloader.ui.browser.webTab.WebTabActivity;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.regex.Pattern;

import k3.S_2;

import app.galvavio.MediaType;
import app.detection.ResultHandler;
import app.handlers.UrlResultHandler;
import app.network.MediaTypeDetector;
import app.network.RequestConverter;
import app.proxy.OkHttpProxyClient;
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
      try {
         okHttpRequest = RequestConverter.convert(request);
      } catch (Throwable ignored) {
      }

      Headers headers = okHttpRequest != null ? okHttpRequest.c : null;
      WebTabActivity tabActivity = this.activity;
      OkHttpProxyClient proxyClient = tabActivity.okHttpProxyClient;
      if (proxyClient == null) {
         D7.b_2.c1("okHttpProxyClient");
         throw null;
      }

      MediaType mediaType = MediaTypeDetector.detect(url, headers, proxyClient);
      if (mediaType != MediaType.MPD && mediaType != MediaType.M3U8 && !E9.r_2.y1(url, ".m3u8", false) && !E9.r_2.y1(url, ".mpd", false) && !E9.r_2.y1(url, ".txt", false)) {
         if (mediaType == MediaType.MP4) {
            VideoDetectionAlgVModel viewModel = (VideoDetectionAlgVModel)tabActivity.videoDetectionViewModel.getValue();
            if (okHttpRequest != null) {
               String requestUrl = okHttpRequest.a.i;
               if (E9.r_2.b2(requestUrl, "http", false)) {
                  String path = E9.r_2.l2((String)f8.p_2.r1(E9.r_2.Z1(requestUrl, new String[]{"?"}))).toString();
                  Pattern pattern = Pattern.compile("^(.*\\.(apk|html|xml|ico|css|js|png|gif|json|jpg|jpeg|svg|woff|woff2|m3u8|mpd|ts|php|ttf|otf|eot|cur|webp|bmp|tif|tiff|psd|ai|eps|pdf|doc|docx|xls|xlsx|ppt|pptx|csv|md|rtf|vtt|srt|swf|jar|log|txt))?$");
                  D7.b_2.W(pattern, "compile(...)");
                  D7.b_2.X(path, "input");
                  // Only go on when the path does not end in one of the listed file extensions
                  if (!pattern.matcher(path).find()) {
                     LinkedHashMap headerMap;
                     try {
                        headerMap = f8.x_2.u1(f8.x_2.r1(okHttpRequest.c));
                     } catch (Throwable e) {
                        headerMap = new LinkedHashMap<>();
                     }

                     MediaCheckTask task = new MediaCheckTask(viewModel, requestUrl, headerMap, 9);
                     U7.w_2 source = new U7.d_2(task, 0).h(viewModel.schedulers.io);
                     ResultHandler resultHandler = new ResultHandler();
                     Q7.b_2 emptyConsumer = Q7.e_2.d;
                     U7.h_2 peek = new U7.h_2(source, emptyConsumer, resultHandler);
                     d6.e_2 filter = Q7.e_2.g;
                     L7.f_2 observable = new U7.w_2(peek, filter, 0);
                     UrlResultHandler urlHandler = new UrlResultHandler(path, 1);
                     Q7.a_2 emptyAction = Q7.e_2.c;
                     R7.e_2 observer = new R7.e_2(emptyConsumer);
                     Objects.requireNonNull(observer, "observer is null");

                     try {
                        observable.f(new U7.g_2(observer, emptyConsumer, urlHandler, emptyAction, emptyAction));
                     } catch (NullPointerException e) {
                        throw e;
                     } catch (Throwable e) {
                        S_2.u0(e);
                        D7.b_2.J0(e);
                        NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        wrapped.initCause(e);
                        throw wrapped;
                     }
                  }
               }
            }
         }
      } else {
         LifecycleCoroutineScopeImpl scope = r8.j_2.p(tabActivity);
         N9.d_2 defaultDispatcher = H9.N_2.a;
         com.bumptech.glide.d_2.J(scope, M9.x_2.a, new VideoDetectionJob(okHttpRequest, true, tabActivity, null), 2);
      }

      return super.shouldInterceptRequest(request);
   }
}
