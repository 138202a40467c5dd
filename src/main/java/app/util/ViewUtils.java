/*
 * Sets each given view's layout-param height to the shared static viewHeight, which stays 0 until
 * assigned.
 */
package app.util;

import android.view.View;

/**
 * view的高度的重新定义
 */

public final class ViewUtils {
    //全局变量
    public static int viewHeight;

    public static void setViewsHeight(View... views) {
        for (int index = 0; index < views.length; ++index) {
            views[index].getLayoutParams().height = viewHeight;
        }

    }
}
