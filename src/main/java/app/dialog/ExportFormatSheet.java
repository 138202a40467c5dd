/*
 * Presents a dialog fragment anchored to the bottom of the screen at full width, with a close
 * control and four format rows. A chosen export type is reported through ExportFormatListener.
 * createBinding inflates the layout and checks each required child, loadData positions the window,
 * and initListener attaches a listener holding this sheet to each control. The caller sets
 * exportListener through setOnExportFormatClickListener. initView and initData do nothing.
 */
package app.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import app.databinding.ExportFormatBinding;
import app.dispatch.ClickDispatcher;
import app.util.WindowUtils;

public final class ExportFormatSheet extends BaseFragment {

    public ExportFormatListener exportListener;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427465, container, false);
        // id is advanced before each lookup, so the exception names the first child that is
        // missing.
        int id = 2131231092;
        ImageView closeImage = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, view);
        if (closeImage != null) {
            id = 2131231209;
            LinearLayout firstFormatLayout = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231209, view);
            if (firstFormatLayout != null) {
                id = 2131231210;
                LinearLayout secondFormatLayout = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231210, view);
                if (secondFormatLayout != null) {
                    id = 2131231211;
                    LinearLayout thirdFormatLayout = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231211, view);
                    if (thirdFormatLayout != null) {
                        id = 2131231231;
                        LinearLayout fourthFormatLayout = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231231, view);
                        if (fourthFormatLayout != null) {
                            id = 2131231713;
                            // This text view is required, but it is not kept in the binding.
                            if ((TextView) app.util.ToastUtils.findChildViewById(2131231713, view) != null) {
                                // The root view must be a FrameLayout for this cast to succeed.
                                return new ExportFormatBinding((FrameLayout) view, closeImage, firstFormatLayout,
                                        secondFormatLayout, thirdFormatLayout, fourthFormatLayout);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so the window spans the full width at the bottom of the screen.
        // getDialog() must be non-null here.
        attrs.width = -1;
        WindowUtils.applyAttributes(window, attrs, 0);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        // The close control and the rows share two listener classes, told apart by the second
        // argument (0 or 1). The second row instead uses a ClickDispatcher with code 29.
        final ExportFormatSheet self = this;
        ((ExportFormatBinding) super.binding).closeImage.setOnClickListener(new ActionClickListener(self, 0));
        ((ExportFormatBinding) super.binding).firstFormatLayout.setOnClickListener(new FormatClickListener(self, 0));
        ((ExportFormatBinding) super.binding).secondFormatLayout.setOnClickListener(new ClickDispatcher(29, self));
        ((ExportFormatBinding) super.binding).thirdFormatLayout.setOnClickListener(new ActionClickListener(self, 1));
        ((ExportFormatBinding) super.binding).fourthFormatLayout.setOnClickListener(new FormatClickListener(self, 1));
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnExportFormatClickListener(ExportFormatListener listener) {
        this.exportListener = listener;
    }

    public interface ExportFormatListener {
        void onExportTypeClick(String type);
    }
}
