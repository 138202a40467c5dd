/*
 * Screen for entering text, with two check icons, a live character count and click listeners.
 * initData marks the first icon as selected. initListeners wires the counter, the touch handler
 * and the click listeners: secondText and thirdText get index 0, and firstLayout and firstText get
 * index 1. The counter ignores whitespace and switches color above 5000. onTouch lets the edit box
 * scroll its own text inside the enclosing ScrollView.
 */
package com.elbeza.write.melonai.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.listener.SensitiveCheckClickListener;
import app.listener.SensitiveCheckSubmitListener;
import app.listener.ViewClickDispatcher;

import app.binding.SensitiveCheckBinding;

import androidx.viewbinding.ViewBinding;
import app.util.ToastUtils;
import app.util.AppUtils;

public class SensitiveCheckActivity extends BaseActivity<SensitiveCheckBinding> implements View.OnTouchListener {

    /**
     * textLength holds the count computed on each edit, after whitespace removal.
     */
    public String checkText,resultText;
    public int textLength;
    public static final int POSITION_FIRST = 0;
    public static final int DEFAULT_CODE = 0;
    @Override
    public final SensitiveCheckBinding createBinding() {
        // missingId tracks the view being checked, so the NullPointerException names the first
        // required child that is absent; some children are checked but not kept in the binding.
        View view = getLayoutInflater().inflate(2131427386, null, false);
        int missingId = 2131230887;
        ConstraintLayout firstLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131230887, view);
        if (firstLayout != null) {
            missingId = 2131230914;
            ConstraintLayout secondLayout = (ConstraintLayout) ToastUtils.findChildViewById(2131230914, view);
            if (secondLayout != null) {
                missingId = 2131231000;
                EditText contentEdit = (EditText) ToastUtils.findChildViewById(2131231000, view);
                if (contentEdit != null) {
                    missingId = 2131231124;
                    ImageView firstCheckIcon = (ImageView) ToastUtils.findChildViewById(2131231124, view);
                    if (firstCheckIcon != null) {
                        missingId = 2131231125;
                        ImageView secondCheckIcon = (ImageView) ToastUtils.findChildViewById(2131231125, view);
                        if (secondCheckIcon != null) {
                            missingId = R.id.scrollView;
                            if ((ScrollView) ToastUtils.findChildViewById(R.id.scrollView, view) != null) {
                                missingId = 2131231467;
                                if ((TextView) ToastUtils.findChildViewById(2131231467, view) != null) {
                                    missingId = 2131231544;
                                    TextView firstText = (TextView) ToastUtils.findChildViewById(2131231544, view);
                                    if (firstText != null) {
                                        missingId = 2131231545;
                                        TextView secondText = (TextView) ToastUtils.findChildViewById(2131231545, view);
                                        if (secondText != null) {
                                            missingId = 2131231645;
                                            TextView thirdText = (TextView) ToastUtils.findChildViewById(2131231645, view);
                                            if (thirdText != null) {
                                                missingId = 2131231749;
                                                TextView countText = (TextView) ToastUtils.findChildViewById(2131231749, view);
                                                if (countText != null) {
                                                    missingId = 2131231760;
                                                    if (ToastUtils.findChildViewById(2131231760, view) != null) {
                                                        missingId = 2131231774;
                                                        if (ToastUtils.findChildViewById(2131231774, view) != null) {
                                                            return new SensitiveCheckBinding((LinearLayout) view, firstLayout,
                                                                    secondLayout, contentEdit, firstCheckIcon, secondCheckIcon,
                                                                    firstText, secondText, thirdText, countText);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The screen starts with the first check icon selected and the second not.
        setToolbarTitle("敏感词检测");
        ((SensitiveCheckBinding) binding).firstCheckIcon.setSelected(true);
        ((SensitiveCheckBinding) binding).secondCheckIcon.setSelected(false);
    }


    /**
     * onTouch is registered only on contentEdit. secondText and thirdText use POSITION_FIRST (0),
     * firstLayout and firstText use 1, and secondLayout goes to ViewClickDispatcher with code 8.
     */
    @Override
    public final void initListeners() {
        ((SensitiveCheckBinding) binding).contentEdit.setOnTouchListener(this);
        ((SensitiveCheckBinding) binding).contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the text returned by AppUtils.removeWhitespace rather than the raw
                // Editable length.
                textLength = AppUtils.removeWhitespace(s.toString()).length();
                // The limit is 5000: a count of 5000 keeps the second color, and 5001 switches to
                // the first; the formatted label always shows the count against 5000.
                if(textLength>5000)
                    ((SensitiveCheckBinding) binding).countText.setTextColor(getResources().getColor(2131034266));
                else
                    ((SensitiveCheckBinding) binding).countText.setTextColor(getResources().getColor(2131034465));
                ((SensitiveCheckBinding) binding).countText.setText(String.format(getResources().getString(2131755531),textLength,5000));
            }
        });
        ((SensitiveCheckBinding) binding).secondText.setOnClickListener(new SensitiveCheckClickListener(this, POSITION_FIRST));
        ((SensitiveCheckBinding) binding).thirdText.setOnClickListener(new SensitiveCheckSubmitListener(this, POSITION_FIRST));

        ((SensitiveCheckBinding) binding).secondLayout.setOnClickListener(new ViewClickDispatcher(8,this));
        ((SensitiveCheckBinding) binding).firstLayout.setOnClickListener(new SensitiveCheckClickListener(this,1));
        ((SensitiveCheckBinding) binding).firstText.setOnClickListener(new SensitiveCheckSubmitListener(this,1));
    }



    /**
     * Empty: this screen keeps its state in the binding and in its fields, with no view model.
     */
    @Override
    public final void initViews() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Matches contentEdit's ID, the only view this listener is set on.
        if (v.getId() == 2131231000) {
            EditText contentEdit = ((SensitiveCheckBinding) binding).contentEdit;
            int scrollY = contentEdit.getScrollY();
            // scrollRange is text layout height minus the visible height inside the compound
            // paddings. With a layout of 1200, a view of 400 and paddings of 20 and 20, the
            // visible height is 360 and the range 840; at scrollY 0 the test 0 < 839 holds, so the
            // parent is blocked. If the text fits, for example a range of -100, both tests fail at
            // scrollY 0 and the ScrollView scrolls as usual.
            int scrollRange = contentEdit.getLayout().getHeight()
                    - (contentEdit.getHeight() - contentEdit.getCompoundPaddingTop() - contentEdit.getCompoundPaddingBottom());
            // the text can still scroll vertically
            if (scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1)) {
                //禁止Scrollview滑动事件拦截
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Only ACTION_UP lifts the block, and the next touch inside the box sets it again.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //触摸事件结束 取消禁止
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles it itself:
        // cursor placement, selection and scrolling its own text.
        return false;
    }
}
