/*
 * Bottom dialog with a looping wheel for choosing one option, such as a language. onCreate stores
 * the "params" JSON argument, and initView parses it into options and sets up the wheel with the
 * first option preselected. The confirm button's DialogClickListener dismisses the dialog and then
 * hands selectedValue to the WheelPickerListener. The close icon goes through DialogClickHandler,
 * and wheel selection changes go through CallbackDispatcher.
 */
package app.dialog;

import android.graphics.Color;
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

import app.base.BaseFragment;
import app.listener.CallbackDispatcher;
import app.ui.loop.TextLoopAdapter;
import com.google.gson.Gson;
import com.wx.wheelview.widget.WheelView;
import databinding.WheelPickerBinding;
import app.util.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言选择
 */

public final class WheelPickerFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Replaced by the parsed JSON; stays the empty list when no JSON was passed.
     */
    public List<String> options = new ArrayList<>();
    /**
     * Null until initView finds at least one option; while null, confirm shows a toast instead of
     * closing.
     */
    public String selectedValue;
    /**
     * A JSON array of strings, for example ["English","French"], which becomes options with
     * "English" preselected.
     */
    public String paramsJson;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427482, container, false);
        // The current id is stored before each lookup, so the message names the first missing
        // view. Three views are kept and two are only checked.
        int id = 2131231092;
        ImageView ivClose = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, view);
        if (ivClose != null) {
            id = 2131231175;
            if (app.util.ToastUtils.findChildViewById(2131231175, view) != null) {
                id = 2131231697;
                TextView tvConfirm = (TextView) app.util.ToastUtils.findChildViewById(2131231697, view);
                if (tvConfirm != null) {
                    id = 2131231713;
                    if (app.util.ToastUtils.findChildViewById(2131231713, view) != null) {
                        id = 2131231797;
                        WheelView wheelView = (WheelView) app.util.ToastUtils.findChildViewById(2131231797, view);
                        if (wheelView != null) {
                            return new WheelPickerBinding((FrameLayout) view, ivClose, tvConfirm, wheelView);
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
        if (!TextUtils.isEmpty(paramsJson)) {
            Gson gson = new Gson();
            options = gson.fromJson(paramsJson, new ParamListTypeToken().getType());

            // A JSON null gives a null list and an empty array gives no items. In both cases the
            // wheel is left unconfigured and selectedValue stays null.
            if (options != null && options.size() > 0) {
                selectedValue = options.get(0);

                WheelPickerBinding pickerBinding = (WheelPickerBinding) binding;
                pickerBinding.wheelView.setWheelAdapter(new TextLoopAdapter(activity));
                pickerBinding.wheelView.setSkin(WheelView.Skin.Holo);
                // Seven rows are visible, and looping lets scrolling wrap from the last option
                // back to the first.
                pickerBinding.wheelView.setWheelSize(7);
                pickerBinding.wheelView.setLoop(true);
                pickerBinding.wheelView.setWheelData(options);

                WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
                // Transparent background; the holo band uses the selected text color's RGB at a
                // low alpha.
                style.backgroundColor = Color.parseColor("#00000000");
                style.holoBackgroundColor = Color.parseColor("#14F2183D");
                style.selectedTextColor = Color.parseColor("#F2183D");
                style.textColor = Color.parseColor("#333333");
                style.selectedTextSize = 18;
                style.textSize = 16;
                pickerBinding.wheelView.setStyle(style);
                // Position 0 matches the value preselected above, so the wheel and selectedValue
                // agree before any scroll.
                pickerBinding.wheelView.setSelection(0);
            }
        }
    }

    @Override
    public final void loadData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, params, 0);
    }

    @Override
    public final void initListener() {
        ((WheelPickerBinding) binding).wheelView.setOnWheelItemSelectedListener(new CallbackDispatcher(26,this));
        ((WheelPickerBinding) binding).ivClose.setOnClickListener(new DialogClickHandler(this,7));
        ((WheelPickerBinding) binding).tvConfirm.setOnClickListener(new DialogClickListener(this,0));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // getString returns null when the key is absent, which initView treats like an empty
            // string.
            paramsJson = args.getString("params");
        }
    }

    public interface WheelPickerListener {
        void onClickBottomListener(String data);
    }

    public WheelPickerListener pickerListener;

    public void setOnClickBottomListener(WheelPickerListener listener) {
        this.pickerListener = listener;
    }

}
