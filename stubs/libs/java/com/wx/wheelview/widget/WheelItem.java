// Stand-in for WheelView (com.wx.wheelview.widget.WheelItem), which is not served: the text row the app's
// wheel adapter (app/ui/loop/TextLoopAdapter) builds.
package com.wx.wheelview.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** One row of a wheel: a centred single-line text, 45dp high. */
public class WheelItem extends FrameLayout {

    private final TextView textView;

    public WheelItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (45 * context.getResources().getDisplayMetrics().density + 0.5f)));
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xff000000);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
