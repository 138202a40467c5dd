/*
 * Routes results that CreateResultActivity observes back into its UI, with the branch fixed by the
 * type given at construction. Type 0 takes streamed BaseResponse<StreamResponse> chunks, joins
 * their text in the activity's contentBuilder and redraws etContent after each chunk. Type 2
 * reports feedback and hides two result views. Type 1 and every other value only dismiss the
 * shared loading indicator. The listener writes straight into the activity's writeFinished,
 * contentBuilder and binding, so it relies on that state living as long as the observation.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.StreamResponse;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.ToastUtils;
import app.util.CommonUtils2;

/**
 * One instance serves one stream, and the type chosen at construction decides how every later
 * value is read.
 */
public final class CreateResultChangeListener implements Observer<Object> {

    public final int type;
    public final CreateResultActivity activity;

    public CreateResultChangeListener(CreateResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * The value is cast to match the branch: a BaseResponse for type 0 and a Boolean otherwise, so
     * a value of another class throws ClassCastException.
     */
    @Override
    @SuppressWarnings(value = {"unchecked", "rawtypes"})
    public final void onChanged(Object t) {

        switch (type) {
            case 0: {
                CreateResultActivity resultActivity = this.activity;
                BaseResponse<StreamResponse> response = (BaseResponse<StreamResponse>) t;
                int flag = CreateResultActivity.DEFAULT_ZERO;

                String code = response.getRc();
                // Comparing from the literal makes a null rc fall through to the final else branch
                // instead of throwing.
                if ("0".equals(code)) {
                    StreamResponse model = response.getModel();
                    // With a null model nothing is changed, and writeFinished keeps its value from
                    // the previous chunk.
                    if (model != null) {
                        // is_end is recorded before the text is appended, so the reset below still
                        // runs after the final chunk has been drawn.
                        resultActivity.writeFinished = model.getIs_end();
                        String messageText = model.getText();
                        // An empty or null chunk adds nothing, but the accumulated text is still
                        // redrawn and an end flag still triggers the reset.
                        if (!TextUtils.isEmpty(messageText)) {
                            resultActivity.contentBuilder.append(messageText);
                        }
                        String content = resultActivity.contentBuilder.toString();
                        // When nothing has accumulated yet, etContent keeps whatever it last
                        // showed.
                        if (!TextUtils.isEmpty(content)) {
                            resultActivity.binding.etContent.showContent(content);
                        }
                        if (resultActivity.writeFinished) {
                            // The reset comes after showContent, so the full text stays on screen
                            // and the next stream starts empty; chunks "Hel" then "lo" (is_end
                            // true) show "Hel", then "Hello", then leave the builder empty.
                            resultActivity.contentBuilder = new StringBuilder();
                        }
                    }
                } else if ("1901".equals(code)) {
                    // For code "1901", the content view is hidden and the info text and content
                    // layout are shown.
                    resultActivity.binding.etContent.setVisibility(View.GONE);
                    resultActivity.binding.infoText.setVisibility(View.VISIBLE);
                    resultActivity.binding.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    // On any other code, the three bar actions are re-enabled and
                    // restyled, and then rd is shown as a toast.
                    resultActivity.binding.tvBarAction.setEnabled(true);
                    resultActivity.binding.tvBarAction.setTextColor(resultActivity.getResources().getColor(R.color.gainsboro));
                    resultActivity.binding.tvBarOption.setEnabled(true);
                    resultActivity.binding.tvBarOption.setTextColor(resultActivity.getResources().getColor(R.color.gainsboro));
                    resultActivity.binding.tvBarButton.setEnabled(true);
                    resultActivity.binding.tvBarButton.setBackgroundResource(R.drawable.bg_green_r10_gradient);
                    // The message shown is the response's rd field, taken as it is.
                    String message = response.getRd();
                    ToastUtils.showToast(resultActivity, message);
                }
            }
            break;
            case 1: {
                CreateResultActivity resultActivity = this.activity;
                Boolean aBoolean = (Boolean) t;
                int i = CreateResultActivity.DEFAULT_ZERO;
                // The Boolean is cast but its value has no effect, so true and false both dismiss
                // the loading indicator.
                CommonUtils2.dismissLoading();
            }
            break;
            case 2: {
                BaseActivity activity1 = this.activity;
                Boolean aBoolean = (Boolean) t;
                int i = CreateResultActivity.DEFAULT_ZERO;
                // Every notification counts as success. It shows the toast and hides both rating
                // views.
                ToastUtils.showToast(activity1, "反馈成功");
                ((CreateResultActivity) activity1).binding.tvResultOption.setVisibility(View.GONE);
                ((CreateResultActivity) activity1).binding.tvResultAction.setVisibility(View.GONE);
            }
            break;
            default: {
                CreateResultActivity resultActivity = this.activity;
                Boolean aBoolean = (Boolean) t;
                int i = CreateResultActivity.DEFAULT_ZERO;
                // Same as case 1: any type other than 0, 1 or 2 ends here.
                CommonUtils2.dismissLoading();
            }
            break;
        }
    }
}
