/*
 * Reacts to LiveData emissions for the owning OptimizedTextFragment. One class serves four
 * different streams, and the mode passed at construction picks which one. onChanged casts its
 * argument according to that mode, so each instance must be registered only on a stream whose
 * values have the type its mode expects. The error and result paths post a RefreshButtonEvent on
 * the default EventBus, and the save path posts a GotoWorkEvent after starting MainActivity.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.AiWriteResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.event.GotoWorkEvent;
import com.elbeza.write.melonai.bean.event.RefreshButtonEvent;
import com.elbeza.write.melonai.control.activity.MainActivity;

import app.base.PermissionFragment;
import app.binding.CounterfeitBinding;
import org.greenrobot.eventbus.EventBus;

/**
 * Observer used by OptimizedTextFragment for errors, saving and AI writing results.
 */
public final class AiWriteObserver implements Observer {

    /**
     * 0 = error, 1 = save success, 2 = start writing, otherwise = writing result
     */
    public final int mode;
    public final OptimizedTextFragment owner;

    /**
     * The mode is fixed for the life of the instance; any value other than 0, 1 or 2 falls into
     * the result branch.
     */
    public AiWriteObserver(OptimizedTextFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                PermissionFragment permissionFragment = owner;
                ErrorBean errorBean = (ErrorBean) o;
                permissionFragment.showToast(errorBean.getErrorMsg());
                // The same refresh event is posted here and in the result branch, so subscribers
                // get it whether the request failed or finished.
                EventBus.getDefault().post(new RefreshButtonEvent(true));
                return;
            case 1:
                PermissionFragment permissionFragment2 = owner;
                String str = (String) o;
                permissionFragment2.showToast("保存成功");
                Bundle bundle = new Bundle();
                // MainActivity receives the extra key position with value 4, and GotoWorkEvent is
                // posted only after the activity start has been requested.
                bundle.putInt("position", 4);
                permissionFragment2.startActivityWithExtras(MainActivity.class, bundle);
                EventBus.getDefault().post(new GotoWorkEvent(true));
                return;
            case 2:
                OptimizedTextFragment writeFragment2 = owner;
                Boolean start = (Boolean) o;
                // Writing starts only when the value is true and the storage check passes; a false
                // value or missing permission returns with no feedback from this class.
                if (start.booleanValue() && writeFragment2.hasStoragePermission()) {
                    writeFragment2.writeViewModel.startWriting(writeFragment2);
                    return;
                }
                return;
            default:
                OptimizedTextFragment writeFragment22 = owner;
                BaseResponse baseResponse = (BaseResponse) o;
                // The refresh event is posted before rc is inspected, so it fires for every
                // result, including the VIP and 1901 branches.
                EventBus.getDefault().post(new RefreshButtonEvent(true));
                String rc = baseResponse.getRc();
                // The rc comparisons call equals on the literal, so a null rc reaches the final
                // else instead of failing.
                if ("0".equals(rc)) {
                    AiWriteResponse aiWriteResponse = (AiWriteResponse) baseResponse.getModel();
                    if (aiWriteResponse != null) {
                        String text = aiWriteResponse.getText();
                        // With non-empty text, the feedback view and button are made visible (0 is
                        // View.VISIBLE) and the full text goes to the stream view through
                        // setFinalText; a null model and empty text each get their own toast.
                        if (!TextUtils.isEmpty(text)) {
                            ((CounterfeitBinding) writeFragment22.binding).feedbackView.setVisibility(0);
                            ((CounterfeitBinding) writeFragment22.binding).feedbackButton.setVisibility(0);
                            ((CounterfeitBinding) writeFragment22.binding).streamView.setFinalText(text);
                            return;
                        } else {
                            writeFragment22.showToast("生成内容为空");
                            return;
                        }
                    } else {
                        writeFragment22.showToast("生成内容失败");
                        return;
                    }
                } else if ("1301".equals(rc)) {
                    // rc 1301 opens the VIP dialog with no toast, while rc 1901 hides the stream
                    // view (8 is View.GONE) and shows the error and status views.
                    writeFragment22.showOpenVipDialog();
                    return;
                } else if ("1901".equals(rc)) {
                    ((CounterfeitBinding) writeFragment22.binding).streamView.setVisibility(8);
                    ((CounterfeitBinding) writeFragment22.binding).errorView.setVisibility(0);
                    ((CounterfeitBinding) writeFragment22.binding).statusView.setVisibility(0);
                    return;
                } else {
                    // Every other rc, null included, gets the generic failure toast.
                    writeFragment22.showToast("生成内容失败");
                    return;
                }
        }
    }
}
