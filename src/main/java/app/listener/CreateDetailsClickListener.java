/*
 * Handles two buttons on the detail-entry screen, selected by kind. Kind 0 closes the screen
 * through removeAndFinish. Any other kind works only for a logged-in user. It reads one value from
 * each input view in tagContainer, builds a summary line and a prompt filled from the activity's
 * template, shows a loading indicator, and sends the prompt to the view model's sensitivity check.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.choice.ChoiceView;
import app.choice.KeywordInputView;
import app.choice.NumberInputView;
import app.databinding.ActivityCreateDetailsBinding;
import app.util.CommonUtils2;
import app.util.UserPrefs;

import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class CreateDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BaseActivity activity = this.activity;
                int zeroIndex = CreateDetailsActivity.ZERO_INDEX;
                activity.removeAndFinish();
                break;
            }
            default: {
                CreateDetailsActivity activity = this.activity;
                int zeroIndex = CreateDetailsActivity.ZERO_INDEX;
                activity.getClass();
                if (!UserPrefs.isLoggedIn(activity)) {
                    activity.goToLogin();
                } else {
                    // Values are collected in child order, and that order decides which template
                    // placeholder each one fills. Children that are not a ChoiceView,
                    // KeywordInputView or NumberInputView add nothing.
                    List<String> elements = new ArrayList<>();
                    for (int index = 0; index < ((ActivityCreateDetailsBinding) activity.binding).tagContainer.getChildCount(); index++) {
                        View child = ((ActivityCreateDetailsBinding) activity.binding).tagContainer.getChildAt(index);
                        if (child instanceof ChoiceView) {
                            elements.add(((ChoiceView) child).getSelectedEle());
                        } else if (child instanceof KeywordInputView) {
                            elements.add(((KeywordInputView) child).getInputEle());
                        } else if (child instanceof NumberInputView) {
                            elements.add(((NumberInputView) child).getInputEle());
                        }
                    }
                    // The summary is catName followed by each value, joined with the full-width
                    // comma. For example, catName "Poem" with values "spring" and "short" gives
                    // "Poem，spring，short". With no values, the summary ends in a single comma
                    // after catName.
                    StringBuilder builder = new StringBuilder();
                    builder.append(activity.catName);
                    builder.append("，");
                    for (int index = 0; index < elements.size(); index++) {
                        builder.append(elements.get(index));
                        if (index != elements.size() - 1) {
                            builder.append("，");
                        }
                    }
                    activity.summaryText = builder.toString();
                    String[] values = elements.toArray(new String[0]);
                    // Elements fill template as positional arguments. Fewer values than
                    // placeholders throws MissingFormatArgumentException, and extra values are
                    // ignored.
                    activity.formattedText = String.format(activity.template, values);
                    // A non-empty setDesc becomes the first line. For example, setDesc "D" and
                    // formatted text "F" give "D\nF".
                    if (!TextUtils.isEmpty(activity.setDesc)) {
                        activity.formattedText = activity.setDesc + "\n" + activity.formattedText;
                    }
                    String text = activity.formattedText;
                    // The loading indicator is shown before the check starts, and this method
                    // never dismisses it.
                    CommonUtils2.showLoading(activity, activity.getResources().getString(2131755239));
                    // A userId of "1" sends check mode "0". Any other userId, including null,
                    // sends "2", because "1".equals(null) is false.
                    if ("1".equals(activity.userId)) {
                        activity.viewModel.checkSensitive(activity, text, "0");
                    } else {
                        activity.viewModel.checkSensitive(activity, text, "2");
                    }
                }
                break;
            }
        }
    }

    public CreateDetailsClickListener(CreateDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
