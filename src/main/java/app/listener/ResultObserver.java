/*
 * Reacts to LiveData values from CreateResultActivity, and the ordinal given at construction picks
 * both the branch and the expected value type. Ordinal 0 expects an ErrorBean, 1 ignores the
 * value, 2 expects a Boolean, and any other ordinal expects a BaseResponse that carries the
 * generated text. Branch 0 and the default branch first re-enable the copy, save and regenerate
 * buttons, so the screen is usable again whether the request failed or returned. Branch 1 handles
 * a finished save by opening MainActivity at position 4 and posting a GotoWorkEvent.
 */
package app.listener;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.AiWriteResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.event.GotoWorkEvent;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;

import app.databinding.ActivityCreateResultBinding;
import org.greenrobot.eventbus.EventBus;
import app.util.ToastUtils;
import app.util.UserPrefs;

public final class ResultObserver implements Observer {

    /**
     * Fixed per instance; 0 to 2 have their own case and every other value takes the default
     * branch.
     */
    public final int ordinal;

    public final CreateResultActivity self;

    public ResultObserver(CreateResultActivity createResultActivity, int ordinal) {
        this.ordinal = ordinal;
        this.self = createResultActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (ordinal) {
            case 0: {
                CreateResultActivity activity = this.self;
                ErrorBean bean = (ErrorBean) obj;
                ((ActivityCreateResultBinding) activity.binding).btnCopy.setEnabled(true);
                ((ActivityCreateResultBinding) activity.binding).btnCopy.setTextColor(activity.getResources().getColor(2131034463));
                ((ActivityCreateResultBinding) activity.binding).btnSave.setEnabled(true);
                ((ActivityCreateResultBinding) activity.binding).btnSave.setTextColor(activity.getResources().getColor(2131034463));
                ((ActivityCreateResultBinding) activity.binding).btnRegenerate.setEnabled(true);
                ((ActivityCreateResultBinding) activity.binding).btnRegenerate.setBackgroundResource(2131165455);
                ToastUtils.showToast(activity, bean.getErrorMsg());
                return;
            }
            case 1: {
                CreateResultActivity activity = this.self;
                ToastUtils.showToast(activity, "保存成功");
                Bundle bundle = new Bundle();
                bundle.putInt("position", 4);
                activity.launchActivityWithBundle(MainActivity.class, bundle);
                // After MainActivity opens at position 4, a GotoWorkEvent(true) is posted on the
                // default EventBus for its subscribers.
                EventBus.getDefault().post(new GotoWorkEvent(true));
                return;
            }
            case 2: {
                CreateResultActivity activity = this.self;
                Boolean enabled = (Boolean) obj;
                // Writing starts again only when the value is true and UserPrefs.isVip holds;
                // otherwise nothing happens.
                if (enabled && UserPrefs.isVip(activity)) {
                    activity.resultViewModel.startWriting(activity);
                }
                return;
            }
            default: {
                CreateResultActivity activity = this.self;
                BaseResponse response = (BaseResponse) obj;
                ((ActivityCreateResultBinding) activity.binding).btnCopy.setEnabled(true);
                ((ActivityCreateResultBinding) activity.binding).btnCopy.setTextColor(activity.getResources().getColor(2131034463));
                ((ActivityCreateResultBinding) activity.binding).btnSave.setEnabled(true);
                ((ActivityCreateResultBinding) activity.binding).btnSave.setTextColor(activity.getResources().getColor(2131034463));
                ((ActivityCreateResultBinding) activity.binding).btnRegenerate.setEnabled(true);
                ((ActivityCreateResultBinding) activity.binding).btnRegenerate.setBackgroundResource(2131165485);
                String rc = response.getRc();
                // rc picks the outcome: "0" shows the text, "1301" opens the VIP dialog, and
                // "1901" hides contentView (8 is GONE) and shows the charge layout and button (0
                // is VISIBLE). Any other code shows a failure toast.
                if ("0".equals(rc)) {
                    AiWriteResponse model = (AiWriteResponse) response.getModel();
                    // A null model gives the failure toast, while a model with empty text gives
                    // the empty-content toast instead.
                    if (model != null) {
                        String text = model.getText();
                        if (!TextUtils.isEmpty(text)) {
                            ((ActivityCreateResultBinding) activity.binding).layoutResult.setVisibility(0);
                            ((ActivityCreateResultBinding) activity.binding).layoutTools.setVisibility(0);
                            ((ActivityCreateResultBinding) activity.binding).contentView.showText(text);
                        } else {
                            ToastUtils.showToast(activity, "生成内容为空");
                        }
                    } else {
                        ToastUtils.showToast(activity, "生成内容失败");
                    }
                } else if ("1301".equals(rc)) {
                    activity.showOpenVipDialog();
                } else if ("1901".equals(rc)) {
                    ((ActivityCreateResultBinding) activity.binding).contentView.setVisibility(8);
                    ((ActivityCreateResultBinding) activity.binding).layoutCharge.setVisibility(0);
                    ((ActivityCreateResultBinding) activity.binding).btnCharge.setVisibility(0);
                } else {
                    ToastUtils.showToast(activity, "生成内容失败");
                }
                return;
            }
        }
    }
}
