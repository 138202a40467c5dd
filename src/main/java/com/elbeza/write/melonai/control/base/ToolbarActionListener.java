package com.elbeza.write.melonai.control.base;

import android.view.View;

/**
 * Click on the toolbar's action text set by BaseActivity.setToolbarTitleAndAction: hands the tap
 * to the screen's onLoginHook().
 */
public final class ToolbarActionListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;
    public final String action;

    public ToolbarActionListener(int type, BaseActivity activity, String action) {
        this.type = type;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        activity.onLoginHook();
    }
}
