/*
 * Bottom dialog listing tones in a RecyclerView, with a default row, a close icon and a confirm
 * button. onCreate reads the current tone from the arguments, and initData builds the list and its
 * adapter. initView then fills the adapter from a JSON list saved in preferences and marks the
 * current tone. Clicks go to ToneSelectClickListener, DialogClickHandler and CallbackDispatcher,
 * each with its own code.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.base.BaseFragment;
import app.listener.CallbackDispatcher;
import app.util.UserPrefs;
import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.adapter.ParamAdapter;
import app.databinding.OptionDialogBinding;
import app.util.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音调
 */

public final class ToneSelectFragment extends BaseFragment {

    /**
     * Empty means the default option is chosen; onCreate replaces it with the "selectedTone"
     * argument when arguments exist.
     */
    public String selectedTone = "";
    /**
     * initView replaces this with the parsed preference list, which is null if the stored JSON is
     * the literal null.
     */
    public List<String> tones = new ArrayList<>();

    /**
     * Created in initData and used by initView and initListener, so initData has to run before
     * both.
     */
    public ParamAdapter toneAdapter;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427481, container, false);
        // Each lookup records its id before the check, so the thrown message names the first
        // missing view. Five views are kept in the binding and two are only checked for presence.
        int id = 2131231083;
        ImageView ivDefaultCheck = (ImageView) app.util.ToastUtils.findChildViewById(2131231083, view);
        if (ivDefaultCheck != null) {
            id = 2131231092;
            ImageView ivClose = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, view);
            if (ivClose != null) {
                id = 2131231168;
                LinearLayout llDefault = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231168, view);
                if (llDefault != null) {
                    id = 2131231175;
                    if (app.util.ToastUtils.findChildViewById(2131231175, view) != null) {
                        id = 2131231337;
                        RecyclerView rvTones = (RecyclerView) app.util.ToastUtils.findChildViewById(2131231337, view);
                        if (rvTones != null) {
                            id = 2131231697;
                            TextView tvConfirm = (TextView) app.util.ToastUtils.findChildViewById(2131231697, view);
                            if (tvConfirm != null) {
                                id = 2131231713;
                                if (app.util.ToastUtils.findChildViewById(2131231713, view) != null) {
                                    return new OptionDialogBinding((FrameLayout) view, ivDefaultCheck, ivClose, llDefault, rvTones, tvConfirm);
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
    public final void initView() {
        // The check icon on the default row is hidden whenever a specific tone was passed in,
        // leaving the list to mark it.
        if (!TextUtils.isEmpty(selectedTone)) {
            ((OptionDialogBinding) binding).ivDefaultCheck.setVisibility(View.GONE);
        }

        // Reads the "common_param_tones" preference. With no stored value, tones keeps its empty
        // list and the adapter is not filled.
        String tonesVal = UserPrefs.getStringPref(activity, "common_param_tones", "");
        if (!TextUtils.isEmpty(tonesVal)) {
            Gson gson = new Gson();
            tones = gson.fromJson(tonesVal,new ToneListTypeToken().getType());
            // A stored empty array also leaves the adapter untouched.
            if (tones != null && tones.size() > 0) {
                toneAdapter.setNewInstance(tones);
                toneAdapter.setSelectedValue(selectedTone);
            }
        }
    }

    @Override
    public final void loadData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Docked to the bottom at full width, unlike the centered dialogs.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, params, 0);
    }

    @Override
    public final void initListener() {
        ((OptionDialogBinding) binding).ivClose.setOnClickListener(new ToneSelectClickListener(this, 0));
        toneAdapter.setOnItemClickListener(new CallbackDispatcher(25, this));
        ((OptionDialogBinding) binding).llDefault.setOnClickListener(new DialogClickHandler(this,6));
        ((OptionDialogBinding) binding).tvConfirm.setOnClickListener(new ToneSelectClickListener(this, 1));
    }

    @Override
    public final void initData() {
        ((OptionDialogBinding) binding).rvTones.setLayoutManager(new LinearLayoutManager(activity));
        ((OptionDialogBinding) binding).rvTones.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.divider_translate_layer);
        // A missing drawable stops setup with an IllegalArgumentException before the decoration is
        // attached.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        itemDecoration.setDrawable(drawable);
        ((OptionDialogBinding) binding).rvTones.addItemDecoration(itemDecoration);
        toneAdapter = new ParamAdapter();
        ((OptionDialogBinding) binding).rvTones.setAdapter(toneAdapter);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            selectedTone = args.getString("selectedTone", "");
        }
    }

    public interface ToneClickListener {

    }

    public ToneClickListener tonesListener;


    public void setOnTonesClickListener(ToneClickListener listener) {
        this.tonesListener = listener;
    }

}
