/*
 * Click handler for the About screen that launches WebViewActivity. The mode fixed at construction
 * picks which pair of string resources is read. The held AboutActivity supplies both the resources
 * and the launch context through its self field.
 */
package app.listener;

import android.view.View;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.AboutActivity;
import com.elbeza.write.melonai.control.activity.WebViewActivity;

/**
 * Mode 0 opens the user service page and any other mode the privacy agreement page. Each opens in
 * WebViewActivity with a URL and title taken from string resources.
 */
public final class AboutLinkClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch. Every other value, negatives included, falls through to the
     * default branch.
     */
    public final int mode;
    public final AboutActivity activity;

    public AboutLinkClickListener(AboutActivity aboutActivity, int i) {
        this.mode = i;
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AboutActivity aboutActivity = this.activity;
                int i = AboutActivity.DEFAULT_CODE;
                String string = aboutActivity.getResources().getString(R.string.user_service_url);
                String string2 = aboutActivity.getResources().getString(R.string.wb_user_service);
                // The arguments go in the order context, URL, title, the same order in which the
                // two strings were read above.
                WebViewActivity.start2(aboutActivity.self, string, string2);
                return;
            default:
                AboutActivity aboutActivity2 = this.activity;
                int i2 = AboutActivity.DEFAULT_CODE;
                // Same three steps as case 0, with the privacy resource pair in place of the user
                // service pair.
                String string3 = aboutActivity2.getResources().getString(R.string.pravicy_agreement_url);
                String string4 = aboutActivity2.getResources().getString(R.string.wb_privacy_agreement);
                WebViewActivity.start2(aboutActivity2.self, string3, string4);
                return;
        }
    }
}
