/*
 * A WebView subclass that adds no behaviour and only passes the context and XML attributes to the
 * platform constructor.
 */
package com.elbeza.write.melonai.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
