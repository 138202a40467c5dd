/*
 * A RecyclerView whose rows can be swiped left to reveal a menu. A row qualifies when it is a
 * ViewGroup with exactly two children, the second being the menu whose width becomes maxOffset,
 * the farthest the row may scroll. onInterceptTouchEvent picks the touched row on down and claims
 * a mostly horizontal drag. onTouchEvent scrolls that row and on release gives the snap open or
 * shut to the Scroller, which computeScroll applies to openedItem each frame. Touching another row
 * starts closing the open one.
 */
package com.elbeza.write.melonai.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    public int touchSlop;
    public int lastX;
    public int downX;
    public int downY;
    public Scroller scroller;
    /**
     * Menu width of the touched row in pixels, or -1 for a row without two children; swiping needs
     * it above 0.
     */
    public int maxOffset;
    public boolean isSliding;
    public ViewGroup touchedItem;
    /**
     * Row that computeScroll applies the Scroller's animation to; set to the touched row on each
     * swipe release.
     */
    public ViewGroup openedItem;
    public VelocityTracker velocityTracker;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scroller = new Scroller(getContext());
    }

    @Override
    public final void computeScroll() {
        if (scroller.computeScrollOffset()) {
            ViewGroup moveItem = openedItem;
            boolean visible = true;
            // When the animated row is outside the visible range of a LinearLayoutManager, the
            // animation is aborted and the row jumps to the final position instead of stepping.
            if (getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int position = layoutManager.getPosition(moveItem);
                if (position < firstVisibleItemPosition || position > lastVisibleItemPosition) {
                    visible = false;
                }
            }
            if (visible) {
                openedItem.scrollTo(scroller.getCurrX(), 0);
                invalidate();
            } else {
                scroller.abortAnimation();
                openedItem.scrollTo(scroller.getFinalX(), 0);
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                downY = y;
                lastX = x;
                // findChildViewUnder gives null over empty space, and rows must be ViewGroups for
                // the cast to hold.
                touchedItem = (ViewGroup) findChildViewUnder(x, y);
                if (openedItem != null && openedItem != touchedItem) {
                    if (openedItem.getScrollX() != 0) {
                        scroller.startScroll(openedItem.getScrollX(), 0, -openedItem.getScrollX(), 0, 500);
                        invalidate();
                    }
                }
                // Example: a row whose menu is 240 px wide gives maxOffset 240.
                if (touchedItem != null && touchedItem.getChildCount() == 2) {
                    maxOffset = touchedItem.getChildAt(1).getWidth();
                } else {
                    maxOffset = -1;
                    // 滑动菜单的宽度不能为0
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Velocities are in pixels per second. A swipe starts when x speed is at least 500
                // and beats y speed, or when the x distance passes the slop and exceeds the y
                // distance, and only if the row has a menu and the list is idle. Example: dx 30,
                // dy 10, slop 16 starts one.
                velocityTracker.computeCurrentVelocity(1000);
                int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                int dx = Math.abs(x - downX);
                int dy = Math.abs(y - downY);
                if (((Math.abs(xVelocity) >= 500 && xVelocity > yVelocity) ||
                        (dx > dy && dx > touchSlop)) && maxOffset > 0 &&
                        getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    isIntercept = true;
                }
                // Returning true takes the gesture from the row's children, so later moves arrive
                // in onTouchEvent.
                if (isIntercept) {
                    isSliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The tracker is recycled here too, because a gesture that stays with a child
                // never reaches onTouchEvent.
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                if (openedItem != null && openedItem.getScrollX() != 0) {
                    openedItem.scrollTo(0, 0);
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSliding) {
                    int dx = lastX - x;
                    // A finger moving left gives a positive step that reveals the menu. A step
                    // that would leave 0..maxOffset is dropped whole, not clamped. Example:
                    // scrollX 230, maxOffset 240, step 15 would reach 245, so the row stays at
                    // 230.
                    if (touchedItem.getScrollX() + dx >= 0 && (touchedItem.getScrollX() + dx <= maxOffset)) {
                        touchedItem.scrollBy(dx, 0);
                    }
                    lastX = x;
                    return true;
                } else {
                    // Moves that were never intercepted, such as when no child took the down
                    // event, get the same swipe test and start sliding here.
                    velocityTracker.computeCurrentVelocity(1000);
                    int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                    int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                    int dx = Math.abs(x - downX);
                    int dy = Math.abs(y - downY);
                    if (((Math.abs(xVelocity) >= 500 && xVelocity > yVelocity) ||
                            (dx > dy && dx > touchSlop)) && maxOffset > 0 &&
                            getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        int delta = lastX - x;
                        if (touchedItem.getScrollX() + delta >= 0 && (touchedItem.getScrollX() + delta
                                <= maxOffset)) {
                            touchedItem.scrollBy(delta, 0);
                        }
                        lastX = x;
                        isSliding = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isSliding) {
                    // An unfinished animation jumps to its end first so the new snap starts from a
                    // settled offset.
                    if (!scroller.isFinished()) {
                        // 停止上次上一次未结束的滚动
                        scroller.abortAnimation();
                        openedItem.scrollTo(scroller.getFinalX(), 0);
                    }
                    isSliding = false;
                    openedItem = touchedItem;
                    velocityTracker.computeCurrentVelocity(1000);
                    // A rightward flick of at least 500 px/s closes the row and a leftward one
                    // opens it fully. Slower releases open past half the menu width and close
                    // otherwise, and the duration in ms equals the distance. Example: maxOffset
                    // 240, scrollX 150, slow release: 150 > 120, so it scrolls 90 px more over 90
                    // ms.
                    if (velocityTracker.getXVelocity() >= 500) {
                        // 根据滑动的速度来决定向左或向右滑动
                        int delta = openedItem.getScrollX();
                        scroller.startScroll(openedItem.getScrollX(), 0, -delta, 0, Math.abs(delta));
                    } else if (velocityTracker.getXVelocity() <= -500) {
                        int delta = maxOffset - openedItem.getScrollX();
                        scroller.startScroll(openedItem.getScrollX(), 0, delta, 0, Math.abs(delta));
                    } else if (openedItem.getScrollX() > (maxOffset / 2)) {
                        int delta = maxOffset - openedItem.getScrollX();
                        scroller.startScroll(openedItem.getScrollX(), 0, delta, 0, Math.abs(delta));
                    } else {
                        int delta = openedItem.getScrollX();
                        scroller.startScroll(openedItem.getScrollX(), 0, -delta, 0, Math.abs(delta));
                    }
                    invalidate();
                } else if (openedItem != null && openedItem.getScrollX() != 0) {
                    scroller.startScroll(openedItem.getScrollX(), 0, -openedItem.getScrollX(), 0, 500);
                    invalidate();
                }
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

}
