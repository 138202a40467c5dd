package s7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_popularize: the root view and the child views its users touch.
 */
public final class PopularizeBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout shareButton;
    public final LinearLayout allContent;
    public final LinearLayout oneLevelContent;
    public final LinearLayout twoLevelContent;
    public final LinearLayout withdrawEntry;
    public final NestedScrollView scrollDownLayout;
    public final TextView h;
    public final TextView tabAll;
    public final TextView j;
    public final TextView tabOneLevel;
    public final TextView tabTwoLevel;
    public final TextView popularizeButton;
    public final TextView m;
    public final TextView incomeEntry;
    public final TextView o;
    public final TextView inviteCountText;
    public final TextView consumeCountText;
    public final TextView q;
    public final TextView r;
    public final TextView s;
    public final TextView t;
    public final TextView consumeAmountText;
    public final TextView commissionText;
    public final TextView todayInviteText;
    public final TextView todayCommissionText;
    public final TextView todayConsumeAmountText;
    public final TextView z;
    public final TextView A;
    public final TextView todayConsumeCountText;
    public final TextView C;
    public final TextView D;
    public final View withdrawRecordEntry;
    public final View enterAccountEntry;
    public final View inviteEntry;

    public PopularizeBinding2(ConstraintLayout rootView, ConstraintLayout shareButton, LinearLayout allContent, LinearLayout oneLevelContent, LinearLayout twoLevelContent, LinearLayout withdrawEntry, NestedScrollView scrollDownLayout, TextView h, TextView tabAll, TextView j, TextView tabOneLevel, TextView tabTwoLevel, TextView m, TextView incomeEntry, TextView o, TextView consumeCountText, TextView q, TextView r, TextView s, TextView t, TextView consumeAmountText, TextView commissionText, TextView todayInviteText, TextView todayCommissionText, TextView todayConsumeAmountText, TextView z, TextView A, TextView todayConsumeCountText, TextView C, TextView D, View withdrawRecordEntry, View enterAccountEntry, View inviteEntry) {
        this.rootView = rootView;
        this.shareButton = shareButton;
        this.allContent = allContent;
        this.oneLevelContent = oneLevelContent;
        this.twoLevelContent = twoLevelContent;
        this.withdrawEntry = withdrawEntry;
        this.scrollDownLayout = scrollDownLayout;
        this.h = h;
        this.tabAll = tabAll;
        this.j = j;
        this.tabOneLevel = tabOneLevel;
        this.tabTwoLevel = tabTwoLevel;
        this.popularizeButton = tabTwoLevel;
        this.m = m;
        this.incomeEntry = incomeEntry;
        this.o = o;
        this.inviteCountText = o;
        this.consumeCountText = consumeCountText;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.consumeAmountText = consumeAmountText;
        this.commissionText = commissionText;
        this.todayInviteText = todayInviteText;
        this.todayCommissionText = todayCommissionText;
        this.todayConsumeAmountText = todayConsumeAmountText;
        this.z = z;
        this.A = A;
        this.todayConsumeCountText = todayConsumeCountText;
        this.C = C;
        this.D = D;
        this.withdrawRecordEntry = withdrawRecordEntry;
        this.enterAccountEntry = enterAccountEntry;
        this.inviteEntry = inviteEntry;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
