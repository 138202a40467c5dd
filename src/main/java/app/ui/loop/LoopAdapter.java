/*
 * Base wheel adapter that maps wheel rows onto a list of items. It either repeats the items
 * endlessly or pads both ends with blank rows so the first and last items can reach the centre.
 * Setters change the items, loop mode, visible row count or selection restriction and then notify
 * the wheel. Subclasses only implement bindView, which always receives a real data index. When
 * restriction is on, isEnabled enables only the row showing selectedPosition.
 */
package app.ui.loop;

import android.view.View;
import android.view.ViewGroup;
import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * description: 循环适配器
 *
 * 内含items
 *
 * 根据items生成视图
 */
public abstract class LoopAdapter<T> extends BaseWheelAdapter<T> {

    public List<T> items = null;

    public boolean loop = false;

    public int visibleCount = 3;

    public boolean restrictSelection = false;

    public int selectedPosition = -1;

    public final void setRestrictSelection(boolean restrictSelection) {
        if (restrictSelection != this.restrictSelection) {
            this.restrictSelection = restrictSelection;
            super.notifyDataSetChanged();
        }
    }

    public final void setItems(List<T> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    public final void setLoop(boolean loop) {
        if (loop != this.loop) {
            this.loop = loop;
            super.notifyDataSetChanged();
        }
    }

    public final void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        if (loop) {
            // In loop mode the row count is effectively endless and rows wrap onto items by
            // modulo.
            return Integer.MAX_VALUE;
        } else {
            if (app.util.ToastUtils.isEmpty(items)) {
                return 0;
            } else {// 前后补齐空位，使首尾项也能居中
                // Padding is visibleCount/2 rows before the items; for 5 items and visibleCount 3
                // this gives 7 rows: one blank, five items, one blank.
                return visibleCount + items.size() - 1;
            }
        }
    }

    @Override
    public final Object getItem(int position) {
        Object item = null;
        if (!app.util.ToastUtils.isEmpty(items)) {
            item = items.get(position % items.size());
        }
        return item;
    }

    @Override
    public final long getItemId(int position) {
        return !app.util.ToastUtils.isEmpty(items) ? position % items.size() : position;
    }

    @Override// position为 0 - count-1
    public final View getView(int position, View convertView, ViewGroup parent) {
        int dataPosition;
        if (loop) {
            dataPosition = position % items.size();
        } else {// 非循环的时候，只对有效的位置绑定数据
            // With visibleCount 3 and 5 items, row 0 is blank, rows 1 to 5 map to items 0 to 4,
            // and row 6 is blank.
            dataPosition = position >= visibleCount / 2 && position < visibleCount / 2 + items.size()
                    ? position - visibleCount / 2
                    : -1;
        }
        // Blank rows bind item 0 only to obtain a view, which is made invisible below.
        View itemView = (dataPosition == -1
                ? bindView(0, convertView)
                : bindView(dataPosition, convertView));
        // 对无效数据修改显示
        if (!loop) {
            if (dataPosition == -1) {
                itemView.setVisibility(View.INVISIBLE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
        return itemView;
    }

    public abstract View bindView(int position, View convertView);

    @Override
    public final boolean isEnabled(int position) {
        // With restriction off, isEnabled is false for every row while areAllItemsEnabled reports
        // true.
        if (!restrictSelection) {
            return false;
        }
        if (loop) {
            return position % items.size() == selectedPosition;
        } else {
            // In padded mode the selected item sits visibleCount/2 rows later, so item 2 is at row
            // 3 when visibleCount is 3.
            return position == visibleCount / 2 + selectedPosition;
        }
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return !restrictSelection;
    }

    @Override
    @Deprecated
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    @Deprecated
    public final void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

}
