/*
 * Collects a title, content and remark from a form and submits them as feedback through
 * FeedbackViewModel. createBinding inflates and checks the layout, and initViews gets the view
 * model and observes its success, error and loading LiveData. initListeners attaches onClick to
 * the submit button, and onClick validates the input and starts the request. Results reach the
 * activity only through the observers set up in initViews.
 */
package com.elbeza.write.melonai.control.activity;

import android.text.TextUtils;
import app.listener.ActivityLiveDataObserver2;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.FeedbackViewModel;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityObserver;

import app.binding.OpinionBinding;

import app.util.ToastUtils;

public class OpinionActivity extends BaseActivity implements View.OnClickListener {

    public FeedbackViewModel viewModel;
    /**
     * title is set on every submit attempt; content and remark are set only once the title check
     * has passed, and all three stay null until then.
     */
    public String title, content, remark;

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427381, null, false);
        int id;
        // Each lookup can jump straight out of this labelled block, and id always holds the last
        // ID tried, so the exception names exactly the view that was missing.
        missingId:
        {
            id = 2131230993;
            EditText remarkInput = (EditText) ToastUtils.findChildViewById(id, view);
            if (remarkInput == null) {
                break missingId;
            }
            id = 2131230996;
            EditText contentInput = (EditText) ToastUtils.findChildViewById(id, view);
            if (contentInput == null) {
                break missingId;
            }
            id = 2131231011;
            EditText titleInput = (EditText) ToastUtils.findChildViewById(id, view);
            if (titleInput == null) {
                break missingId;
            }
            // These four views are only checked for presence and are not passed into the binding.
            id = 2131231467;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131231555;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131231573;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131231588;
            if (ToastUtils.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = 2131231695;
            TextView submitButton = (TextView) ToastUtils.findChildViewById(id, view);
            if (submitButton == null) {
                break missingId;
            }
            return new OpinionBinding((LinearLayout) view, remarkInput, contentInput, titleInput, submitButton);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitle(getResources().getString(2131755326));
    }

    @Override
    public final void initListeners() {
        ((OpinionBinding) binding).submitButton.setOnClickListener(this);
    }

    @Override
    public final void initViews() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();

        viewModel = new ViewModelProvider(getViewModelStore(), factory)
                .get(FeedbackViewModel.class);

        // These observers use this activity as lifecycle owner, so they get updates only while it
        // is active.
        viewModel.feedbackSuccess.observe(this, new ActivityLiveDataObserver2(10, this));

        viewModel.errorData.observe(this, new ActivityObserver(11, this));

        viewModel.loadingData.observe(this, new ActivityLiveDataObserver(12, this));
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.submit_button){
            title = ((OpinionBinding) binding).titleInput.getText().toString();
            // TextUtils.isEmpty is true for null or "", so a blank title stops the submit with a
            // toast, while content and remark may be empty.
            if(TextUtils.isEmpty(title)) {
                ToastUtils.showToast(this, "请输入模板标题");
                return;
            }

            content = ((OpinionBinding) binding).contentInput.getText().toString();
            remark = ((OpinionBinding) binding).remarkInput.getText().toString();

            // Title and content are joined with a full-width colon, so title "A" with empty
            // content gives "A："; the remark is sent as its own argument.
            String feedback = title + "：" + content;
            // This only starts the request; success, error and loading arrive through the LiveData
            // observed in initViews.
            viewModel.submitFeedback(this,"4",feedback,remark,"","","");
        }
    }
}
