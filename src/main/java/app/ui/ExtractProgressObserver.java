/*
 * Observes FileTranscribeFragment's text-extraction progress and polls until a result arrives.
 * Mode 0 only dismisses loading. Other modes read the process state: "0" means still running and
 * schedules another poll through MultiCallback and EventDispatcher, up to 72 tries counted in the
 * fragment's retryCount; "2" opens the result screen with the extracted text; anything else, or a
 * null response, ends with a failure toast.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.AsyncProcessResponse;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

import app.util.CommonUtils2;
import app.listener.EventDispatcher;
import app.listener.MultiCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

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

                CommonUtils2.dismissLoading();
                return;
            default:
                FileTranscribeFragment fragment = this.owner;
                AsyncProcessResponse asyncProcessResponse = (AsyncProcessResponse) obj;

                if (asyncProcessResponse != null) {
                    String processState = asyncProcessResponse.getProcessState();
                    if ("0".equals(processState)) {
                        // 未完成时继续轮询，最多 72 次
                        if (fragment.retryCount < 72) {
                            fragment.retryCount++;
                            // The poll is built on an io thread and delivered to EventDispatcher
                            // on the main thread; loading stays visible meanwhile.
                            Observable<Object> mapObservable = Observable.create(new MultiCallback(5));
                            mapObservable
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new EventDispatcher(11, fragment));
                        } else {
                            CommonUtils2.dismissLoading();
                            fragment.showToast("文案提取失败，请稍后重试");
                        }
                    } else if ("2".equals(processState)) {
                        CommonUtils2.dismissLoading();
                        String text = asyncProcessResponse.getProcessText();
                        // Empty text under state "2" hides loading but opens nothing and shows no
                        // toast.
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
                        CommonUtils2.dismissLoading();
                        fragment.showToast("文案提取失败，请稍后再试");
                    }
                } else {
                    fragment.showToast("文案提取失败，请稍后再试");
                    CommonUtils2.dismissLoading();
                }
                return;
        }
    }
}
