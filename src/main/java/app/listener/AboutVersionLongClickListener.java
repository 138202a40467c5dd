/*
 * Shows the app's channel identifier as a toast when a version label is long-pressed, with one
 * listener class serving two screens. The int mode chosen at construction picks the branch: 0
 * treats the held activity as an AboutActivity, and any other value treats it as a
 * VersionActivity. The mode passed in must therefore match the activity's real type, or the cast
 * throws.
 */
package app.listener;

import android.view.View;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.AboutActivity;
import com.elbeza.write.melonai.control.activity.VersionActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.ToastUtils;
import app.util.UserPrefs;

public final class AboutVersionLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final BaseActivity activity;

    public AboutVersionLongClickListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) this.activity;
                int i = AboutActivity.DEFAULT_CODE;
                String channel = UserPrefs.getChannel(aboutActivity.self);
                ToastUtils.showToast(aboutActivity, aboutActivity.getResources().getString(R.string.channel_id) + channel);
                // Returning false leaves the long-press unconsumed, so Android may still run other
                // long-click handling for the view.
                return false;
            default:
                VersionActivity versionActivity = (VersionActivity) this.activity;
                int i2 = VersionActivity.DEFAULT_CODE;
                String channel2 = UserPrefs.getChannel(versionActivity.self);
                ToastUtils.showToast(versionActivity, versionActivity.getResources().getString(R.string.channel_id) + channel2);
                return false;
        }
    }
}
