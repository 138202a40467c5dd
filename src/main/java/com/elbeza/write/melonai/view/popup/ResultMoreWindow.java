/*
 * A popup on the BasePopupWindow library that slides down from the top when shown and back up when
 * dismissed. A click routed to onClick from any of four item ids closes it, and other ids are
 * ignored. MorePopupListener declares copy, delete, share and report callbacks.
 */
package com.elbeza.write.melonai.view.popup;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;

import razerdp.util.animation.AnimationHelper;

import razerdp.basepopup.BasePopupWindow;

public class ResultMoreWindow extends BasePopupWindow implements View.OnClickListener {

    public interface MorePopupListener {
        void onCopy();

        void onDelete();

        void onShare();

        void onReport();
    }

    protected ResultMoreWindow() {
        // The cast makes the null argument resolve to the constructor overload that takes a
        // Dialog.
        super((Dialog) null);
    }

    @Override
    public final Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.FROM_TOP);
        return builder.toShow();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.TO_TOP);
        return builder.toDismiss();
    }

    public void setOnMorePopupListener(MorePopupListener listener) {

    }

    @Override
    public final void onClick(View v) {
        // Raw view ids of the popup's clickable items
        int id = v.getId();
        if (id == 2131231572) {
            dismiss();
        } else if (id == 2131231584) {
            dismiss();
        } else if (id == 2131231585) {
            dismiss();
        } else if (id == 2131231661) {
            dismiss();
        }
    }
}
