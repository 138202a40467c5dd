/*
 * Centered, full-width dialog with a close button and a contact row. Tapping the contact row
 * dismisses the dialog and tries to open a customer service chat through WeChatHelper, using an id
 * and a URL stored in user preferences, then reports the outcome in a toast. Both clicks go
 * through this class's own onClick, which tells the views apart by the same ids that createBinding
 * looks up.
 */
package app.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.BaseFragment;
import com.elbeza.write.melonai.control.base.BaseApplication;
import app.util.ToastUtils;
import databinding.CustomerServiceBinding;
import app.util.WindowUtils;
import app.util.UserPrefs;
import app.util.WeChatHelper;

public final class CustomerServiceDialog extends BaseFragment implements View.OnClickListener {
    @Override // app.base.BaseFragment
    public final void loadData() {
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = -1;
        WindowUtils.applyAttributes(window, attributes, 0);
    }

    @Override
    public final void initListener() {
        ((CustomerServiceBinding) binding).llContact.setOnClickListener(this);
        ((CustomerServiceBinding) binding).ivClose.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View view) {
        // The case values are the ids createBinding resolves for ivClose and llContact, so
        // changing an id in one place needs the same change here; clicks from any other view fall
        // through and do nothing.
        switch (view.getId()) {
            case 2131231092: {
                dismiss();
                return;
            }
            case 2131231227: {
                dismiss();
                // Both preferences default to null when never stored, and the null values are
                // passed on unchanged.
                final String stringPref = UserPrefs.getStringPref(
                        activity, "qy_id", (String) null);
                final String stringPref2 = UserPrefs.getStringPref(
                        activity, "kf_url", (String) null);
                // A true result selects the first toast text and false selects the second; the
                // dialog is already dismissed in both cases.
                if (WeChatHelper.openCustomerServiceChat(
                        activity, BaseApplication.wxAppId, stringPref, stringPref2)) {
                    showToast(getResources().getString(2131755472));
                    return;
                } else {
                    showToast(getResources().getString(2131755479));
                    return;
                }
            }
        }
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(final LayoutInflater inflater, final ViewGroup parent) {
        View view = inflater.inflate(2131427472, parent, false);
        int id = 2131231092;
        ImageView ivClose = (ImageView) ToastUtils.findChildViewById(2131231092, view);
        if (ivClose != null) {
            id = 2131231227;
            LinearLayout llContact = (LinearLayout) ToastUtils.findChildViewById(2131231227, view);
            if (llContact != null) {
                return new CustomerServiceBinding((LinearLayout) view, ivClose, llContact);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {

    }

}
