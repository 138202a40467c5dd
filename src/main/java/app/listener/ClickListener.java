/*
 * Click handler bound to one adapter position. Kind 0 forwards the click to a BannerAdapter's
 * private click lambda through reflection; every other kind removes that position from an
 * ItemAdapter's items and refreshes the whole list.
 */
package app.listener;

import android.view.View;

import com.youth.banner.adapter.BannerAdapter;

import app.adapter.ItemAdapter;

public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public ClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0:
                final BannerAdapter<?,?> view1 = ((BannerAdapter<?, ?>) target);
                // The served banner keeps this click handler private: lambda$onBindViewHolder$0(data,
                // position, view), which tells the banner's OnBannerListener.
                try {
                    // The lambda is found by its exact name and parameter types on BannerAdapter
                    // itself, so a banner library that names it differently makes this call throw.
                    java.lang.reflect.Method click = BannerAdapter.class.getDeclaredMethod("lambda$onBindViewHolder$0", Object.class, int.class, View.class);
                    click.setAccessible(true);
                    // Arguments follow the lambda's order: the adapter's data for this position,
                    // the position, then the clicked view.
                    click.invoke(view1, view1.getRealData(position), position, v);
                } catch (ReflectiveOperationException e) {
                    // Any lookup or invocation failure is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
                break;
            default:
                final ItemAdapter view = (ItemAdapter) target;
                // The position was fixed when this listener was built; notifyDataSetChanged then
                // rebinds every row.
                view.items.remove(position);
                view.notifyDataSetChanged();
                break;
        }
    }
}
