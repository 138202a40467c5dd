package app.ui.loop;

import android.content.Context;
import android.view.View;

import com.elbeza.write.melonai.control.base.BaseActivity;

/**
 * description: 文字循环适配器
 */
public final class TextLoopAdapter extends LoopAdapter<String> {
    public Context context;

    public TextLoopAdapter(BaseActivity context) {
        this.context = context;
    }

    /**
     * Reuses convertView when given and builds a new u6.a_2 otherwise; any recycled view passed in
     * must be a u6.a_2 or the cast fails.
     */
    @Override
    public final View bindView(int position, View itemView) {
        u6.a_2 textItemView = (u6.a_2) (itemView == null ? new u6.a_2(context) : itemView);
        textItemView.setText(items.get(position));
        return textItemView;
    }
}
