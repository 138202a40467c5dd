package ui.appbar;

import ui.offset.OffsetStateHolder;

/**
 * The app bar's last state: fully expanded (offset 0) and fully collapsed (offset at the scroll
 * range), as set by {@link ui.scroll.AppBarOffsetListener}.
 */
public final class AppBarStateHolder implements OffsetStateHolder {
    public boolean expanded;
    public boolean collapsed;
}
