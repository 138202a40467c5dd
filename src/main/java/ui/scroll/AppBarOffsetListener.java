/*
 * Records into an AppBarStateHolder whether the app bar is fully expanded or fully collapsed, on
 * each offset change.
 */
package ui.scroll;

import com.google.android.material.appbar.AppBarLayout;

import ui.appbar.AppBarStateHolder;
import ui.offset.OffsetStateHolder;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final OffsetStateHolder stateHolder;

    public AppBarOffsetListener(AppBarStateHolder appBarStateHolder) {
        this.stateHolder = appBarStateHolder;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        OffsetStateHolder offsetStateHolder = this.stateHolder;
        boolean expanded = i >= 0;
        // The offset is 0 when expanded and falls as the bar collapses. With a scroll range of
        // 300, an offset of -300 gives collapsed, and -120 gives neither.
        boolean collapsed = appBarLayout.getTotalScrollRange() + i <= 0;
        AppBarStateHolder appBarStateHolder = (AppBarStateHolder) offsetStateHolder;
        appBarStateHolder.expanded = expanded;
        appBarStateHolder.collapsed = collapsed;
    }
}
