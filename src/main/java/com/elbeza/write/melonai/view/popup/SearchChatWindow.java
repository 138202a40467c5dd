/*
 * A popup on the BasePopupWindow library whose configured behaviour is its animation: it slides in
 * from the top when shown and back out to the top when dismissed, each built as a translation with
 * AnimationHelper's builder.
 */
package com.elbeza.write.melonai.view.popup;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;

import razerdp.util.animation.TranslationConfig;
import razerdp.util.animation.AnimationHelper;

import razerdp.basepopup.BasePopupWindow;

public class SearchChatWindow extends BasePopupWindow implements View.OnClickListener {
    @Override
    public final Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.TO_TOP);
        return builder.toDismiss();
    }

    @Override
    public final Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = new AnimationHelper.AnimationBuilder();
        builder.withTranslation(TranslationConfig.FROM_TOP);
        return builder.toShow();
    }

    protected SearchChatWindow() {
        // The cast makes the null argument pick the Dialog constructor overload.
        super((Dialog) null);
    }

    @Override
    public final void onClick(View v) {
        v.getId();
    }

}
