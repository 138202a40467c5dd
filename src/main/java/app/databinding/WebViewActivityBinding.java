/*
 * Keeps the root, a FrameLayout, a ProgressBar and a web view of one inflated layout in final
 * fields; the constructor stores them unchanged.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.view.widget.CustomWebView;

/**
 * View binding for layout activity_web_view: the root view and the child views its users touch.
 */
public final class WebViewActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout fullscreenContainer;
    public final ProgressBar progressBar;
    public final CustomWebView webView;

    public WebViewActivityBinding(LinearLayout rootView, FrameLayout fullscreenContainer, ProgressBar progressBar, CustomWebView webView) {
        this.rootView = rootView;
        this.fullscreenContainer = fullscreenContainer;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Returns the root typed as LinearLayout, so callers need no cast to use LinearLayout methods
     * on it.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
