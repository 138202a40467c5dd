package ui.offset;

/**
 * Receives the app bar's expanded/collapsed state from {@link ui.scroll.AppBarOffsetListener}.
 */
public interface OffsetStateHolder {
}
