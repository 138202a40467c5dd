// Stand-in for WheelView (com.wx.wheelview.widget.WheelView), which is not served: a working wheel picker
// (a ListView that snaps to rows and reports the centre row) with only the members the app calls
// (app/dialog/WheelPickerFragment, app/listener/CallbackDispatcher). Written from the app's callers.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * A vertical wheel of {@code wheelSize} rows: after a scroll it snaps so that one row sits in the centre, and it
 * tells its {@link OnWheelItemSelectedListener} the data position under the centre.
 */
public class WheelView<T> extends ListView {

    /** Look of the wheel. */
    public enum Skin { Common, Holo, None }

    /** Colours (ARGB) and text sizes (sp) of the wheel; -1 keeps the row's own. */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        /** Fill of the centre band (Holo skin). */
        public int holoBackgroundColor = -1;
        /** Lines above and below the centre band (Holo skin). */
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    /** Told the data position (and item) under the centre when it changes. */
    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private int itemHeight = 0;
    private int wheelSize = 3;
    private boolean loop = false;
    private List<T> list;
    private int currentPosition = -1;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private BaseWheelAdapter<T> wheelAdapter;
    private OnWheelItemSelectedListener<T> onWheelItemSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE) {
                View itemView = getChildAt(0);
                if (itemView != null) {
                    float deltaY = itemView.getY();
                    if (deltaY == 0 || itemHeight == 0) {
                        return;
                    }
                    if (Math.abs(deltaY) < itemHeight / 2f) {
                        smoothScrollBy((int) deltaY, 50);
                    } else {
                        smoothScrollBy((int) (itemHeight + deltaY), 50);
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (visibleItemCount != 0) {
                refreshCurrentPosition();
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setScrollingCacheEnabled(false);
        setCacheColorHint(Color.TRANSPARENT);
        setFadingEdgeLength(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setDividerHeight(0);
        setOnScrollListener(scrollListener);
        setWillNotDraw(false);
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        super.setAdapter(adapter);
        this.wheelAdapter = adapter;
        adapter.setVisibleCount(wheelSize);
        adapter.setLoop(loop);
        if (list != null) {
            adapter.setItems(list);
        }
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    /** Rows shown: odd, at least 3. */
    public void setWheelSize(int wheelSize) {
        if (wheelSize < 3 || wheelSize % 2 == 0) {
            throw new IllegalArgumentException("wheel size error , must be 3,5,7,9...");
        }
        this.wheelSize = wheelSize;
        if (wheelAdapter != null) {
            wheelAdapter.setVisibleCount(wheelSize);
        }
        requestLayout();
    }

    public void setLoop(boolean loop) {
        if (loop != this.loop) {
            this.loop = loop;
            setSelection(0);
            if (wheelAdapter != null) {
                wheelAdapter.setLoop(loop);
            }
        }
    }

    public void setWheelData(List<T> list) {
        this.list = list;
        if (wheelAdapter != null) {
            wheelAdapter.setItems(list);
        }
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.onWheelItemSelectedListener = listener;
    }

    /** Puts this data position under the centre (after the pending layout). */
    @Override
    public void setSelection(final int selection) {
        post(new Runnable() {
            @Override
            public void run() {
                WheelView.super.setSelection(getRealPosition(selection));
                refreshCurrentPosition();
            }
        });
    }

    private int getRealPosition(int position) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        if (loop) {
            int d = Integer.MAX_VALUE / 2 / list.size();
            return position + d * list.size() - wheelSize / 2;
        }
        return position;
    }

    /** The data position under the centre, -1 before the first layout. */
    public int getCurrentPosition() {
        return currentPosition;
    }

    private void refreshCurrentPosition() {
        View first = getChildAt(0);
        if (first == null || itemHeight == 0 || list == null || list.isEmpty()) {
            return;
        }
        int firstPosition = getFirstVisiblePosition();
        if (loop && firstPosition == 0) {
            return;
        }
        int position = Math.abs(first.getY()) <= itemHeight / 2f ? firstPosition : firstPosition + 1;
        refreshVisibleItems(position - firstPosition + wheelSize / 2);
        if (loop) {
            position = (position + wheelSize / 2) % list.size();
        }
        if (position < 0 || position >= list.size() || position == currentPosition) {
            return;
        }
        currentPosition = position;
        if (onWheelItemSelectedListener != null) {
            onWheelItemSelectedListener.onItemSelected(position, list.get(position));
        }
    }

    private void refreshVisibleItems(int centreChild) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = findTextView(getChildAt(i));
            if (textView == null) {
                continue;
            }
            boolean selected = i == centreChild;
            int color = selected ? style.selectedTextColor : style.textColor;
            int size = selected ? style.selectedTextSize : style.textSize;
            if (color != -1) {
                textView.setTextColor(color);
            }
            if (size != -1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The wheel is exactly wheelSize rows high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight == 0 && wheelAdapter != null && wheelAdapter.getCount() > 0) {
            View row = wheelAdapter.getView(0, null, this);
            ViewGroup.LayoutParams lp = row.getLayoutParams();
            if (lp != null && lp.height > 0) {
                itemHeight = lp.height;
            } else {
                row.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = row.getMeasuredHeight();
            }
        }
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The Common skin here only fills the background colour, the same as it does for Holo; the
        // WheelView library draws a centre band with shading for the Common skin, and this stub
        // draws nothing more for it.
        if (skin != Skin.None && itemHeight > 0) {
            if (style.backgroundColor != -1) {
                canvas.drawColor(style.backgroundColor);
            }
            if (skin == Skin.Holo) {
                int top = itemHeight * (wheelSize / 2);
                int bottom = top + itemHeight;
                if (style.holoBackgroundColor != -1) {
                    paint.setColor(style.holoBackgroundColor);
                    canvas.drawRect(0, top, getWidth(), bottom, paint);
                }
                if (style.holoBorderColor != -1) {
                    paint.setColor(style.holoBorderColor);
                    canvas.drawRect(0, top, getWidth(), top + 2, paint);
                    canvas.drawRect(0, bottom - 2, getWidth(), bottom, paint);
                }
            }
        }
        super.dispatchDraw(canvas);
    }
}
