/*
 * Abstract contextual action mode whose ActionModeCallback is told about creation, preparation,
 * item clicks and destruction. Subclasses supply the menu, title, subtitle and custom view. In
 * ContextActionMode, menu selections and invalidate calls are routed through this callback.
 */
package ui.actionmode;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class ActionModeBase {
    public Object tag;
    /**
     * ContextActionMode writes this in setTitleOptional, but its isTitleOptional reads the value
     * back from the view instead.
     */
    public boolean titleOptional;

    /**
     * In ContextActionMode, the result of onActionItemClicked becomes the menu's handled flag, and
     * the result of onPrepareActionMode is ignored.
     */
    public interface ActionModeCallback {
        boolean onActionItemClicked(ActionModeBase actionModeBase, MenuItem menuItem);

        boolean onCreateActionMode(ActionModeBase actionModeBase, MenuBuilder menu);

        void onDestroyActionMode(ActionModeBase actionModeBase);

        boolean onPrepareActionMode(ActionModeBase actionModeBase, MenuBuilder menu);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuBuilder getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    /**
     * In ContextActionMode this reruns onPrepareActionMode on the same menu.
     */
    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    /**
     * The int overloads take a string resource id and resolve it to text.
     */
    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleOptional(boolean optional);
}
