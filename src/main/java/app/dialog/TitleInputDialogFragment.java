/*
 * Shows a centered dialog for naming a work. onCreate reads an optional title argument, initView
 * prefills the field and its character count, and a TextWatcher keeps the count current while
 * typing. onClick either closes the dialog or, on submit, validates the trimmed name, dismisses,
 * and passes the name through the listener to the owning TtsWorkActivity to update the work.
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

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;

import app.base.BaseFragment;
import app.binding.TitleInputBinding;
import app.listener.TtsSuccessCallback;
import app.util.AppUtils;
import app.util.ToastUtils;
import app.util.WindowUtils;

public final class TitleInputDialogFragment extends BaseFragment<TitleInputBinding> implements View.OnClickListener {
	public TitleInputListener bottomListener;
	/**
	 * Filled from the "title" argument in onCreate; a null or empty value leaves the field blank
	 * in initView.
	 */
	public String title;

	public interface TitleInputListener {
	}

	// 绑定布局中的控件，缺少必需控件时抛出异常
	@Override
	public final TitleInputBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.dialog_title_input, container, false);
		// missingId follows the lookups, so the exception names the first absent view;
		// txt_name_label must exist but is not kept.
		int missingId = R.id.et_title;
		EditText titleEdit = (EditText) ToastUtils.findChildViewById(R.id.et_title, view);
		if (titleEdit != null) {
			missingId = R.id.iv_close;
			ImageView closeImage = (ImageView) ToastUtils.findChildViewById(R.id.iv_close, view);
			if (closeImage != null) {
				missingId = R.id.txt_name_label;
				if ((TextView) ToastUtils.findChildViewById(R.id.txt_name_label, view) != null) {
					missingId = R.id.image_01;
					TextView submitText = (TextView) ToastUtils.findChildViewById(R.id.image_01, view);
					if (submitText != null) {
						missingId = R.id.txt_count;
						TextView countText = (TextView) ToastUtils.findChildViewById(R.id.txt_count, view);
						if (countText != null) {
							return new TitleInputBinding((FrameLayout) view, titleEdit, closeImage, submitText, countText);
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void initView() {
		if (!TextUtils.isEmpty(title)) {
			binding.etTitle.setText(title);
			// Moving the selection to the text length puts the cursor after the prefilled title.
			binding.etTitle.setSelection(binding.etTitle.getText().length());
			// The count shows the current length against a limit of 20; for the title "Hello", 5
			// and 20 are passed to the text_size_tips format.
			binding.txtCount.setText(String.format(getContext().getString(R.string.text_size_tips), binding.etTitle.getText().length(), 20));
		}
	}

	@Override
	public final void loadData() {
		Window dialogWindow = getDialog().getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		params.gravity = Gravity.CENTER;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		WindowUtils.applyAttributes(dialogWindow, params, 0);
	}

	@Override
	public final void initListener() {
		binding.ivClose.setOnClickListener(this);
		binding.image01.setOnClickListener(this);
		binding.etTitle.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty editable yields 0, which equals its length, so the count always
				// reflects the current text.
				if (s.length() > 0) {
					binding.txtCount.setText(String.format(getContext().getString(R.string.text_size_tips), s.length(), 20));
				} else {
					binding.txtCount.setText(String.format(getContext().getString(R.string.text_size_tips), 0, 20));
				}
			}
		});
	}

	@Override
	public final void initData() {

	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_close) {
			dismiss();
		} else if (id == R.id.image_01) {
			// The name is trimmed before both checks, so input of only spaces counts as empty and
			// is rejected with the first toast.
			String titleInput = binding.etTitle.getText().toString().trim();
			if (TextUtils.isEmpty(titleInput)) {
				showToast("请输入作品名称");
				return;
			}
			// A false result from AppUtils.removeSymbols rejects the name with the
			// special-characters toast and keeps the dialog open.
			if (!AppUtils.removeSymbols(titleInput)) {
				showToast("作品名称不能包含特殊字符");
				return;
			}
			// The dialog is dismissed before the update, and only after both checks pass.
			dismiss();
			if (bottomListener != null) {
				// The listener must be a TtsSuccessCallback, or the cast throws; its activity
				// stores the name as extType, and the view model updates the work identified by
				// workId with it.
				TtsWorkActivity activity = ((TtsSuccessCallback) bottomListener).activity;
				activity.extType = titleInput;
				activity.viewModel.updateWorks(activity, activity.workId, titleInput, "1", "");
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			title = getArguments().getString("title");
		}
	}

	public void setOnClickBottomListener(TitleInputListener listener) {
		this.bottomListener = listener;
	}
}
