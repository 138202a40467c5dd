package app.ui.loop;

import android.content.Context;
import android.view.View;

import com.elbeza.write.melonai.control.base.BaseActivity;
import com.wx.wheelview.widget.WheelItem;

/**
 * description: 文字循环适配器
 */
public final class TextLoopAdapter extends LoopAdapter<String> {
    public Context context;

    public TextLoopAdapter(BaseActivity context) {
        this.context = context;
    }

    /**
     * Reuses convertView when given and builds a new WheelItem otherwise; any recycled view passed in
     * must be a WheelItem or the cast fails.
     */
    @Override
    public final View bindView(int position, View itemView) {
        WheelItem textItemView = (WheelItem) (itemView == null ? new WheelItem(context) : itemView);
        textItemView.setText(items.get(position));
        return textItemView;
    }
}
