/*
 * Bottom dialog for picking a word count: from a list of presets stored as JSON in user
 * preferences, by typing a number, or by leaving it on automatic. selectedNum is the shared state:
 * the arguments seed it, list clicks and typing change it, and NumWordsClickListener validates and
 * reports it on confirm. initData creates the list adapter that initListener and initView use, so
 * it has to run before both.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
import app.listener.CallbackDispatcher;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.base.BaseFragment;
import com.google.gson.Gson;
import com.elbeza.write.melonai.control.adapter.ParamAdapter;
import app.util.ToastUtils;
import databinding.ConfirmBinding;
import app.util.WindowUtils;
import app.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public final class NumWordsDialog extends BaseFragment {
    public ParamAdapter adapter;
    /**
     * Receives the final choice on confirm. It may stay null, in which case confirming only closes
     * the dialog.
     */
    public NumWordsDialog.OnNumWordsClickListener numWordsListener;
    /**
     * Chosen count as text; empty means automatic.
     */
    public String selectedNum = "";
    public List<String> wordList = new ArrayList();
    /**
     * Upper bound for a typed count, checked on confirm.
     */
    public int maxWords;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, both fields keep their field defaults. With arguments, missing keys
        // give an empty selection and a limit of 5000.
        if (getArguments() != null) {
            selectedNum = getArguments().getString("selectedNum", "");
            maxWords = getArguments().getInt("maxWords", 5000);
        }
    }

    @Override
    public final void loadData() {
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = -1;
        WindowUtils.applyAttributes(window, attributes, 0);
    }

    @Override
    public final void initListener() {
        ((ConfirmBinding) binding).ivClose.setOnClickListener(new NumWordsClickListener(this, 0));

        ((ConfirmBinding) binding).etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // The auto check mark is visible only while the field is empty.
                if (editable.length() > 0) {
                    ((ConfirmBinding) binding).ivAutoCheck.setVisibility(View.GONE);
                } else {
                    ((ConfirmBinding) binding).ivAutoCheck.setVisibility(View.VISIBLE);
                }
                // Typing a custom number clears the list selection
                selectedNum = "";
                // Clearing the selection on every edit means that typing and then deleting the
                // text falls back to automatic, because confirming with an empty field keeps
                // selectedNum.
                adapter.setSelectedValue("");
            }
        });
        // Clicks on list items, the auto row and the confirm button are handled by separate
        // dispatcher objects that each hold this dialog.
        adapter.setOnItemClickListener(new CallbackDispatcher(24, this));
        ((ConfirmBinding) binding).llAuto.setOnClickListener(new DialogClickHandler(this, 3));
        ((ConfirmBinding) binding).tvConfirm.setOnClickListener(new NumWordsClickListener(this, 1));
    }

    public void setOnNumWordsClickListener(NumWordsDialog.OnNumWordsClickListener numWordsListener) {
        this.numWordsListener = numWordsListener;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(final LayoutInflater inflater, final ViewGroup parent) {
        View view = inflater.inflate(2131427471, parent, false);
        // id tracks the view being looked up, so the exception reports the first one missing. Four
        // of the looked-up children only need to exist and are not kept in the binding.
        int id = 2131230995;
        EditText etNum = (EditText) ToastUtils.findChildViewById(2131230995, view);
        if (etNum != null) {
            id = 2131231083;
            ImageView ivAutoCheck = (ImageView) ToastUtils.findChildViewById(2131231083, view);
            if (ivAutoCheck != null) {
                id = 2131231092;
                ImageView ivClose = (ImageView) ToastUtils.findChildViewById(2131231092, view);
                if (ivClose != null) {
                    id = 2131231168;
                    LinearLayout llAuto = (LinearLayout) ToastUtils.findChildViewById(2131231168, view);
                    if (llAuto != null) {
                        id = 2131231175;
                        if (ToastUtils.findChildViewById(2131231175, view) != null) {
                            id = 2131231185;
                            if (ToastUtils.findChildViewById(2131231185, view) != null) {
                                id = 2131231233;
                                if (ToastUtils.findChildViewById(2131231233, view) != null) {
                                    id = 2131231337;
                                    RecyclerView rvParams = (RecyclerView) ToastUtils.findChildViewById(2131231337, view);
                                    if (rvParams != null) {
                                        id = 2131231697;
                                        TextView tvConfirm = (TextView) ToastUtils.findChildViewById(2131231697, view);
                                        if (tvConfirm != null) {
                                            id = 2131231713;
                                            if (ToastUtils.findChildViewById(2131231713, view) != null) {
                                                // The root must be a FrameLayout, as it is cast to
                                                // one.
                                                return new ConfirmBinding((FrameLayout) view, etNum, ivAutoCheck, ivClose,
                                                        llAuto, rvParams, tvConfirm);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        ((ConfirmBinding) binding).rvParams.setLayoutManager(new LinearLayoutManager(activity));
        ((ConfirmBinding) binding).rvParams.setHasFixedSize(true);
        // List rows are separated by a vertical divider drawn with a drawable resource. A null
        // drawable stops setup with an exception rather than adding a divider without one.
        final DividerItemDecoration dividerDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(2131165377);
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        dividerDecoration.setDrawable(drawable);
        ((ConfirmBinding) binding).rvParams.addItemDecoration(dividerDecoration);
        // The adapter is created here and is dereferenced without a null check in initListener and
        // initView.
        adapter = new ParamAdapter();
        ((ConfirmBinding) binding).rvParams.setAdapter(adapter);
    }

    @Override
    public final void initView() {
        // A non-empty starting selection hides the auto check mark before the user types anything.
        if (!TextUtils.isEmpty(this.selectedNum)) {
            ((ConfirmBinding) binding).ivAutoCheck.setVisibility(View.GONE);
        }
        final String stringPref = UserPrefs.getStringPref(
                this.activity, "common_param_numwords", "");
        // An empty preference leaves wordList as the empty list and the adapter untouched.
        if (!TextUtils.isEmpty(stringPref)) {
            // NumWordsTypeToken supplies ArrayList<String> as the target type so Gson builds a
            // list of strings; text that is not valid JSON makes Gson throw.
            this.wordList = (List) new Gson().fromJson(stringPref, new NumWordsTypeToken().getType());
            if (this.wordList != null && this.wordList.size() > 0) {
                this.adapter.setNewInstance(this.wordList);
                // Passing selectedNum after setNewInstance applies it to the freshly set items.
                this.adapter.setSelectedValue(this.selectedNum);
            }
        }
    }

    public interface OnNumWordsClickListener {
    }
}
