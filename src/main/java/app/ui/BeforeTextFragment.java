/*
 * Shows the text passed in the "beforeText" argument, with a label giving its length once
 * whitespace is removed. onCreate reads the argument, createBinding builds the view holder, and
 * initView fills both text views.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.PermissionFragment;
import app.databinding.ItemBinding;
import app.util.ToastUtils;
import app.util.AppUtils;

public final class BeforeTextFragment extends PermissionFragment {

    public String beforeText;
    public int optimizedLength;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates by raw resource ID and checks each child in turn. id is updated before each
        // lookup, so when one comes back null the exception names exactly the view that was
        // missing.
        View view = inflater.inflate(2131427505, container, false);
        int id = 2131231536;
        TextView contentView = (TextView) ToastUtils.findChildViewById(2131231536, view);
        if (contentView != null) {
            id = 2131231749;
            TextView countView = (TextView) ToastUtils.findChildViewById(2131231749, view);
            if (countView != null) {
                return new ItemBinding((LinearLayout) view, contentView, countView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            beforeText = getArguments().getString("beforeText");
        }
    }

    @Override
    public final void initView() {
        ((ItemBinding) binding).contentText.setText(beforeText);
        // beforeText is still null when onCreate found no arguments or no "beforeText" key, and
        // that null is passed to removeWhitespace as it is.
        String str = AppUtils.removeWhitespace(beforeText);
        optimizedLength = str.length();

        ((ItemBinding) binding).countText.setText("优化前 " + optimizedLength + "字");
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {

    }

}
