/*
 * Screen with a logo, four RelativeLayout rows and a record text. createBinding inflates the
 * layout and checks that every required child exists before building AboutActivityBinding.
 * initListeners then attaches a click or long-click listener to six of those views. initData only
 * sets the toolbar title, and initViews does nothing.
 */
package com.elbeza.write.melonai.control.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.ToastUtils;

import databinding.AboutActivityBinding;

import app.dispatch.ClickDispatcher;

import app.listener.AboutClickListener;
import app.listener.AboutLinkClickListener;
import app.listener.AboutVersionLongClickListener;

public class AboutActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflated without a parent, so the returned view is the layout's own root and is not
        // attached to anything yet.
        View view = getLayoutInflater().inflate(2131427356, null, false);
        // id always holds the ID currently being checked, so a failed lookup leaves it naming
        // exactly the missing view. Each nested level is entered only if the lookup before it
        // succeeded.
        int id = 2131231107;
        ImageView logoImage = (ImageView) ToastUtils.findChildViewById(2131231107, view);
        if (logoImage != null) {
            id = 2131231345;
            RelativeLayout websiteLayout = (RelativeLayout) ToastUtils.findChildViewById(2131231345, view);
            if (websiteLayout != null) {
                id = 2131231347;
                RelativeLayout phoneLayout = (RelativeLayout) ToastUtils.findChildViewById(2131231347, view);
                if (phoneLayout != null) {
                    id = 2131231348;
                    RelativeLayout userAgreementLayout = (RelativeLayout) ToastUtils.findChildViewById(2131231348, view);
                    if (userAgreementLayout != null) {
                        id = 2131231349;
                        RelativeLayout privacyLayout = (RelativeLayout) ToastUtils.findChildViewById(2131231349, view);
                        if (privacyLayout != null) {
                            id = 2131231529;
                            // These four TextViews must exist but are not kept; they serve only as
                            // presence checks and are not passed to the binding.
                            if ((TextView) ToastUtils.findChildViewById(2131231529, view) != null) {
                                id = 2131231530;
                                if ((TextView) ToastUtils.findChildViewById(2131231530, view) != null) {
                                    id = 2131231549;
                                    if ((TextView) ToastUtils.findChildViewById(2131231549, view) != null) {
                                        id = 2131231656;
                                        if ((TextView) ToastUtils.findChildViewById(2131231656, view) != null) {
                                            id = 2131231660;
                                            TextView recordText = (TextView) ToastUtils.findChildViewById(2131231660, view);
                                            if (recordText != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // root is cast to LinearLayout, so a layout with
                                                // another root type would throw ClassCastException
                                                // here.
                                                return new AboutActivityBinding((LinearLayout) view, logoImage,
                                                        websiteLayout, phoneLayout, userAgreementLayout,
                                                        privacyLayout, recordText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here: getResourceName turns the stored id into its resource name
        // for the message, and the method throws rather than returning a partial binding.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * binding is cast to AboutActivityBinding, so this relies on it holding what createBinding
     * returned. AboutLinkClickListener and AboutClickListener each serve two views, told apart by
     * their 0 or 1 argument, while ClickDispatcher takes its index first.
     */
    @Override
    public final void initListeners() {
        ((AboutActivityBinding) binding).logoImage.setOnLongClickListener(new AboutVersionLongClickListener(this, 0));
        ((AboutActivityBinding) binding).websiteLayout.setOnClickListener(new AboutLinkClickListener(this, 0));
        ((AboutActivityBinding) binding).phoneLayout.setOnClickListener(new AboutClickListener(this, 0));
        ((AboutActivityBinding) binding).privacyLayout.setOnClickListener(new ClickDispatcher(1, this));
        ((AboutActivityBinding) binding).userAgreementLayout.setOnClickListener(new AboutLinkClickListener(this, 1));
        ((AboutActivityBinding) binding).recordText.setOnClickListener(new AboutClickListener(this, 1));
    }

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(R.string.about));
    }

    @Override
    public final void initViews() {

    }
}
