/*
 * Keeps the root, an EditText, two bind icons and three labels of one inflated layout in final
 * fields; the constructor only stores what it receives.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_user_info: the root view and the child views its users touch.
 */
public final class UserInfoActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText nicknameEdit;
    public final ImageView phoneBindIcon;
    public final ImageView wechatBindIcon;
    public final TextView logoutText;
    public final TextView phoneText;
    public final TextView wechatText;

    /**
     * The two ImageViews and three TextViews share types, and EditText is itself a TextView
     * subclass, so arguments passed in the wrong order compile and bind the wrong view; follow the
     * parameter list exactly.
     */
    public UserInfoActivityBinding(ConstraintLayout rootView, EditText nicknameEdit, ImageView phoneBindIcon, ImageView wechatBindIcon, TextView logoutText, TextView phoneText, TextView wechatText) {
        this.rootView = rootView;
        this.nicknameEdit = nicknameEdit;
        this.phoneBindIcon = phoneBindIcon;
        this.wechatBindIcon = wechatBindIcon;
        this.logoutText = logoutText;
        this.phoneText = phoneText;
        this.wechatText = wechatText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
