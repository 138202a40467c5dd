/*
 * Carries the root and thirty-two child views of the popularize screen as final fields, each
 * filled from its own constructor argument with no second names. Code that shows the totals,
 * rates, tabs and entries reaches each widget directly through these fields. The constructor
 * stores the views exactly as passed and checks none of them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_popularize: the root view and the child views its users touch.
 */
public final class ActivityPopularizeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as ConstraintLayout, so only layout and View methods are reachable through this field.
     */
    public final ConstraintLayout shareButton;
    /**
     * allContent, oneLevelContent and twoLevelContent are three separate LinearLayouts, each from
     * its own argument.
     */
    public final LinearLayout allContent;
    public final LinearLayout oneLevelContent;
    public final LinearLayout twoLevelContent;
    public final LinearLayout withdrawEntry;
    /**
     * Stored as its NestedScrollView type, so scroll calls need no cast.
     */
    public final NestedScrollView scrollDownLayout;
    public final TextView commissionFormText;
    /**
     * tabAll, tabOneLevel and tabTwoLevel are plain TextViews; nothing in this binding links them,
     * so any code that marks the chosen tab has to update each one itself.
     */
    public final TextView tabAll;
    public final TextView cashedAmountText;
    public final TextView tabOneLevel;
    public final TextView tabTwoLevel;
    public final TextView cashingAmountText;
    public final TextView incomeEntry;
    public final TextView inviteCountText;
    public final TextView consumeCountText;
    public final TextView cashAmountText;
    /**
     * The rate, commission and percent texts come as a level-one set and a level-two set, each
     * held in its own field.
     */
    public final TextView levelOneRateText;
    public final TextView levelOneCommissionText;
    public final TextView levelOnePercentText;
    public final TextView consumeAmountText;
    public final TextView commissionText;
    public final TextView todayInviteText;
    public final TextView todayCommissionText;
    public final TextView todayConsumeAmountText;
    public final TextView totalIncomeText;
    public final TextView levelTwoRateText;
    public final TextView todayConsumeCountText;
    public final TextView levelTwoCommissionText;
    public final TextView levelTwoPercentText;
    /**
     * These three are typed as plain View, so only View methods, such as visibility and click
     * listeners, are reachable without a cast.
     */
    public final View withdrawRecordEntry;
    public final View enterAccountEntry;
    public final View inviteEntry;

    /**
     * Thirty-three positional arguments, twenty-three of them TextViews in one unbroken run: a
     * swapped pair compiles and quietly puts a figure in the wrong label, so keep the order in
     * step with the field list.
     */
    public ActivityPopularizeBinding(ConstraintLayout rootView, ConstraintLayout shareButton, LinearLayout allContent, LinearLayout oneLevelContent, LinearLayout twoLevelContent, LinearLayout withdrawEntry, NestedScrollView scrollDownLayout, TextView commissionFormText, TextView tabAll, TextView cashedAmountText, TextView tabOneLevel, TextView tabTwoLevel, TextView cashingAmountText, TextView incomeEntry, TextView inviteCountText, TextView consumeCountText, TextView cashAmountText, TextView levelOneRateText, TextView levelOneCommissionText, TextView levelOnePercentText, TextView consumeAmountText, TextView commissionText, TextView todayInviteText, TextView todayCommissionText, TextView todayConsumeAmountText, TextView totalIncomeText, TextView levelTwoRateText, TextView todayConsumeCountText, TextView levelTwoCommissionText, TextView levelTwoPercentText, View withdrawRecordEntry, View enterAccountEntry, View inviteEntry) {
        this.rootView = rootView;
        this.shareButton = shareButton;
        this.allContent = allContent;
        this.oneLevelContent = oneLevelContent;
        this.twoLevelContent = twoLevelContent;
        this.withdrawEntry = withdrawEntry;
        this.scrollDownLayout = scrollDownLayout;
        this.commissionFormText = commissionFormText;
        this.tabAll = tabAll;
        this.cashedAmountText = cashedAmountText;
        this.tabOneLevel = tabOneLevel;
        this.tabTwoLevel = tabTwoLevel;
        this.cashingAmountText = cashingAmountText;
        this.incomeEntry = incomeEntry;
        this.inviteCountText = inviteCountText;
        this.consumeCountText = consumeCountText;
        this.cashAmountText = cashAmountText;
        this.levelOneRateText = levelOneRateText;
        this.levelOneCommissionText = levelOneCommissionText;
        this.levelOnePercentText = levelOnePercentText;
        this.consumeAmountText = consumeAmountText;
        this.commissionText = commissionText;
        this.todayInviteText = todayInviteText;
        this.todayCommissionText = todayCommissionText;
        this.todayConsumeAmountText = todayConsumeAmountText;
        this.totalIncomeText = totalIncomeText;
        this.levelTwoRateText = levelTwoRateText;
        this.todayConsumeCountText = todayConsumeCountText;
        this.levelTwoCommissionText = levelTwoCommissionText;
        this.levelTwoPercentText = levelTwoPercentText;
        this.withdrawRecordEntry = withdrawRecordEntry;
        this.enterAccountEntry = enterAccountEntry;
        this.inviteEntry = inviteEntry;
    }

    /**
     * Narrows ViewBinding's View return to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
