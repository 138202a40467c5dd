/*
 * Shows a bottom sheet with two action rows and forwards taps to a MoreClickListener set by the
 * caller. createBinding checks three children but keeps only two in the binding. The first row
 * gets a DialogClickHandler of kind 0, which dismisses the sheet and then calls onFirstAction. The
 * second row gets a ClickDispatcher with code 27.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.base.BaseBottomSheet;
import app.databinding.MoreActionBinding;
import app.listener.ClickDispatcher;

/**
 * 更多操作
 */
public final class MoreActionSheet extends BaseBottomSheet {
    public MoreClickListener moreClickListener;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427469, container, false);
        // id is advanced before each lookup, so the exception names the first child that is
        // missing.
        int id = 2131231170;
        LinearLayout secondActionLayout = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231170, view);
        if (secondActionLayout != null) {
            id = 2131231175;
            // This child is required, but it is not passed into the binding.
            if ((LinearLayout) app.util.ToastUtils.findChildViewById(2131231175, view) != null) {
                id = 2131231186;
                LinearLayout firstActionLayout = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231186, view);
                if (firstActionLayout != null) {
                    // The root view must be a FrameLayout for this cast to succeed.
                    return new MoreActionBinding((FrameLayout) view, secondActionLayout, firstActionLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        ((MoreActionBinding) super.binding).firstActionLayout.setOnClickListener((DialogClickHandler) new DialogClickHandler(MoreActionSheet.this, 0));

        ((MoreActionBinding) super.binding).secondActionLayout.setOnClickListener((ClickDispatcher) new ClickDispatcher(27, MoreActionSheet.this));
    }

    /**
     * DialogClickHandler reads moreClickListener when the click happens, so the listener can be
     * set at any time before the tap. A null listener makes the first row only dismiss the sheet.
     */
    public void setOnMoreClickListener(MoreClickListener listener) {
        this.moreClickListener = listener;
    }

    public interface MoreClickListener {
        void onFirstAction();
        void onSecondAction();
    }
}
