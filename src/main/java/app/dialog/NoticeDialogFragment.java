/*
 * Shows a centered notice dialog with one button: createBinding requires four views but keeps only
 * txt_know, loadData sizes the window to full width, and initListener gives txt_know a
 * ClickDispatcher with code 24 and this fragment.
 */
package app.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbeza.write.melonai.R;

import app.base.BaseFragment;
import app.binding.NoticeBinding;
import app.listener.ClickDispatcher;
import app.util.ToastUtils;
import app.util.WindowUtils;

public final class NoticeDialogFragment extends BaseFragment<NoticeBinding> {
	public static final int DEFAULT_FLAG = 0;

	// 绑定布局中的控件，缺少必需控件时抛出异常
	@Override
	public final NoticeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.dialog_notice, container, false);
		// Each check updates missingId first, so a failure reports the first absent view in the
		// order txt_know, txt_tips, txt_title, view_divider.
		int missingId = R.id.txt_know;
		TextView knowText = (TextView) ToastUtils.findChildViewById(R.id.txt_know, view);
		if (knowText != null) {
			missingId = R.id.txt_tips;
			if ((TextView) ToastUtils.findChildViewById(R.id.txt_tips, view) != null) {
				missingId = R.id.txt_title;
				if ((TextView) ToastUtils.findChildViewById(R.id.txt_title, view) != null) {
					missingId = R.id.view_divider;
					if (ToastUtils.findChildViewById(R.id.view_divider, view) != null) {
						return new NoticeBinding((FrameLayout) view, knowText);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}


	@Override
	public final void initView() {

	}

	@Override
	public final void loadData() {
		Window dialogWindow = getDialog().getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		// The attributes are edited in place and applied through WindowUtils.applyAttributes with
		// 0, the same as in the other centered dialogs here.
		params.gravity = Gravity.CENTER;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		WindowUtils.applyAttributes(dialogWindow, params, 0);
	}

	@Override
	public final void initListener() {
		binding.txtKnow.setOnClickListener(new ClickDispatcher(24, this));

	}

	@Override
	public final void initData() {
	}
}
