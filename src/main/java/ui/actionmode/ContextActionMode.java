/*
 * Action mode backed by an ActionBarContextView. Title, subtitle, custom view and the
 * title-optional flag are read from and written to that view. A MenuBuilder holds the items, and
 * its item selections and mode changes are forwarded to the ActionModeCallback. finish sends an
 * accessibility event and tells the callback that the mode is destroyed, once per instance.
 */
package ui.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextActionMode extends ActionModeBase implements MenuBuilder.Callback {
    public ActionModeCallback callback;
    public Context context;
    public ActionBarContextView contextView;
    public WeakReference<View> customViewRef;
    public boolean finished;
    public MenuBuilder menu;

    /**
     * The menu is built on the context view's own context, while the passed context is used only
     * to resolve string resources in the int overloads of setTitle and setSubtitle.
     */
    public ContextActionMode(Context context, ActionBarContextView actionBarContextView, ActionModeCallback actionModeCallback) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = actionModeCallback;
        MenuBuilder menuBuilder = new MenuBuilder(actionBarContextView.getContext());
        menuBuilder.setDefaultShowAsAction(1);
        this.menu = menuBuilder;
        // Registering this object as the menu's callback is what routes item selections and mode
        // changes to onMenuItemSelected and onMenuModeChange.
        menuBuilder.setCallback(this);
    }

    @Override // ui.actionmode.ActionModeBase
    public void finish() {
        // Nothing in this class resets finished, so later calls return at once and
        // onDestroyActionMode runs at most one time per instance.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.contextView.sendAccessibilityEvent(32);
        this.callback.onDestroyActionMode(this);
    }

    @Override // ui.actionmode.ActionModeBase
    public View getCustomView() {
        // The view is held weakly, so this returns null if none was set or if the view has since
        // been garbage-collected.
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override // ui.actionmode.ActionModeBase
    public MenuBuilder getMenu() {
        return this.menu;
    }

    @Override // ui.actionmode.ActionModeBase
    public MenuInflater getMenuInflater() {
        // A new inflater is built on each call, on the context view's context.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override // ui.actionmode.ActionModeBase
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override // ui.actionmode.ActionModeBase
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override // ui.actionmode.ActionModeBase
    public void invalidate() {
        // The boolean from onPrepareActionMode is discarded; the menu is not rebuilt here.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The callback's return value tells MenuBuilder whether the selection was handled.
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        // The callback prepares the menu again before the overflow menu is shown.
        invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override // ui.actionmode.ActionModeBase
    public boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override // ui.actionmode.ActionModeBase
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null clears the reference as well, so getCustomView then returns null.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override // ui.actionmode.ActionModeBase
    public void setSubtitle(int resId) {
        // The resource is resolved through the constructor's context and then set through the
        // CharSequence overload.
        setSubtitle(this.context.getString(resId));
    }

    @Override // ui.actionmode.ActionModeBase
    public void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override // ui.actionmode.ActionModeBase
    public void setTitleOptional(boolean optional) {
        // The flag is kept in the field and on the view, but isTitleOptional reads only the view.
        this.titleOptional = optional;
        this.contextView.setTitleOptional(optional);
    }

    @Override // ui.actionmode.ActionModeBase
    public void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override // ui.actionmode.ActionModeBase
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }
}
