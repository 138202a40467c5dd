/*
 * Shows a web page in a CustomWebView, with the URL and toolbar title read from the intent extras
 * that start2 adds. initData configures the WebView, keeps link navigation inside it through
 * UrlLoadingWebViewClient, and loads the page. A WebChromeClient drives the progress bar and moves
 * fullscreen content into a separate container while changing the requested orientation.
 * onConfigurationChanged then adjusts the window flags for the new orientation, and onDestroy
 * destroys the WebView.
 */
package com.elbeza.write.melonai.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.databinding.WebViewActivityBinding;
import app.util.ToastUtils;

import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.view.widget.CustomWebView;

public class WebViewActivity extends BaseActivity {
   public static final int DEFAULT_CODE = 0;
   /**
    * Starts as an empty string but becomes null if the intent lacks the extra, because
    * getStringExtra returns null for a missing key.
    */
   public String url;
   public String title;

   public WebViewActivity() {
      this.url = "";
      this.title = "";
   }

   /**
    * Puts url and title extras under the keys that initData reads back.
    */
   public static void start2(Context context, String url, String title) {
      Intent intent = new Intent(context, WebViewActivity.class);
      intent.putExtra("url", url);
      intent.putExtra("title", title);
      context.startActivity(intent);
   }

   @Override
   public final androidx.viewbinding.ViewBinding createBinding() {
      // Needs the fullscreen container, progress bar and web view, and keeps all three in the
      // binding.
      View view = this.getLayoutInflater().inflate(2131427408, null, false);
      // Every required child view must exist; otherwise the missing id is reported
      int id = 2131231035;
      FrameLayout fullscreenContainer = (FrameLayout) ToastUtils.findChildViewById(2131231035, view);
      if(fullscreenContainer != null) {
         id = 2131231329;
         ProgressBar progressBar = (ProgressBar) ToastUtils.findChildViewById(2131231329, view);
         if(progressBar != null) {
            id = 2131231796;
            CustomWebView webView = (CustomWebView) ToastUtils.findChildViewById(2131231796, view);
            if(webView != null) {
               return new WebViewActivityBinding((LinearLayout) view, fullscreenContainer, progressBar, webView);
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void initData() {
      Intent intent = this.getIntent();
      if(intent != null) {
         this.url = intent.getStringExtra("url");
         this.title = intent.getStringExtra("title");
      }

      this.setToolbarTitle(this.title);
      // Enables JavaScript, script-opened windows, file access and zoom; the cache and
      // mixed-content modes are passed to WebSettings as numbers.
      WebSettings webSettings = ((WebViewActivityBinding)this.binding).webView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setPluginState(WebSettings.PluginState.ON);
      webSettings.setCacheMode(2);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setUseWideViewPort(true);
      webSettings.setAllowFileAccess(true);
      webSettings.setSupportZoom(true);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setMixedContentMode(0);

      ((WebViewActivityBinding)this.binding).webView.setWebViewClient(new UrlLoadingWebViewClient());
      ((WebViewActivityBinding)this.binding).webView.setWebChromeClient(new WebChromeClient() {
         @Override
         public final void onProgressChanged(WebView view, int newProgress) {
            // Only a value of exactly 100 takes the finished branch; any other value, e.g. 40,
            // shows the bar and sets it to 40.
            if(newProgress == 100) {
               ((WebViewActivityBinding)WebViewActivity.this.binding).progressBar.setVisibility(8);
            } else {
               ((WebViewActivityBinding)WebViewActivity.this.binding).progressBar.setVisibility(0);
               ((WebViewActivityBinding)WebViewActivity.this.binding).progressBar.setProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
         }

         @Override
         public final void onShowCustomView(View view, CustomViewCallback callback) {
            // The custom view replaces the WebView inside fullscreenContainer and the requested
            // orientation becomes 0; onHideCustomView reverses each of these steps.
            WebViewActivity.this.setRequestedOrientation(0);
            ((WebViewActivityBinding)WebViewActivity.this.binding).webView.setVisibility(8);
            ((WebViewActivityBinding)WebViewActivity.this.binding).fullscreenContainer.setVisibility(0);
            ((WebViewActivityBinding)WebViewActivity.this.binding).fullscreenContainer.addView(view);
            super.onShowCustomView(view, callback);
         }

         @Override
         public final void onHideCustomView() {
            WebViewActivity.this.setRequestedOrientation(1);
            ((WebViewActivityBinding)WebViewActivity.this.binding).webView.setVisibility(0);
            ((WebViewActivityBinding)WebViewActivity.this.binding).fullscreenContainer.setVisibility(8);
            ((WebViewActivityBinding)WebViewActivity.this.binding).fullscreenContainer.removeAllViews();
            super.onHideCustomView();
         }
      });
      ((WebViewActivityBinding)this.binding).webView.loadUrl(this.url);
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // Orientations 1 and 2 swap window flags 1024 and 2048 in opposite directions; any other
      // value leaves the flags unchanged.
      switch(newConfig.orientation) {
      case 1:
         this.getWindow().clearFlags(1024);
         this.getWindow().addFlags(2048);
         break;
      case 2:
         this.getWindow().clearFlags(2048);
         this.getWindow().addFlags(1024);
      }

   }

   @Override
   public final void onDestroy() {
      ((WebViewActivityBinding)this.binding).webView.destroy();
      super.onDestroy();
   }

   @Override
   public final void initListeners() {
   }

   @Override
   public final void initViews() {
   }
}
