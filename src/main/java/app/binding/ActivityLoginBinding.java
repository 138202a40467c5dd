/*
 * Gives the login screen typed access to its root layout and the widgets it uses. The constructor
 * takes eighteen views and fills twenty-four fields, because six fields reuse an argument under a
 * second name.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_login: the root view and the child views its users touch.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * checkBox, agreeCheckBox and cbAgree are one CheckBox, so checking it through any of the
     * three names checks all three.
     */
    public final CheckBox checkBox;
    public final CheckBox agreeCheckBox;
    public final CheckBox cbAgree;
    /**
     * Each of the three EditTexts is stored once, with no second name.
     */
    public final EditText imageCodeEditText;
    public final EditText smsCodeEditText;
    public final EditText phoneEditText;
    /**
     * layoutImageCode is this same Group, so hiding either one hides every view that the Group
     * references.
     */
    public final Group imageCodeGroup;
    public final Group layoutImageCode;
    public final Group otherLoginGroup;
    public final ImageView closeImageView;
    public final ImageView clearPhoneImageView;
    /**
     * ivImageCode holds this same ImageView, so an image set through either name shows in one
     * place.
     */
    public final ImageView imageCodeImageView;
    public final ImageView ivImageCode;
    public final LinearLayout wechatLoginLayout;
    public final TextView subtitleTextView;
    /**
     * getCodeButton holds this same TextView, so a label or click handler set through either name
     * applies to one view.
     */
    public final TextView sendCodeTextView;
    public final TextView getCodeButton;
    /**
     * authView holds this same TextView.
     */
    public final TextView oneClickLoginTextView;
    public final TextView authView;
    public final TextView policyTextView;
    public final TextView loginTextView;
    public final TextView titleTextView;
    public final TextView agreementTextView;

    /**
     * Order matters: the three EditTexts, the three ImageViews and the seven TextViews each arrive
     * in an unbroken same-typed run, so a swapped argument still compiles while storing a
     * different view under each name.
     */
    public ActivityLoginBinding(ConstraintLayout rootView, CheckBox checkBox, EditText imageCodeEditText, EditText smsCodeEditText, EditText phoneEditText, Group imageCodeGroup, Group otherLoginGroup, ImageView closeImageView, ImageView clearPhoneImageView, ImageView imageCodeImageView, LinearLayout wechatLoginLayout, TextView subtitleTextView, TextView sendCodeTextView, TextView oneClickLoginTextView, TextView policyTextView, TextView loginTextView, TextView titleTextView, TextView agreementTextView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.agreeCheckBox = checkBox;
        this.cbAgree = checkBox;
        this.imageCodeEditText = imageCodeEditText;
        this.smsCodeEditText = smsCodeEditText;
        this.phoneEditText = phoneEditText;
        this.imageCodeGroup = imageCodeGroup;
        this.layoutImageCode = imageCodeGroup;
        this.otherLoginGroup = otherLoginGroup;
        this.closeImageView = closeImageView;
        this.clearPhoneImageView = clearPhoneImageView;
        this.imageCodeImageView = imageCodeImageView;
        this.ivImageCode = imageCodeImageView;
        this.wechatLoginLayout = wechatLoginLayout;
        this.subtitleTextView = subtitleTextView;
        this.sendCodeTextView = sendCodeTextView;
        this.getCodeButton = sendCodeTextView;
        this.oneClickLoginTextView = oneClickLoginTextView;
        this.authView = oneClickLoginTextView;
        this.policyTextView = policyTextView;
        this.loginTextView = loginTextView;
        this.titleTextView = titleTextView;
        this.agreementTextView = agreementTextView;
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
