/*
 * Forwards script injection into a WebView to webbridge.OmidSessionBridge, either plainly or with
 * a set of origins and a callback passed through unchanged.
 */
package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import java.util.Set;

public class i_2 {
    public void a(WebView webView, String js) {
        webbridge.OmidSessionBridge.injectScript(webView, js);
    }

    public void a(WebView webView, String js, Set<String> origins, webbridge.OmidInjectionCallback callback) {
        webbridge.OmidSessionBridge.injectScriptWithCallback(webView, js, origins, callback);
    }
}
