/*
 * Shared click handler for two dialog fragments. Type 0 confirms a WheelPickerFragment choice, and
 * any other type dismisses a ShareDialogFragment and asks its listener to share an image.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import app.base.BaseFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final BaseFragment owner;
    public DialogClickListener(BaseFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:{
                // The owner must match the type, because each cast throws ClassCastException
                // otherwise.
                WheelPickerFragment fragment = (WheelPickerFragment) owner;
                // A null or empty selection keeps the picker open and shows a toast asking the
                // user to pick a language first. Otherwise the picker closes before its listener
                // receives the value.
                if (TextUtils.isEmpty(fragment.selectedValue)) {
                    fragment.showToast("请先选择需要翻译的语言");
                } else {
                    fragment.dismiss();
                    if (fragment.pickerListener != null) {
                        fragment.pickerListener.onClickBottomListener(fragment.selectedValue);
                    }
                }
            }
            break;
            default:{
                ShareDialogFragment fragment = (ShareDialogFragment) owner;
                fragment.dismiss();
                if (fragment.listener != null) {
                    fragment.listener.onShareImage();
                }
            }
            break;
        }
    }
}
