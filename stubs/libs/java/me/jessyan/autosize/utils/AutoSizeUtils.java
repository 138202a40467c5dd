// Stand-in for AndroidAutoSize (me.jessyan.autosize.utils.AutoSizeUtils), which is not served: the one member
// the app calls. Screen adaptation itself is not done here.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

/** Unit conversion with the context's display metrics. */
public class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
