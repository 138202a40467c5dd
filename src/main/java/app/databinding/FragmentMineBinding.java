/*
 * Holds the profile screen's views in final fields that the constructor sets once each, with
 * getRoot returning the top-level LinearLayout. Twenty-seven arguments fill twenty-eight fields
 * because noticeView is a second name for noticeLayout. Twelve LinearLayout rows, four ImageViews
 * and six TextViews make up most of the set, beside the notice views, a status bar View and a VIP
 * card View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.view.widget.MarqueeText;

/**
 * View binding for layout fragment_mine: the root view and the child views its users touch.
 */
public final class FragmentMineBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeNoticeView;
    public final ImageView copyIdView;
    public final ImageView avatarView;
    public final ImageView refreshView;
    /**
     * Each of the twelve LinearLayout fields from here to aiWritingLayout has its own parameter;
     * the shared type means argument position alone picks which row lands where.
     */
    public final LinearLayout bindParentLayout;
    public final LinearLayout aiQaLayout;
    public final LinearLayout exchangeVipLayout;
    public final LinearLayout feedbackLayout;
    public final LinearLayout aiDubbingLayout;
    public final LinearLayout popularizeLayout;
    public final LinearLayout consumeRecordLayout;
    public final LinearLayout reportLayout;
    public final LinearLayout serviceLayout;
    public final LinearLayout settingsLayout;
    public final LinearLayout tutorialLayout;
    public final LinearLayout aiWritingLayout;
    /**
     * Typed as the app's MarqueeText, so whoever builds this binding must pass that class, not a
     * plain TextView.
     */
    public final MarqueeText noticeText;
    public final RelativeLayout noticeLayout;
    /**
     * Same RelativeLayout as noticeLayout; hiding either hides the one notice view.
     */
    public final RelativeLayout noticeView;
    public final View statusBarView;
    public final TextView vipButton;
    public final TextView nicknameText;
    public final TextView pointsText;
    public final TextView userIdText;
    public final TextView versionText;
    public final TextView vipHintText;
    /**
     * Declared as plain View, so only View methods are reachable without a cast.
     */
    public final View vipCardView;

    /**
     * Argument order mirrors field order minus noticeView, which is filled from the noticeLayout
     * argument.
     */
    public FragmentMineBinding(LinearLayout rootView, ImageView closeNoticeView, ImageView copyIdView, ImageView avatarView, ImageView refreshView, LinearLayout bindParentLayout, LinearLayout aiQaLayout, LinearLayout exchangeVipLayout, LinearLayout feedbackLayout, LinearLayout aiDubbingLayout, LinearLayout popularizeLayout, LinearLayout consumeRecordLayout, LinearLayout reportLayout, LinearLayout serviceLayout, LinearLayout settingsLayout, LinearLayout tutorialLayout, LinearLayout aiWritingLayout, MarqueeText noticeText, RelativeLayout noticeLayout, View statusBarView, TextView vipButton, TextView nicknameText, TextView pointsText, TextView userIdText, TextView versionText, TextView vipHintText, View vipCardView) {
        this.rootView = rootView;
        this.closeNoticeView = closeNoticeView;
        this.copyIdView = copyIdView;
        this.avatarView = avatarView;
        this.refreshView = refreshView;
        this.bindParentLayout = bindParentLayout;
        this.aiQaLayout = aiQaLayout;
        this.exchangeVipLayout = exchangeVipLayout;
        this.feedbackLayout = feedbackLayout;
        this.aiDubbingLayout = aiDubbingLayout;
        this.popularizeLayout = popularizeLayout;
        this.consumeRecordLayout = consumeRecordLayout;
        this.reportLayout = reportLayout;
        this.serviceLayout = serviceLayout;
        this.settingsLayout = settingsLayout;
        this.tutorialLayout = tutorialLayout;
        this.aiWritingLayout = aiWritingLayout;
        this.noticeText = noticeText;
        this.noticeLayout = noticeLayout;
        this.noticeView = noticeLayout;
        this.statusBarView = statusBarView;
        this.vipButton = vipButton;
        this.nicknameText = nicknameText;
        this.pointsText = pointsText;
        this.userIdText = userIdText;
        this.versionText = versionText;
        this.vipHintText = vipHintText;
        this.vipCardView = vipCardView;
    }

    /**
     * Returns the LinearLayout root, as ViewBinding requires.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
