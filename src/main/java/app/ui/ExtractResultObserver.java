/*
 * Handles LiveData results for the video transcription page in one of two modes, chosen by kind.
 * Mode 0 only closes the loading dialog. Any other mode reads an async processing response. While
 * the job is pending it sends a new request and counts attempts in the fragment's state field.
 * When the job is done it opens CreateResultActivity with the extracted text. On any other state,
 * or a null response, it shows a failure toast.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.elbeza.write.melonai.bean.AsyncProcessResponse;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

import app.listener.CallbackDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.api.ApiRequest;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.util.CommonUtils2;

/**
 * 文案提取结果观察者
 * <p>
 * 处理文案提取的异步结果，启动创建结果页面
 */
public final class ExtractResultObserver implements androidx.lifecycle.Observer {
	public final VideoTranscribeFragment owner;

	public final int kind;

	public ExtractResultObserver(VideoTranscribeFragment page, int kind) {
		this.kind = kind;
		this.owner = page;
	}



@Override
				public final void onChanged(Object t) {
		switch (this.kind) {
			case 0 :
				VideoTranscribeFragment page = this.owner;
				Boolean status = (Boolean) t;
				page.getClass();
				CommonUtils2.dismissLoading();
				return;
			default :
				VideoTranscribeFragment page2 = this.owner;
				AsyncProcessResponse response = (AsyncProcessResponse) t;

				if (response != null) {
					page2.getClass();
					String str = response.getProcessState();
					if ("0".equals(str)) {
						// 仍在处理中，最多再轮询 72 次
						int i = page2.state;
						// state lives on the fragment, so it counts across responses. A pending
						// response that arrives with state already at 72 ends polling with a
						// toast.
						if (i < 72) {
							page2.state = (i + 1);
							ApiRequest request = new ApiRequest(1);
							Observable.create(request).subscribeOn(Schedulers.io())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new CallbackDispatcher(16, page2));
						} else {
							CommonUtils2.dismissLoading();
							page2.showToast("文案提取失败，请稍后重试");
						}
					} else if ("2".equals(str)) {
						CommonUtils2.dismissLoading();
						String processText = response.getProcessText();
						// Empty text closes the loading dialog but opens nothing.
						if (!TextUtils.isEmpty(processText)) {
							int maxLen = 20000;
							int length = processText.length();
							// Text longer than 20000 characters is cut to its first 20000, so
							// 25000 characters become 20000. Both branches pass the same extras.
							if (length > maxLen) {
								String intent = processText.substring(0, maxLen);
								Bundle extras = new Bundle();
								String title = "文案提取";
								extras.putString("title", title);

								extras.putString("article", intent);
								page2.startActivityWithExtras(CreateResultActivity.class, extras);

							} else {
								String intent = processText;
								Bundle extras = new Bundle();
								String title = "文案提取";
								extras.putString("title", title);

								extras.putString("article", intent);
								page2.startActivityWithExtras(CreateResultActivity.class, extras);

							}

						}

					} else {
						CommonUtils2.dismissLoading();
						page2.showToast("文案提取失败，请稍后再试");
					}

				} else {
					page2.showToast("文案提取失败，请稍后再试");
					CommonUtils2.dismissLoading();
				}
				return;
		}
	}}
