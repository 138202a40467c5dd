/*
 * Closes the given coupon dialog when its bottom button is confirmed; every mode value reaches the
 * default branch, so mode does not change the result.
 */
package app.listener;

import app.dialog.CouponDialog;

/**
 * @apiNote 弹框消失监听器
 */
public final class DialogDismissListener implements CouponDialog.BottomClickListener {
    private final int mode;
    private final CouponDialog dialog;

    public DialogDismissListener(CouponDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        switch (mode) {
            default:
                dialog.dismiss();
                break;
        }
    }
}
