/*
 * Builds the settings screen and routes every row click through one onClick that switches on the
 * view id. The cache row and the logout text open a ConfirmDialog whose bottom-button listener
 * does the actual work. The log-off, version and about rows start other activities, while the
 * agreement and privacy rows open WebViewActivity with a title and content string pair. onResume
 * hides the account-only entries when no user is logged in, and onDestroy shuts down the executor
 * if one is set.
 */
package com.elbeza.write.melonai.control.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.concurrent.ExecutorService;

import app.listener.CacheClearListener;
import app.listener.SettingsLogoutListener;

import androidx.viewbinding.ViewBinding;

import app.binding.SettingsBinding;

import app.util.ToastUtils;

import app.util.StorageUtils;
import app.util.UserPrefs;

import app.dialog.ConfirmDialog;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_VALUE;
    /**
     * Nothing in this class assigns it except onDestroy, which shuts it down when non-null and
     * then clears the reference.
     */
    public ExecutorService executor;
    public String defaultText = StorageUtils.dubbingDir;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427389, null, false);
        // id follows each required view in turn so that a failure reports the first one missing.
        int id = 2131231164;
        LinearLayout aboutLayout = (LinearLayout) ToastUtils.findChildViewById(2131231164, view);
        if (aboutLayout != null) {
            id = 2131231178;
            LinearLayout cacheLayout = (LinearLayout) ToastUtils.findChildViewById(2131231178, view);
            if (cacheLayout != null) {
                id = 2131231225;
                LinearLayout privacyLayout = (LinearLayout) ToastUtils.findChildViewById(2131231225, view);
                if (privacyLayout != null) {
                    id = 2131231226;
                    LinearLayout logOffLayout = (LinearLayout) ToastUtils.findChildViewById(2131231226, view);
                    if (logOffLayout != null) {
                        id = 2131231229;
                        LinearLayout agreementLayout = (LinearLayout) ToastUtils.findChildViewById(2131231229, view);
                        if (agreementLayout != null) {
                            id = 2131231237;
                            LinearLayout versionLayout = (LinearLayout) ToastUtils.findChildViewById(2131231237, view);
                            if (versionLayout != null) {
                                id = 2131231518;
                                if (ToastUtils.findChildViewById(2131231518, view) != null) {
                                    id = 2131231613;
                                    TextView logoutText = (TextView) ToastUtils.findChildViewById(2131231613, view);
                                    if (logoutText != null) {
                                        id = 2131231673;
                                        if (ToastUtils.findChildViewById(2131231673, view) != null) {
                                            id = 2131231676;
                                            if (ToastUtils.findChildViewById(2131231676, view) != null) {
                                                id = 2131231731;
                                                if (ToastUtils.findChildViewById(2131231731, view) != null) {
                                                    // Seven child views are kept; the others are only
                                                    // checked to exist. The root must be a LinearLayout.
                                                    return new SettingsBinding((LinearLayout) view, aboutLayout,
                                                            cacheLayout, privacyLayout, logOffLayout,
                                                            agreementLayout, versionLayout, logoutText);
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
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        ((SettingsBinding) this.binding).cacheLayout.setOnClickListener(this);
        ((SettingsBinding) this.binding).aboutLayout.setOnClickListener(this);
        ((SettingsBinding) this.binding).agreementLayout.setOnClickListener(this);
        ((SettingsBinding) this.binding).privacyLayout.setOnClickListener(this);
        ((SettingsBinding) this.binding).versionLayout.setOnClickListener(this);
        ((SettingsBinding) this.binding).logOffLayout.setOnClickListener(this);
        ((SettingsBinding) this.binding).logoutText.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume rather than once at creation, so returning to this screen after
        // logging out elsewhere hides the entries. Visibility 8 is View.GONE, which also frees the
        // space those entries took.
        if (!UserPrefs.isLoggedIn(this)) {
            ((SettingsBinding) this.binding).logOffLayout.setVisibility(8);
            ((SettingsBinding) this.binding).logoutText.setVisibility(8);
        }
    }

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(2131755389));
    }

    @Override
    public final void initViews() {
    }

    @Override
    public void onClick(View view) {
        String privacyTitle;
        String privacyContent;
        int id = view.getId();
        if (id == 2131231178) {
            // The dialog's text fields are filled before show so it opens with the right texts;
            // clearing happens only when the bottom listener is triggered.
            ConfirmDialog confirmDialog = new ConfirmDialog(this.self);
            confirmDialog.titleText = getResources().getString(2131755128);
            confirmDialog.messageText = getResources().getString(2131755431);
            confirmDialog.cancelText = getResources().getString(2131755119);
            confirmDialog.confirmText = getResources().getString(2131755126);
            confirmDialog.setOnClickBottomListener(new CacheClearListener(this));
            confirmDialog.show();
            return;
        }
        if (id == 2131231226) {
            launchActivity(LogOffActivity.class);
            return;
        }
        if (id == 2131231237) {
            launchActivity(VersionActivity.class);
            return;
        }
        if (id == 2131231164) {
            launchActivity(AboutActivity.class);
            return;
        }
        if (id == 2131231613) {
            // The logout dialog uses the same cancel label resource as the cache dialog but a
            // different title, message and confirm text.
            ConfirmDialog confirmDialog2 = new ConfirmDialog(this.self);
            confirmDialog2.titleText = getResources().getString(2131755266);
            confirmDialog2.messageText = getResources().getString(2131755434);
            confirmDialog2.cancelText = getResources().getString(2131755119);
            confirmDialog2.confirmText = getResources().getString(2131755180);
            confirmDialog2.setOnClickBottomListener(new SettingsLogoutListener(this));
            confirmDialog2.show();
            return;
        }
        // Agreement and privacy only choose a different title and content pair, then share the
        // WebViewActivity call below.
        if (id == 2131231229) {
            privacyTitle = getResources().getString(2131755393);
            privacyContent = getResources().getString(2131755395);
        } else {
            // Any id not handled above returns without doing anything, so no web page opens for an
            // unknown view.
            if (id != 2131231225) {
                return;
            }
            privacyTitle = getResources().getString(2131755377);
            privacyContent = getResources().getString(2131755379);
        }
        WebViewActivity.start2(this.self, privacyTitle, privacyContent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Shutting down lets queued tasks finish without accepting new ones; nulling the field
        // prevents a second shutdown call.
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdown();
            this.executor = null;
        }
    }
}
