package com.elbeza.write.melonai.view.popup;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;

import qa.a_2;
import qa.b_2;

import razerdp.basepopup.BasePopupWindow;

public class SearchChatWindow extends BasePopupWindow implements View.OnClickListener {
    @Override
    public final Animation onCreateDismissAnimation() {
        b_2 builder = new b_2();
        builder.a(a_2.q);
        return builder.e();
    }

    @Override
    public final Animation onCreateShowAnimation() {
        b_2 builder = new b_2();
        builder.a(a_2.p);
        return builder.f();
    }

    /**
     * Passes a null Dialog to BasePopupWindow.
     */
    protected SearchChatWindow() {
        super((Dialog) null);
    }

    @Override
    public final void onClick(View v) {
        v.getId();
    }

}
