/*
 * Lets the user rename an existing article title in a centered dialog with a live character
 * counter shown against 12. onCreate takes the current title from the "title" argument, initView
 * pre-fills the field and counter, and the TextWatcher from initListener keeps the counter in step
 * while typing. On confirm, onClick trims and validates the text, rejects an unchanged title,
 * dismisses, and then forwards the new title through titleEditListener. It treats that listener as
 * a QrCodeSaveTask pointing at a RecordListFragment.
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
import app.databinding.ArticleTitleEditBinding;
import app.listener.QrCodeSaveTask;
import app.ui.RecordListFragment;
import app.util.AppUtils;
import app.util.WindowUtils;

import com.elbeza.write.melonai.R;

public final class ArticleTitleEditFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The original title; it is used both to pre-fill the field and to detect an unchanged title
     * in onClick.
     */
    public String articleTitle;
    /**
     * The interface declares no methods, but onClick casts this value to QrCodeSaveTask. Any other
     * implementation set here throws ClassCastException on confirm.
     */
    public OnTitleEditListener titleEditListener;

    /**
     * 文章标题编辑点击监听器
     */
    public interface OnTitleEditListener {
        // 暂无接口方法
    }

    /**
     * 设置文章标题编辑点击监听器
     */
    public void setOnClickBottomListener(OnTitleEditListener listener) {
        this.titleEditListener = listener;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131427476, parent, false);
        // missingId always holds the ID being checked, so a null lookup falls through to the throw
        // that names that view.
        int missingId = 2131231011;
        EditText titleEdit = (EditText) app.util.ToastUtils.findChildViewById(2131231011, root);
        if (titleEdit != null) {
            missingId = 2131231092;
            ImageView closeButton = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, root);
            if (closeButton != null) {
                missingId = 2131231667;
                // This view only has to exist; it is not stored in the binding.
                if ((TextView) app.util.ToastUtils.findChildViewById(2131231667, root) != null) {
                    missingId = 2131231697;
                    TextView confirmButton = (TextView) app.util.ToastUtils.findChildViewById(2131231697, root);
                    if (confirmButton != null) {
                        missingId = 2131231714;
                        TextView counterText = (TextView) app.util.ToastUtils.findChildViewById(2131231714, root);
                        if (counterText != null) {
                            return new ArticleTitleEditBinding((FrameLayout) root, titleEdit, closeButton,
                                    confirmButton, counterText);
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing ID into its resource name for the exception
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // A null or empty title leaves the field empty and the counter at its layout text.
        // Otherwise the cursor moves to the end and the counter shows the length; for example,
        // "Notes" puts the cursor at 5 and formats word_count with 5 and 12.
        if (!TextUtils.isEmpty(articleTitle)) {
            ((ArticleTitleEditBinding) binding).titleEdit.setText(articleTitle);
            ((ArticleTitleEditBinding) binding).titleEdit.setSelection(
                    ((ArticleTitleEditBinding) binding).titleEdit.getText().length());
            ((ArticleTitleEditBinding) binding).counterText.setText(String.format(requireContext().getString(R.string.word_count),
                    ((ArticleTitleEditBinding) binding).titleEdit.getText().length(), 12));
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
     * The watcher's afterTextChanged formats word_count with the current length and 12 after every
     * edit. Its empty-text branch passes 0, which matches the length of empty text. The 12 is
     * passed only to the counter format.
     */
    @Override
    public final void initListener() {
        ((ArticleTitleEditBinding) binding).closeButton.setOnClickListener(this);
        ((ArticleTitleEditBinding) binding).confirmButton.setOnClickListener(this);

        // 为输入框添加文本变化监听器，实时更新字数统计
        ((ArticleTitleEditBinding) binding).titleEdit.addTextChangedListener(new TextWatcher() {
            // TextWatcher requires all three callbacks, so the two unused ones are left empty.
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 文本改变前的回调，这里不需要处理
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本改变时的回调，这里不需要处理
            }

            /**
             * 文本变化后的回调，更新字数统计显示
             */
            @Override
            public final void afterTextChanged(Editable s) {
                // 根据输入内容更新字数统计显示
                if (s.length() > 0) {
                    ((ArticleTitleEditBinding) binding).counterText.setText(String.format(requireContext().getString(R.string.word_count),
                            s.length(), 12));
                } else {
                    ((ArticleTitleEditBinding) binding).counterText.setText(String.format(requireContext().getString(R.string.word_count),
                            0, 12));
                }
            }
        });
    }

    /**
     * 点击事件处理
     */
    @Override
    public final void onClick(View v) {
        // Only the close and confirm ids are handled; other views reaching this listener do
        // nothing.
        int id = v.getId();
        if (id == R.id.closeButton) {
            // 关闭按钮点击事件
            dismiss();
        } else if (id == R.id.confirmButton) {
            // 确定按钮点击事件
            String title = ((ArticleTitleEditBinding) binding).titleEdit.getText().toString().trim();
            // The text is trimmed first, so input made only of spaces counts as empty. It triggers
            // the toast and leaves the dialog open.
            if (TextUtils.isEmpty(title)) {
                showToast("请输入文章标题");
                return;
            }

            // A false result from AppUtils.removeSymbols rejects the title with a toast, and the
            // dialog stays open.
            if(!AppUtils.removeSymbols(title)){
                showToast("文章标题不能包含特殊字符");
                return;
            }

            // The comparison runs on the trimmed text. For example, an original "Plan" and an
            // input " Plan " count as unchanged.
            if (title.equals(articleTitle)) {
                showToast("您未修改文章标题");
                return;
            }

            // Dismiss happens only after every check passes, and before the update call.
            dismiss();

            if (titleEditListener != null) {
                // The listener must be a QrCodeSaveTask whose target is a RecordListFragment. Its
                // content field goes to updateWork as the second argument, with the trimmed new
                // title and an empty string.
                QrCodeSaveTask task = (QrCodeSaveTask) titleEditListener;
                RecordListFragment target = (RecordListFragment) task.target;
                String msg = task.content;
                target.recordViewModel.updateWork(target,msg, title, "");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The title is null when the key is absent. initView then skips the pre-fill, and any
            // non-empty input passes the unchanged check.
            articleTitle = getArguments().getString("title");
        }
    }

    @Override
    public final void initData() {

    }

}
