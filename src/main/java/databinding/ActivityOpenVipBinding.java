/*
 * Holds the VIP purchase screen's views: two payment rows with their selected marks, price and
 * coupon lists, user details and several text labels. The constructor takes eighteen views but
 * fills twenty-two fields. Four fields are second names for views already passed, so writes
 * through either name reach the same widget.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_open_vip: the root view and the child views its users touch.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox cbAgree;
    public final ConstraintLayout rlAlipayOrder;
    public final ConstraintLayout rlWxPayOrder;
    public final ImageView ivAlipaySelected;
    public final ImageView tvCopyId;
    public final ImageView ivHeader;
    public final ImageView ivAvatar;
    public final ImageView ivVipEquity;
    public final ImageView ivWxPaySelected;
    public final RecyclerView rvVipPrice;
    public final RecyclerView rvCoupon;
    public final RecyclerView couponLayout;
    public final TextView tvImmediatePurchase;
    public final TextView tvOpenVip;
    public final TextView tvUserName;
    public final TextView tvUserId;
    public final TextView tvAgreement;
    public final TextView tvConsumerTips;
    public final TextView tvAgreementTips;
    public final TextView tvFeedbackTips;
    public final TextView tvVipTime;

    public ActivityOpenVipBinding(LinearLayout rootView, CheckBox cbAgree, ConstraintLayout rlAlipayOrder, ConstraintLayout rlWxPayOrder, ImageView ivAlipaySelected, ImageView tvCopyId, ImageView ivHeader, ImageView ivVipEquity, ImageView ivWxPaySelected, RecyclerView rvVipPrice, RecyclerView rvCoupon, TextView tvImmediatePurchase, TextView tvUserName, TextView tvAgreement, TextView tvConsumerTips, TextView tvAgreementTips, TextView tvFeedbackTips, TextView tvVipTime) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.rlAlipayOrder = rlAlipayOrder;
        this.rlWxPayOrder = rlWxPayOrder;
        this.ivAlipaySelected = ivAlipaySelected;
        this.tvCopyId = tvCopyId;
        this.ivHeader = ivHeader;
        // ivAvatar is the same ImageView as ivHeader, not a separate view.
        this.ivAvatar = ivHeader;
        this.ivVipEquity = ivVipEquity;
        this.ivWxPaySelected = ivWxPaySelected;
        this.rvVipPrice = rvVipPrice;
        this.rvCoupon = rvCoupon;
        // couponLayout and rvCoupon refer to one RecyclerView, so an adapter set through either
        // name is the adapter of both.
        this.couponLayout = rvCoupon;
        this.tvImmediatePurchase = tvImmediatePurchase;
        // tvOpenVip shares the view of tvImmediatePurchase; text set through one replaces text set
        // through the other.
        this.tvOpenVip = tvImmediatePurchase;
        this.tvUserName = tvUserName;
        // tvUserId is the tvUserName view, so writing an id through it replaces the shown name,
        // and the other way round.
        this.tvUserId = tvUserName;
        this.tvAgreement = tvAgreement;
        this.tvConsumerTips = tvConsumerTips;
        this.tvAgreementTips = tvAgreementTips;
        this.tvFeedbackTips = tvFeedbackTips;
        this.tvVipTime = tvVipTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
