// Stand-in for WheelView (com.wx.wheelview.adapter.BaseWheelAdapter), which is not served. The app carries its
// own copy of this adapter's body (app/ui/loop/LoopAdapter, with its own member names); this stand-in is the
// type WheelView takes, declaring the setters WheelView drives under the names that copy uses.
package com.wx.wheelview.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter of a {@link com.wx.wheelview.widget.WheelView}. In loop mode it reports a huge row count and folds
 * positions onto the data; otherwise it pads visibleCount/2 blank rows before and after the data.
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    /** The wheel's data. */
    public abstract void setItems(List<T> items);

    /** Loop mode: rows repeat the data without end. */
    public abstract void setLoop(boolean loop);

    /** Number of rows the wheel shows (odd). */
    public abstract void setVisibleCount(int visibleCount);
}
