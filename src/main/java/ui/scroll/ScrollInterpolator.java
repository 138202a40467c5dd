/*
 * Static helpers that decide whether a view tree at a touch point can still scroll or be pulled,
 * convert dp to pixels and measure a view's height, plus an Interpolator with two easing curves.
 * canPullUp and canPullDown walk down from a view to the visible child under the point, moving the
 * point into each child's coordinates through isPointInChild. getInterpolation uses viscousScale
 * and viscousOffset, which are computed once at class load.
 */
package ui.scroll;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;

public final class ScrollInterpolator implements Interpolator {

    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static final float viscousScale;

    public static final float viscousOffset;

    public int mode;

    static {
        // viscousScale makes the curve reach 1 at input 1; viscousOffset takes up the float
        // rounding left after scaling, so it stays near 0.
        float f = 1.0f / viscousFluid(1.0f);
        viscousScale = f;
        viscousOffset = 1.0f - (viscousFluid(1.0f) * f);
    }

    public ScrollInterpolator(int i) {
        this.mode = i;
    }

    public static float viscousFluid(float f) {
        // Stretches input 0..1 to 0..8; at 0 the first branch gives 0 - (1 - 1) = 0.
        float f2 = f * 8.0f;
        return f2 < 1.0f ? f2 - (1.0f - ((float) Math.exp((double) (-f2)))) : app.util.MathUtils.scaleOffset(1.0f, (float) Math.exp((double) (1.0f - f2)), 0.63212055f, 0.36787945f);
    }

    public static int toPixels(float f) {
        // Rounds half up for non-negative input: with density 3, 4.2 dp gives 12.6 + 0.5,
        // truncated to 13 pixels.
        return (int) ((density * f) + 0.5f);
    }

    public static boolean canPullUp(View view, PointF pointF, boolean z) {
        // A visible view that can still scroll its content down, canScrollVertically(1), stops the
        // pull at once.
        if (view.canScrollVertically(1) && view.getVisibility() == 0) {
            return false;
        }
        // Descends into the touched child unless the view scrolls by itself.
        if (view instanceof ViewGroup && pointF != null && !(view instanceof AbsListView) && !(view instanceof ScrollView)
                && !(view instanceof ScrollingView) && !(view instanceof WebView) && !(view instanceof NestedScrollingChild)) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF pointF2 = new PointF();
            // Children are scanned from last to first, and only the first one that contains the
            // point is followed.
            while (childCount > 0) {
                childCount--;
                View childAt = viewGroup.getChildAt(childCount);
                if (isPointInChild(viewGroup, childAt, pointF.x, pointF.y, pointF2)) {
                    if ("fixed".equals(childAt.getTag()) || "fixed-top".equals(childAt.getTag())) {
                        return false;
                    }
                    // The point is shifted into the child's coordinates for the recursive call and
                    // shifted back after it, so the caller's PointF ends unchanged.
                    pointF.offset(pointF2.x, pointF2.y);
                    boolean canPull = canPullUp(childAt, pointF, z);
                    pointF.offset(-pointF2.x, -pointF2.y);
                    return canPull;
                }
            }
        }
        // With no hit child, the answer is whether the view can scroll up, or the caller's flag z.
        return view.canScrollVertically(-1) || z;
    }

    public static boolean canPullDown(View view, PointF pointF) {
        if (view.canScrollVertically(-1) && view.getVisibility() == 0) {
            return false;
        }
        if (view instanceof ViewGroup && pointF != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF pointF2 = new PointF();
            while (childCount > 0) {
                childCount--;
                View childAt = viewGroup.getChildAt(childCount);
                if (isPointInChild(viewGroup, childAt, pointF.x, pointF.y, pointF2)) {
                    if ("fixed".equals(childAt.getTag()) || "fixed-bottom".equals(childAt.getTag())) {
                        return false;
                    }
                    pointF.offset(pointF2.x, pointF2.y);
                    boolean canPull = canPullDown(childAt, pointF);
                    pointF.offset(-pointF2.x, -pointF2.y);
                    return canPull;
                }
            }
        }
        // A view with no hit child, or no point, allows the pull.
        return true;
    }

    public static boolean isPointInChild(View view, View view2, float f, float f2, PointF pointF) {
        if (view2.getVisibility() != 0) {
            return false;
        }
        float[] fArr = {f, f2};
        // Maps the point into the child's space by adding the parent's scroll and subtracting the
        // child's position, with no transforms applied. With scrollY 50, child top 200 and y 300,
        // the local y is 150.
        fArr[0] = (((float) view.getScrollX()) - ((float) view2.getLeft())) + fArr[0];
        fArr[1] = (((float) view.getScrollY()) - ((float) view2.getTop())) + fArr[1];
        boolean z = fArr[0] >= 0.0f && fArr[1] >= 0.0f && fArr[0] < ((float) view2.getWidth()) && fArr[1] < ((float) view2.getHeight());
        if (z) {
            // pointF receives the shift between the two spaces, here 150 - 300 = -150, not the
            // local point.
            pointF.set(fArr[0] - f, fArr[1] - f2);
        }
        return z;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Missing layout params default to match-parent width and wrap-content height.
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        // The width spec comes from an unspecified parent spec of size 0. A positive layout height
        // is measured exactly, and any other height is unspecified.
        view.measure(ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width), layoutParams.height > 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824) : View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    // Mode 1 is a quadratic ease-out; other modes follow the viscous fluid curve.
    @Override
    public final float getInterpolation(float f) {
        if (this.mode == 1) {
            // For example, f 0.5 gives 1 - 0.25 = 0.75.
            return 1.0f - ((1.0f - f) * (1.0f - f));
        }
        float b = viscousScale * viscousFluid(f);
        // The offset is added only to positive values, so input 0 still maps to exactly 0.
        return b > 0.0f ? b + viscousOffset : b;
    }

    /**
     * Wider than the set canPullUp skips, because ViewPager and NestedScrollingParent are also counted here.
     */
    public static boolean isScrollableView(View view) {
        return (view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof ScrollingView) || (view instanceof WebView) || (view instanceof NestedScrollingChild)
                || (view instanceof ViewPager) || (view instanceof NestedScrollingParent);
    }
}
