/*
 * Shows a bottom-anchored dialog for entering a parent id. createBinding checks seven views and
 * keeps the edit field, close icon and bind button. loadData pins the window to the bottom at full
 * width, and initListener hands the close and bind taps to two dispatchers, each given this
 * fragment. The listener is only stored here through setOnClickBindPidListener; nothing in this
 * class calls it.
 */
package app.dialog;

import android.view.Gravity;
import app.dispatch.ClickDispatcher;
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

import app.base.BaseFragment;
import app.binding.BindPidBinding;
import app.listener.ViewClickDispatcher;
import app.util.ToastUtils;
import app.util.WindowUtils;

public final class BindParentDialog extends BaseFragment<BindPidBinding> {
	public static final int DEFAULT_FLAG = 0;

	public BindPidListener listener;

	public interface BindPidListener {
	}

	public BindParentDialog() {
	}

	// 绑定布局中的控件，缺少必需控件时抛出异常
	@Override
	public final BindPidBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.dialog_bind_pid, container, false);
		// missingId is advanced just before each lookup, so when a check fails it holds the id of
		// the first absent view; for example, if et_pid and iv_close exist but txt_pid_hint_1 does
		// not, the exception names txt_pid_hint_1.
		int missingId = R.id.et_pid;
		EditText pidEdit = (EditText) ToastUtils.findChildViewById(R.id.et_pid, view);
		if (pidEdit != null) {
			missingId = R.id.iv_close;
			ImageView closeImage = (ImageView) ToastUtils.findChildViewById(R.id.iv_close, view);
			if (closeImage != null) {
				missingId = R.id.txt_pid_hint_1;
				// The three hint views and the title must exist, but they are not stored in the
				// binding.
				if ((TextView) ToastUtils.findChildViewById(R.id.txt_pid_hint_1, view) != null) {
					missingId = R.id.txt_pid_hint_2;
					if ((TextView) ToastUtils.findChildViewById(R.id.txt_pid_hint_2, view) != null) {
						missingId = R.id.txt_pid_hint_3;
						if ((TextView) ToastUtils.findChildViewById(R.id.txt_pid_hint_3, view) != null) {
							missingId = R.id.txt_bind;
							TextView bindText = (TextView) ToastUtils.findChildViewById(R.id.txt_bind, view);
							if (bindText != null) {
								missingId = R.id.txt_title;
								if ((TextView) ToastUtils.findChildViewById(R.id.txt_title, view) != null) {
									return new BindPidBinding((FrameLayout) view, pidEdit, closeImage, bindText);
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
	public final void loadData() {
		Window dialogWindow = getDialog().getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		// Gravity.BOTTOM with MATCH_PARENT width makes the dialog span the screen width along the
		// bottom edge.
		params.gravity = Gravity.BOTTOM;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		WindowUtils.applyAttributes(dialogWindow, params, 0);
	}

	@Override
	public final void initListener() {
		binding.ivClose.setOnClickListener(new ViewClickDispatcher(20, this));
		binding.txtBind.setOnClickListener(new ClickDispatcher(26, this));
	}

	@Override
	public final void initView() {
	}

	@Override
	public final void initData() {
	}

	public void setOnClickBindPidListener(BindPidListener listener) {
		this.listener = listener;
	}
}
