/*
 * Makes a WebView load each link it navigates to itself rather than handing the URL elsewhere.
 */
package com.elbeza.write.melonai.control.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadingWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
