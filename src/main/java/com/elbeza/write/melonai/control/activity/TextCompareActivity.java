/*
 * Lets the user enter two texts side by side and keeps a live character counter for each, checked
 * against a limit read from preferences. createBinding inflates the layout and fails fast if a
 * required child view is absent. initData sets the title and shows both counters at zero against
 * the limit. initListeners attaches touch handlers, counting watchers and button handlers.
 * initViews fetches the AiWriteViewModel and subscribes to its text, error and loading LiveData.
 * The watchers read maxWords on every edit, so whatever initData stored there governs each later
 * count.
 */
package com.elbeza.write.melonai.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.viewmodel.AiWriteViewModel;

import com.elbeza.write.melonai.control.base.BaseActivity;

import app.dispatch.ClickDispatcher;

import androidx.viewbinding.ViewBinding;

import app.listener.ActivityLiveDataObserver;
import app.listener.ActivityLiveDataObserver2;
import app.listener.ActivityObserver;
import app.listener.CompareClickListener;
import app.listener.ScrollParentTouchListener;
import app.listener.TextCompareTouchListener;

import app.binding.CompareBinding;

import app.util.AppUtils;
import app.util.UserPrefs;

import app.util.ToastUtils;

public class TextCompareActivity extends BaseActivity {
    /**
     * Count written into both counters before anything has been typed.
     */
    public static final int DEFAULT_COUNT = 0;
    public static final int DEFAULT_CODE = 0, DEFAULT_INDEX = 0;
    public AiWriteViewModel viewModel;
    /**
     * Character limit that both watchers compare against; initData loads it from the
     * write_max_words preference.
     */
    public int maxWords;


    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so the root is free to become the binding's root view.
        View view = getLayoutInflater().inflate(2131427395, null, false);
        // id always holds the id being looked up, so when a lookup returns null the exception at
        // the end names exactly that missing view.
        int id = 2131231007;
        EditText inputTwo = (EditText) ToastUtils.findChildViewById(2131231007, view);
        if (inputTwo != null) {
            id = 2131231008;
            EditText inputOne = (EditText) ToastUtils.findChildViewById(2131231008, view);
            if (inputOne != null) {
                id = 2131231184;
                ConstraintLayout contentLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131231184, view);
                if (contentLayout != null) {
                    id = 2131231467;
                    // These three TextViews are only checked for presence and are not kept in the
                    // binding, yet a missing one still aborts creation.
                    if ((TextView) ToastUtils.findChildViewById(2131231467, view) != null) {
                        id = 2131231468;
                        if ((TextView) ToastUtils.findChildViewById(2131231468, view) != null) {
                            id = 2131231469;
                            if ((TextView) ToastUtils.findChildViewById(2131231469, view) != null) {
                                id = 2131231546;
                                TextView clearButton = (TextView) ToastUtils.findChildViewById(2131231546, view);
                                if (clearButton != null) {
                                    id = 2131231547;
                                    TextView actionButtonOne = (TextView) ToastUtils.findChildViewById(2131231547, view);
                                    if (actionButtonOne != null) {
                                        id = 2131231550;
                                        TextView shareButton = (TextView) ToastUtils.findChildViewById(2131231550, view);
                                        if (shareButton != null) {
                                            id = 2131231567;
                                            TextView labelOne = (TextView) ToastUtils.findChildViewById(2131231567, view);
                                            if (labelOne != null) {
                                                id = 2131231568;
                                                TextView labelTwo = (TextView) ToastUtils.findChildViewById(2131231568, view);
                                                if (labelTwo != null) {
                                                    id = 2131231628;
                                                    TextView countTwo = (TextView) ToastUtils.findChildViewById(2131231628, view);
                                                    if (countTwo != null) {
                                                        id = 2131231632;
                                                        TextView countOne = (TextView) ToastUtils.findChildViewById(2131231632, view);
                                                        if (countOne != null) {
                                                            id = 2131231664;
                                                            TextView actionButtonTwo = (TextView) ToastUtils.findChildViewById(2131231664, view);
                                                            if (actionButtonTwo != null) {
                                                                // Reached only when every lookup succeeded. The
                                                                // arguments pass inputTwo ahead of inputOne and
                                                                // countTwo ahead of countOne, so keep that order
                                                                // when editing the call or the fields will be
                                                                // swapped.
                                                                return new CompareBinding((LinearLayout) view, inputTwo, inputOne,
                                                                        contentLayout, clearButton, actionButtonOne, shareButton,
                                                                        labelOne, labelTwo, countTwo, countOne, actionButtonTwo);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup; getResourceName turns the numeric id left in id
        // into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Both counters start from the same two-integer format string, zero and the limit, for
        // example 0 and 5000 when 5000 is the value read.
        setToolbarTitle(getResources().getString(2131755443));
        // 读取上限字数
        maxWords = UserPrefs.getIntPref(self,5000,"write_max_words");
        ((CompareBinding) binding).countOne.setText(String.format(getResources().getString(2131755531), DEFAULT_COUNT, maxWords));
        ((CompareBinding) binding).countTwo.setText(String.format(getResources().getString(2131755531), DEFAULT_COUNT, maxWords));
    }

    /**
     * inputOne and inputTwo get different touch listeners but identical watchers that update
     * countOne and countTwo respectively. The two buttons sharing CompareClickListener differ only
     * by the 0 or 1 passed with this activity.
     */
    @Override
    public final void initListeners() {
        ((CompareBinding) binding).inputOne.setOnTouchListener(new ScrollParentTouchListener(0, this));
        ((CompareBinding) binding).inputOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Length of the string AppUtils.removeWhitespace returns, so the count is in
                // characters rather than words, recomputed over the whole text on each edit.
                int wordCount = AppUtils.removeWhitespace(editable.toString()).length();
                // The test is strictly greater, so exactly maxWords keeps the normal colour. With
                // a limit of 5000, 5001 characters switch countOne to the other colour, and
                // deleting one switches it back.
                if (wordCount > maxWords) {
                    ((CompareBinding) binding).countOne.setTextColor(getResources().getColor(2131034266));
                } else {
                    ((CompareBinding) binding).countOne.setTextColor(getResources().getColor(2131034465));
                }
                ((CompareBinding) binding).countOne.setText(String.format(getResources().getString(2131755531), wordCount, maxWords));
            }

            // Unused; the count only needs the settled text delivered to afterTextChanged.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        ((CompareBinding) binding).inputTwo.setOnTouchListener(new TextCompareTouchListener(this));
        ((CompareBinding) binding).inputTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                int wordCount = AppUtils.removeWhitespace(editable.toString()).length();
                // Same rule as the first input, applied to countTwo.
                if (wordCount > maxWords) {
                    ((CompareBinding) binding).countTwo.setTextColor(getResources().getColor(2131034266));
                } else {
                    ((CompareBinding) binding).countTwo.setTextColor(getResources().getColor(2131034465));
                }
                ((CompareBinding) binding).countTwo.setText(String.format(getResources().getString(2131755531), wordCount, maxWords));
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        ((CompareBinding) binding).actionButtonOne.setOnClickListener(new CompareClickListener(this, 0));
        ((CompareBinding) binding).clearButton.setOnClickListener(new ClickDispatcher(11, this));
        ((CompareBinding) binding).shareButton.setOnClickListener(new app.listener.ClickDispatcher(9, this));
        ((CompareBinding) binding).actionButtonTwo.setOnClickListener(new CompareClickListener(this, 1));
    }

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor. The provider
     * returns the instance already held in this activity's ViewModelStore when one exists, so it
     * survives configuration changes.
     */
    @Override
    public final void initViews() {
        ViewModelProvider.NewInstanceFactory registry = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewStore = this.getViewModelStore();
        this.viewModel = new ViewModelProvider(viewStore, registry).get(AiWriteViewModel.class);
        // Each observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop when it is destroyed.
        this.viewModel.textList.observe(this, new ActivityLiveDataObserver2(17, this));
        this.viewModel.errorData.observe(this, new ActivityObserver(19, this));
        this.viewModel.loadingData.observe(this, new ActivityLiveDataObserver(19, this));
    }
    /**
     * maxScrollY is the text layout's height minus the height inside the compound paddings: layout
     * 800, view 500 and paddings 20 and 30 give 450 visible and 350 to scroll. The method returns
     * false when that is 0, or when scrollY is at most 0 and at least maxScrollY minus 1. Short
     * text with layout 300 gives -150, and scrollY 0 meets both tests, so the result is false.
     * With 350, scrollY 0 fails 0 >= 349, so the result is true. The input must already be laid
     * out, because getLayout() is null before that.
     */
    public final boolean isScrollable(EditText input) {
        int scrollY = input.getScrollY();
        int maxScrollY = input.getLayout().getHeight() - (input.getHeight() - input.getCompoundPaddingTop() - input.getCompoundPaddingBottom());
        if (maxScrollY == 0) {
            return false;
        }
        if (scrollY <= 0 && scrollY >= maxScrollY - 1) {
            return false;
        }
        return true;
    }
}
