/*
 * Shows a centered two-button dialog from the dialog_confirm_open layout. createBinding requires
 * four views and keeps the no and txt_open buttons, and loadData centers the full-width window.
 * initListener routes both taps to onClick, which forwards them to the ConfirmOpenListener when
 * one is set.
 */
package app.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbeza.write.melonai.R;

import app.base.BaseFragment;
import app.binding.ConfirmOpenBinding;
import app.util.ToastUtils;
import app.util.WindowUtils;

public final class VipDialog extends BaseFragment<ConfirmOpenBinding> implements View.OnClickListener {
	public ConfirmOpenListener listener;

	public interface ConfirmOpenListener {
		void onOpen();

		void onCancel();
	}

	// 绑定布局中的控件，缺少必需控件时抛出异常
	@Override
	public final ConfirmOpenBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.dialog_confirm_open, container, false);
		// Each check sets missingId first, so the exception names the first absent view, in order
		// from txt_open_tips through view_line.
		int missingId = R.id.txt_open_tips;
		if ((TextView) ToastUtils.findChildViewById(R.id.txt_open_tips, view) != null) {
			missingId = R.id.no;
			TextView noText = (TextView) ToastUtils.findChildViewById(R.id.no, view);
			if (noText != null) {
				missingId = R.id.txt_open;
				TextView openText = (TextView) ToastUtils.findChildViewById(R.id.txt_open, view);
				if (openText != null) {
					missingId = R.id.view_line;
					if (ToastUtils.findChildViewById(R.id.view_line, view) != null) {
						// The root is cast to LinearLayout, unlike the FrameLayout roots of the
						// other bindings in this package.
						return new ConfirmOpenBinding((LinearLayout) view, noText, openText);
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
		params.gravity = Gravity.CENTER;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		WindowUtils.applyAttributes(dialogWindow, params, 0);
	}

	@Override
	public final void initListener() {
		binding.no.setOnClickListener(this);
		binding.txtOpen.setOnClickListener(this);
	}

	@Override
	public final void initData() {

	}

	@Override
	public final void onClick(View v) {
		// Neither branch calls dismiss, and a null listener makes both taps do nothing.
		int id = v.getId();
		if (id == R.id.no) {
			if (listener != null) {
				listener.onOpen();
			}
		} else if (id == R.id.txt_open)
			if (listener != null) {
				listener.onCancel();
			}
	}

	public void setOnConfirmOpenClickListener(ConfirmOpenListener listener) {
		this.listener = listener;
	}
}
