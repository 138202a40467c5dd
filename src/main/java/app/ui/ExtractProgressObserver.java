package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.AsyncProcessResponse;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

import app.common.CommonUtils2;
import app.listener2.EventDispatcher;
import app.listener2.MultiCallback;
import app.rx.main.MainSchedulers;
import app.rx.ops.CallableObservable;
import app.rx.schedulers.BackgroundSchedulers;

/**
 * Mode 0 only hides loading. Any other mode handles extraction progress.
 */
public final class ExtractProgressObserver implements Observer {
    public final FileTranscribeFragment owner;
    public final int mode;

    public ExtractProgressObserver(FileTranscribeFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                FileTranscribeFragment transcribeFragment = this.owner;
                Boolean isLong = (Boolean) obj;

                CommonUtils2.hideLoading();
                return;
            default:
                FileTranscribeFragment fragment = this.owner;
                AsyncProcessResponse asyncProcessResponse = (AsyncProcessResponse) obj;

                if (asyncProcessResponse != null) {
                    String processState = asyncProcessResponse.getProcessState();
                    // State "0" polls again and "2" finishes. Any other value, or a null response,
                    // fails with a toast.
                    if ("0".equals(processState)) {
                        // 未完成时继续轮询，最多 72 次
                        if (fragment.retryCount < 72) {
                            fragment.retryCount++;
                            // The next poll runs on IO and delivers to EventDispatcher on the main
                            // thread.
                            CallableObservable<Object> mapObservable = new CallableObservable<>(new MultiCallback(5));
                            mapObservable
                                    .workOn(BackgroundSchedulers.IO)
                                    .deliverOn(MainSchedulers.main())
                                    .subscribeBy(new EventDispatcher(11, fragment));
                        } else {
                            CommonUtils2.hideLoading();
                            fragment.showToast("文案提取失败，请稍后重试");
                        }
                    } else if ("2".equals(processState)) {
                        CommonUtils2.hideLoading();
                        String text = asyncProcessResponse.getProcessText();
                        // On state "2", empty text hides loading and opens nothing.
                        if (!TextUtils.isEmpty(text)) {
                            String extractedText = text;
                            // 最多传递前 20000 个字符
                            if (text.length() > 20000) {
                                extractedText = text.substring(0, 20000);
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("title", "文案提取");
                            bundle.putString("article", extractedText);
                            fragment.startActivityWithExtras(CreateResultActivity.class, bundle);
                        }
                    } else {
                        CommonUtils2.hideLoading();
                        fragment.showToast("文案提取失败，请稍后再试");
                    }
                } else {
                    fragment.showToast("文案提取失败，请稍后再试");
                    CommonUtils2.hideLoading();
                }
                return;
        }
    }
}
