/*
 * A ScrollView whose single child can be pulled past the top or bottom edge and springs back on
 * release. dispatchTouchEvent checks on each down whether the view sits at an edge, shifts the
 * child by half the finger distance while pulling away from that edge, and on up returns it to
 * originalRect, the bounds recorded by onLayout. The edge and dragging flags carry state between
 * these events. Every event still reaches ScrollView's own handling.
 */
package com.elbeza.write.melonai.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {
    /**
     * 滚动的视图，即ScrollView中的唯一子视图
     */
    public View contentView;

    /**
     * 手指按下时的屏幕纵坐标
     */
    public float touchStartY;

    /**
     * 用于记录正常的布局位置
     */
    public Rect originalRect = new Rect();

    /**
     * ScrollView是否滚动到顶部
     */
    public boolean atTop = false;

    /**
     * ScrollView是否滚动到底部
     */
    public boolean atBottom = false;

    /**
     * 是否开启回弹动画
     */
    public boolean isDragging = false;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 判断是否滚动到顶部
                if (!atTop && !atBottom) {
                    // A move with neither flag set re-checks the edges and resets the start point,
                    // so a scroll that reaches an edge mid-gesture measures its pull from there;
                    // content shorter than the view counts as both top and bottom.
                    atTop = getScrollY() == 0 || contentView.getHeight() < getScrollY() + getHeight();
                    atBottom = contentView.getHeight() <= getScrollY() + getHeight();
                    touchStartY = event.getY();
                } else {
                    // distance是手指纵坐标在垂直方向上移动的像素
                    int distance = (int) (event.getY() - touchStartY);
                    boolean willScroll = false;
                    // Only pulls away from an edge move the child: down at the top, up at the
                    // bottom, or either way when both flags are set.
                    if ((atTop && distance > 0) || (atBottom && distance < 0) ||
                            (atBottom && atTop)) {
                        willScroll = true;
                    }
                    if (willScroll) {
                        // 实现一个滚动速度递减的特性
                        final int moveLength = (int) (distance * 0.5f);
                        contentView.layout(originalRect.left,originalRect.top + moveLength, originalRect.right,
                                originalRect.bottom + moveLength);
                        isDragging = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // 开始回滚的动画，并在布局调整到正常位置时停止
                    TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
                    animation.setDuration(300);
                    contentView.startAnimation(animation);
                    // The layout snaps back at once while the 300 ms animation draws the return.
                    contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
                    atTop = false;
                    atBottom = false;
                    // 重置标识符
                    isDragging = false;

                }

                break;
            case MotionEvent.ACTION_DOWN:
                atTop = getScrollY() == 0 || contentView.getHeight() < getScrollY() + getHeight();
                atBottom = contentView.getHeight() <= getScrollY() + getHeight();
                touchStartY = event.getY();
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onFinishInflate() {
        // With no child, contentView stays null and all touches go straight to ScrollView.
        if (getChildCount() > 0) {
            // ScrollView只能有一个根布局
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }
        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
    }
}
