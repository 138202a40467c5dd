/*
 * Collects an article title in a centered dialog with a live character counter shown against 12,
 * and hands the confirmed title to OnTitleInputListener. newInstance puts an optional starting
 * title into the arguments, onCreate reads it back, initView pre-fills the field and counter, and
 * the watcher added in initListener refreshes the counter after every edit. On confirm, onClick
 * trims the text and rejects it if it is empty or fails AppUtils.removeSymbols. Otherwise it
 * dismisses and calls onTitleConfirm with the trimmed title. Confirming the starting title
 * unchanged is allowed.
 */
package app.dialog;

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
import android.widget.TextView;

import app.base.BaseFragment;
import app.databinding.ArticleTitleInputBinding;
import app.util.AppUtils;
import app.util.WindowUtils;

import com.elbeza.write.melonai.R;

public final class ArticleTitleInputFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The starting title, used only for the pre-fill; onClick never compares against it.
     */
    public String articleTitle;
    /**
     * Optional; when it is null, a valid confirm still dismisses the dialog, but the title is not
     * passed anywhere.
     */
    public OnTitleInputListener titleInputListener;

    /**
     * 标题输入确认监听器，传递用户输入的标题文本
     */
    public interface OnTitleInputListener {
        void onTitleConfirm(String title);
    }

    /**
     * 创建新实例的工厂方法
     */
    public static ArticleTitleInputFragment newInstance(String title) {
        // newInstance(null) stores null under "title", so onCreate reads null and initView leaves
        // the field empty.
        ArticleTitleInputFragment fragment = new ArticleTitleInputFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置标题输入确认监听器
     */
    public void setOnClickBottomListener(OnTitleInputListener listener) {
        this.titleInputListener = listener;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131427477, parent, false);
        // missingId always holds the ID being looked up, so the exception names whichever required
        // view is absent first.
        int missingId = 2131231011;
        EditText titleEdit = (EditText) app.util.ToastUtils.findChildViewById(2131231011, root);
        if (titleEdit != null) {
            missingId = 2131231092;
            ImageView closeButton = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, root);
            if (closeButton != null) {
                missingId = 2131231667;
                // This view only has to exist; it is not kept in ArticleTitleInputBinding.
                if ((TextView) app.util.ToastUtils.findChildViewById(2131231667, root) != null) {
                    missingId = 2131231697;
                    TextView confirmButton = (TextView) app.util.ToastUtils.findChildViewById(2131231697, root);
                    if (confirmButton != null) {
                        missingId = 2131231714;
                        TextView counterText = (TextView) app.util.ToastUtils.findChildViewById(2131231714, root);
                        if (counterText != null) {
                            return new ArticleTitleInputBinding((FrameLayout) root, titleEdit, closeButton,
                                    confirmButton, counterText);
                        }
                    }
                }
            }
        }
        // getResourceName maps the failing ID to its resource name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // 初始化标题输入框，如果已有标题则显示并设置光标位置
        if (!TextUtils.isEmpty(articleTitle)) {
            ((ArticleTitleInputBinding) binding).titleEdit.setText(articleTitle);
            ((ArticleTitleInputBinding) binding).titleEdit.setSelection(
                    ((ArticleTitleInputBinding) binding).titleEdit.getText().length());
            ((ArticleTitleInputBinding) binding).counterText.setText(String.format(requireContext().getString(R.string.word_count),
                    ((ArticleTitleInputBinding) binding).titleEdit.getText().length(), 12));
        }
    }

    @Override
    public final void loadData() {
        // The dialog must exist when loadData runs; CENTER gravity and MATCH_PARENT width give a
        // full-width window in the middle of the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, layoutParams, 0);
    }

    /**
     * 初始化监听器，设置点击监听和文本变化监听
     */
    @Override
    public final void initListener() {
        ((ArticleTitleInputBinding) binding).closeButton.setOnClickListener(this);
        ((ArticleTitleInputBinding) binding).confirmButton.setOnClickListener(this);

        // 为输入框添加文本变化监听器，实时更新字数统计
        ((ArticleTitleInputBinding) binding).titleEdit.addTextChangedListener(new TextWatcher() {
            // TextWatcher requires these callbacks; only afterTextChanged updates the counter,
            // with the current length or 0 and the fixed 12.
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 空实现，不需要在文本改变前进行处理
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // 空实现，不需要在文本改变时进行处理
            }

            /**
             * 文本变化后的回调方法，实时更新字数统计显示
             * @param s 变化后的文本内容
             */
            @Override
            public final void afterTextChanged(Editable s) {
                // 根据输入内容更新字数统计显示
                if (s.length() > 0) {
                    ((ArticleTitleInputBinding) binding).counterText.setText(String.format(requireContext().getString(R.string.word_count),
                            s.length(), 12));
                } else {
                    ((ArticleTitleInputBinding) binding).counterText.setText(String.format(requireContext().getString(R.string.word_count),
                            0, 12));
                }
            }
        });
    }

    /**
     * 处理点击事件，区分关闭按钮和确认按钮的点击
     * @param v 被点击的View对象
     */
    @Override
    public final void onClick(View v) {
        // Only the close and confirm ids are handled; any other view does nothing.
        int id = v.getId();
        if (id == R.id.closeButton) {
            // 关闭按钮点击事件：取消标题输入并关闭弹窗
            dismiss();
        } else if (id == R.id.confirmButton) {
            // 确定按钮点击事件：获取标题文本并验证
            String title = ((ArticleTitleInputBinding) binding).titleEdit.getText().toString().trim();
            // 检查标题是否为空
            if (TextUtils.isEmpty(title)) {
                // Because the text was trimmed, input of only spaces also lands here, and the
                // dialog stays open.
                showToast("请输入文章标题");
                return;
            }
            // 检查标题是否包含特殊字符
            if (!AppUtils.removeSymbols(title)) {
                // A false result from AppUtils.removeSymbols keeps the dialog open with a toast.
                showToast("文章标题不能包含特殊字符");
                return;
            }

            // 关闭弹窗
            dismiss();

            // 如果设置了监听器，传递用户输入的标题
            if (titleInputListener != null) {
                // The listener receives the trimmed text after the dialog has been dismissed; for
                // example, "  Draft " arrives as "Draft".
                titleInputListener.onTitleConfirm(title);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从Arguments中获取传入的标题参数
        if (getArguments() != null) {
            // The value is null when the key is absent, and initView then skips the pre-fill.
            articleTitle = getArguments().getString("title");
        }
    }

    @Override
    public final void initData() {

    }
}
