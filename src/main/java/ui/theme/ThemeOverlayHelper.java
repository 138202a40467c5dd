/*
 * Reads a view's materialThemeOverlay attribute and, when it is set and the context is not already
 * wrapped with it, returns a ContextThemeWrapper carrying that overlay. Any theme attribute from
 * the same attribute set is then applied on top of the overlay. In every other case the given
 * context is returned unchanged.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/** Wraps a context with the theme overlay set through {@code materialThemeOverlay}. */
public final class ThemeOverlayHelper {
  public static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

  public static Context applyThemeOverlay(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    // A resource id of 0 means no overlay was set, which makes the method return the context as it
    // is.
    int themeOverlay = a.getResourceId(0, 0);
    a.recycle();

    // Checking for a wrapper with the same overlay stops repeated calls on an already-wrapped
    // context from adding another identical wrapper.
    boolean wrappedWithSameOverlay =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;
    if (themeOverlay != 0 && !wrappedWithSameOverlay) {
      Context wrappedContext = new ContextThemeWrapper(context, themeOverlay);

      // The theme attributes are read from the original context.
      a = context.obtainStyledAttributes(attrs, themeAttrs);
      int materialThemeResId = a.getResourceId(0, 0);
      int regularThemeResId = a.getResourceId(1, 0);
      a.recycle();

      // The android:theme value (index 0) wins when both attributes are set. Passing true to
      // applyStyle lets its values override those of the overlay.
      int themeResId = materialThemeResId != 0 ? materialThemeResId : regularThemeResId;
      if (themeResId != 0) {
        wrappedContext.getTheme().applyStyle(themeResId, true);
      }
      return wrappedContext;
    }
    return context;
  }
}
