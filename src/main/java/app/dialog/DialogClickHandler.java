/*
 * Routes clicks from several dialog fragments through one listener. The kind code fixed at
 * construction picks a behavior, and owner is cast to the class that kind expects. Most kinds
 * dismiss the owner first and then notify its listener if one is set. Kinds 3 and 6 instead clear
 * a selection, show the default check and pass the empty value to the adapter. An owner of the
 * wrong class throws ClassCastException, and any kind not matched falls to the
 * WithdrawStatusFragment branch.
 */
package app.dialog;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.util.HashMap;

import androidx.fragment.app.DialogFragment;

import databinding.ConfirmBinding;
import app.databinding.OptionDialogBinding;
import app.ui.ExportCallback;
import app.ui.RecordDeleteConfirmCallback;
import app.ui.RecordListFragment;
import app.util.UserPrefs;

public final class DialogClickHandler implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick and never changes after construction.
     */
    public final int kind;
    public final DialogFragment owner;

    public DialogClickHandler(DialogFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The sheet's dismiss runs before the listener, and a missing listener is skipped.
            case 0: {
                MoreActionSheet sheet = (MoreActionSheet) owner;
                sheet.dismiss();
                MoreActionSheet.MoreClickListener listener = sheet.moreClickListener;
                if (listener != null) {
                    listener.onFirstAction();
                }
                return;
            }
            case 1: {
                MoreDialogFragment dialog = (MoreDialogFragment) owner;
                dialog.dismiss();
                MoreDialogFragment.OnMoreClickListener listener = dialog.moreListener;
                if (listener != null) {
                    // Assumes the listener is an ExportCallback. Its fragment and item id seed a
                    // confirmation dialog whose bottom action is an RecordDeleteConfirmCallback for the same
                    // item.
                    ExportCallback callback = (ExportCallback) listener;
                    RecordListFragment fragment = callback.owner;
                    String itemId = callback.text;
                    // The confirmation dialog is built on the fragment's activity, and its title
                    // and both button texts come from string resources before it is shown.
                    TwoButtonDialog confirmDialog = new TwoButtonDialog(fragment.activity);
                    confirmDialog.titleText = fragment.getResources().getString(2131755433);
                    confirmDialog.rightButtonText = fragment.getResources().getString(2131755119);
                    confirmDialog.leftButtonText = fragment.getResources().getString(2131755432);
                    confirmDialog.setOnClickBottomListener(new RecordDeleteConfirmCallback(fragment, itemId));
                    confirmDialog.show();
                }
                return;
            }
            case 2: {
                CouponDialogFragment dialog = (CouponDialogFragment) owner;
                dialog.dismiss();
                CouponDialogFragment.OnClickBottomListener listener = dialog.bottomClickListener;
                if (listener != null) {
                    // The listener must be a MainActivity.CouponClickListener, or this cast throws
                    // ClassCastException.
                    MainActivity.CouponClickListener couponListener = (MainActivity.CouponClickListener) listener;
                    MainActivity activity = couponListener.mainActivity;
                    // 已登录时累计优惠券弹窗次数
                    if (UserPrefs.isLoggedIn(activity)) {
                        // Reads coupon_count, adds one and writes it back, so a stored 2 becomes
                        // 3.
                        int count = UserPrefs.getIntPref(couponListener.mainActivity.self, 0, "coupon_count") + 1;
                        UserPrefs.putIntPref(couponListener.mainActivity.self, count, "coupon_count");
                    }
                    // The analytics event is sent whenever a listener is set, whether the user is
                    // logged in or not, with btnName set to the cancel label.
                    HashMap map = app.util.MapBuilder.of("btnName", "取消");
                    MobclickAgent.onEventObject(BaseApplication.appContext, "new_coupon_dialog_click", map);
                }
                return;
            }
            case 3: {
                NumWordsDialog dialog = (NumWordsDialog) owner;
                // Clears selectedNum and shows the default check, then passes the same empty value
                // to the adapter so its selection matches.
                dialog.selectedNum = "";
                ((ConfirmBinding) dialog.binding).defaultCheck.setVisibility(0);
                dialog.adapter.setSelectedValue(dialog.selectedNum);
                return;
            }
            case 4: {
                ShareDialogFragment dialog = (ShareDialogFragment) owner;
                dialog.dismiss();
                return;
            }
            case 5: {
                PermissionRequester dialog = (PermissionRequester) owner;
                dialog.dismiss();
                PermissionRequester.AgreementListener listener = dialog.listener;
                if (listener != null) {
                    // Runs after dismiss and is skipped when no listener is set.
                    listener.onDisagree();
                }
                return;
            }
            case 6: {
                ToneSelectFragment dialog = (ToneSelectFragment) owner;
                dialog.selectedTone = "";
                ((OptionDialogBinding) dialog.binding).defaultCheck.setVisibility(0);
                // Applies the same reset as kind 3 to the tone list.
                dialog.toneAdapter.setSelectedValue(dialog.selectedTone);
                return;
            }
            case 7: {
                DialogFragment dialog = (WheelPickerFragment) owner;
                dialog.dismiss();
                return;
            }
            default: {
                // Every kind not matched above, including negative values, ends up here.
                DialogFragment dialog = (WithdrawStatusFragment) owner;
                dialog.dismiss();
                return;
            }
        }
    }
}
