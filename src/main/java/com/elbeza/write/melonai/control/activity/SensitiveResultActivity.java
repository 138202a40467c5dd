/*
 * Shows the result of a sensitive-content check on text passed in by intent extras. initViews
 * obtains the AiWriteViewModel and subscribes to its result, error and loading LiveData; initData
 * then reads the extras, shows a loading indicator and starts the check, so initViews must run
 * before initData. initListeners drives a live character counter against a 5000 limit and wires
 * the two buttons. onTouch and canVerticalScroll together let the edit text keep vertical drags
 * while its content can still scroll inside the outer scroll view.
 */
package com.elbeza.write.melonai.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.viewmodel.AiWriteViewModel;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.dispatch.ClickDispatcher;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.ViewClickDispatcher;

import androidx.viewbinding.ViewBinding;

import app.binding.SensitiveResultBinding;

import app.util.ToastUtils;

import app.util.AppUtils;

import app.util.CommonUtils2;

public class SensitiveResultActivity extends BaseActivity implements View.OnTouchListener {
    public static final int MAX_LENGTH_DEFAULT;
    /**
     * Count last computed in afterTextChanged; it also fills the counter text.
     */
    public int textLength;
    /**
     * content and type hold the "text" and "type" intent extras and are passed unchanged to
     * checkSensitive.
     */
    public String content;
    public String type;
    /**
     * Assigned in initViews and dereferenced in initData, so a null here means initViews has not
     * run yet.
     */
    public AiWriteViewModel viewModel;

    static {
        MAX_LENGTH_DEFAULT = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so the root view becomes the binding root.
        View view = getLayoutInflater().inflate(2131427387, null, false);
        // id always holds the view id currently being checked, so when a lookup fails the
        // exception below names the first missing view.
        int id = 2131231000;
        EditText editText = (EditText) ToastUtils.findChildViewById(2131231000, view);
        if (editText != null) {
            id = R.id.scrollView;
            // This view and two later ones are only checked for presence; the binding does not
            // keep them.
            if (ToastUtils.findChildViewById(R.id.scrollView, view) != null) {
                id = 2131231467;
                if (ToastUtils.findChildViewById(2131231467, view) != null) {
                    id = 2131231544;
                    TextView actionButton = (TextView) ToastUtils.findChildViewById(2131231544, view);
                    if (actionButton != null) {
                        id = 2131231560;
                        TextView copyButton = (TextView) ToastUtils.findChildViewById(2131231560, view);
                        if (copyButton != null) {
                            id = 2131231749;
                            TextView countText = (TextView) ToastUtils.findChildViewById(2131231749, view);
                            if (countText != null) {
                                id = 2131231760;
                                if (ToastUtils.findChildViewById(2131231760, view) != null) {
                                    // The root is cast to LinearLayout, so the layout's top-level
                                    // element must be one.
                                    return new SensitiveResultBinding((LinearLayout) view, editText, actionButton,
                                            copyButton, countText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returns null; getResourceName turns the
        // numeric id into a readable resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        ((SensitiveResultBinding) this.binding).editText.setOnTouchListener(this);
        ((SensitiveResultBinding) this.binding).editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SensitiveResultActivity sensitiveResultActivity = SensitiveResultActivity.this;
                // The counter uses the length of the string returned by AppUtils.removeWhitespace,
                // not the raw editable length.
                sensitiveResultActivity.textLength = AppUtils.removeWhitespace(s.toString()).length();
                // Strictly greater than 5000: a count of 5000 keeps the second colour, while 5001
                // switches to the first.
                if (SensitiveResultActivity.this.textLength > 5000) {
                    ((SensitiveResultBinding) SensitiveResultActivity.this.binding).countText.setTextColor(SensitiveResultActivity.this.getResources().getColor(2131034266));
                } else {
                    ((SensitiveResultBinding) SensitiveResultActivity.this.binding).countText.setTextColor(SensitiveResultActivity.this.getResources().getColor(2131034465));
                }
                TextView textView = ((SensitiveResultBinding) SensitiveResultActivity.this.binding).countText;
                String string = SensitiveResultActivity.this.getResources().getString(2131755531);
                // The format string receives two integers, the current count and the fixed 5000
                // limit, for example 5001 and 5000.
                Object[] args = new Object[2];
                args[0] = Integer.valueOf(SensitiveResultActivity.this.textLength);
                args[1] = Integer.valueOf(5000);
                textView.setText(String.format(string, args));
            }
        });
        ((SensitiveResultBinding) this.binding).actionButton.setOnClickListener(new ViewClickDispatcher(9, this));
        ((SensitiveResultBinding) this.binding).copyButton.setOnClickListener(new ClickDispatcher(10, this));
    }

    @Override
    public final void initData() {
        setToolbarTitle("检测结果");
        // getStringExtra returns null when the extra is absent, and that null is forwarded to
        // checkSensitive as is.
        this.content = getIntent().getStringExtra("text");
        this.type = getIntent().getStringExtra("type");
        // The loading indicator is shown before the request so it is already visible when the view
        // model starts working.
        CommonUtils2.showLoading(this, "正在检测...");
        this.viewModel.checkSensitive(this, this.content, this.type);
    }

    @Override
    public final void initViews() {
        // NewInstanceFactory builds the view model through its no-argument constructor; keeping it
        // in the activity's ViewModelStore lets it survive configuration changes.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        (this.viewModel = new ViewModelProvider(store, factory).get(AiWriteViewModel.class)).sensitiveChecks.observe(this, new ActivityLiveDataObserver(15, this));
        this.viewModel.errorData.observe(this, new ActivityLiveDataObserver2(14, this));
        this.viewModel.loadingData.observe(this, new ActivityObserver(15, this));
    }

    // Keeps the touch inside the edit text while its content can still scroll.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The id compared here is the edit text id bound in createBinding, so only touches on that
        // field are affected.
        if (v.getId() == 2131231000 && canVerticalScroll(((SensitiveResultBinding) this.binding).editText)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Action 1 is ACTION_UP, which hands interception back to the parent once the finger
            // lifts.
            if (event.getAction() == 1) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the edit text's own handling, so cursor placement
        // and selection still work.
        return false;
    }

    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // The range is the text layout height minus the visible content height; for example, a
        // layout of 1200 in a 500-high view with paddings of 20 and 20 gives 1200 - 460 = 740.
        int scrollRange = editText.getLayout().getHeight() - ((editText.getHeight() - editText.getCompoundPaddingTop()) - editText.getCompoundPaddingBottom());
        // A range of zero means nothing to scroll. A negative range, where the content is shorter
        // than the view, also yields false at scrollY 0 because 0 < range - 1 fails.
        return scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1);
    }
}
