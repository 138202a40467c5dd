/*
 * Shows a bottom-anchored, full-width picker that lists saved answers in a two-column grid and
 * marks the one matching the companyType argument as selected. newInstance stores the type in the
 * arguments and onCreate reads it back. initData builds the RecyclerView and AnswerAdapter,
 * initView loads the answer list from the "answers" preference as JSON and hands it to the
 * adapter, and initListener wires the close button and item clicks to dispatcher objects. Both
 * initView and initListener use answerAdapter, so initData must have created it before they run.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.databinding.ProfileViewModel;
import app.listener.CallbackDispatcher;
import app.listener.ClickDispatcher;
import app.util.UserPrefs;
import app.util.WindowUtils;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.control.adapter.AnswerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AnswerPickerFragment extends BaseFragment {
    /**
     * Type key compared with each answer's companytype. onCreate fills it from the arguments,
     * using "1" when the key is absent.
     */
    public String companyType;
    public AnswerAdapter answerAdapter;
    /**
     * Starts as an empty list so it is non-null when no saved JSON exists; initView replaces it
     * with the parsed list.
     */
    public List<AnswerResponse> answers = new ArrayList<>();
    public OnAnswerClickListener answerClickListener;

    /**
     * index becomes the "companyType" argument that onCreate reads back.
     */
    public static AnswerPickerFragment newInstance(String index) {
        AnswerPickerFragment fragment = new AnswerPickerFragment();
        Bundle args = new Bundle();
        args.putString("companyType", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131427453, parent, false);
        // missingId tracks the view currently being looked up, so the exception below names the
        // first one that is absent.
        int missingId = 2131231092;
        ImageView closeButton = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, root);
        if (closeButton != null) {
            missingId = 2131231337;
            RecyclerView answerList = (RecyclerView) app.util.ToastUtils.findChildViewById(2131231337, root);
            if (answerList != null) {
                missingId = 2131231713;
                // The third view is only checked for presence; the binding receives just the root,
                // the close button and the list.
                if ((TextView) app.util.ToastUtils.findChildViewById(2131231713, root) != null) {
                    return new ProfileViewModel((FrameLayout) root, closeButton, answerList);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The empty default means nothing is saved. The check below then skips parsing, and the
        // adapter keeps its current data.
        String answerJson = UserPrefs.getStringPref(activity, "answers", "");
        if (!TextUtils.isEmpty(answerJson)) {
            // AnswerListToken supplies the ArrayList<AnswerResponse> type so Gson builds
            // AnswerResponse objects rather than generic maps. The result can be null, which the
            // next check guards.
            answers = new Gson().fromJson(answerJson, new AnswerListToken().getType());
            if (answers != null && answers.size() > 0) {
                //更新选中状态
                for (AnswerResponse answer : answers) {
                    // Only the answers whose companytype equals companyType are selected, and
                    // every other one is cleared. For example, with companyType "1" and answers
                    // typed "1" and "2", only the first is selected. This call needs companyType
                    // to be non-null.
                    if (companyType.equals(answer.getCompanytype())) {
                        answer.setSelected(true);
                    } else {
                        answer.setSelected(false);
                    }
                }
                answerAdapter.setNewInstance(answers);
            }
        }
    }

    @Override
    public final void loadData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // BOTTOM gravity with MATCH_PARENT width docks the window along the bottom edge at full
        // screen width.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, layoutParams, 0);
    }

    @Override
    public final void initListener() {
        ((ProfileViewModel) binding).closeButton.setOnClickListener(new ClickDispatcher(21, this));
        // Close and item clicks are handled by dispatcher objects that receive this fragment and a
        // fixed code. answerAdapter must already exist at this point.
        answerAdapter.setOnItemClickListener(new CallbackDispatcher(23, this));
    }

    @Override
    public final void initData() {
        ((ProfileViewModel) binding).answerList.setLayoutManager(new GridLayoutManager((Context) activity, 2));
        ((ProfileViewModel) binding).answerList.setHasFixedSize(true);
        answerAdapter = new AnswerAdapter();
        ((ProfileViewModel) binding).answerList.setAdapter(answerAdapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default "1" applies only when the key is missing; a null stored under the key is
            // returned as null.
            companyType = getArguments().getString("companyType", "1");
        }
    }

    /**
     * 答案选择点击监听器
     */
    public interface OnAnswerClickListener {
        void onAnswerClick(AnswerResponse answer);
    }

    /**
     * 设置答案选择点击监听器
     */
    public void setOnAnswerClickListener(OnAnswerClickListener listener) {
        this.answerClickListener = listener;
    }

}
