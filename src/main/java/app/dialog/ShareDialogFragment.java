/*
 * Shows a bottom-anchored dialog with three share rows. newInstance builds the fragment with an
 * empty argument bundle, and createBinding requires and keeps the three row layouts. loadData pins
 * the full-width window to the bottom. initListener gives each row its own click handler built
 * with this fragment. The ShareListener stored by setOnShareClickListener is kept in a public
 * field.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elbeza.write.melonai.R;

import app.base.BaseFragment;
import app.binding.ShareBinding;
import app.listener.ViewClickDispatcher;
import app.util.ToastUtils;
import app.util.WindowUtils;

public final class ShareDialogFragment extends BaseFragment<ShareBinding> {

	// 【类常量】
	public static final int DEFAULT_FLAG = 0;
	public ShareListener listener;

	public interface ShareListener {
		void onShareWechat();
		void onShareLink();
		void onShareImage();
	}

	public static ShareDialogFragment newInstance() {
		ShareDialogFragment fragment = new ShareDialogFragment();
		// An empty Bundle is attached so getArguments() returns non-null for instances made here.
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	// 绑定布局中的控件，缺少必需控件时抛出异常
	@Override
	public final ShareBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.dialog_share, container, false);
		// missingId tracks the row being looked up; if ll_share_wechat exists but ll_share_image
		// does not, the exception names ll_share_image.
		int missingId = R.id.ll_share_wechat;
		LinearLayout wechatLayout = (LinearLayout) ToastUtils.findChildViewById(R.id.ll_share_wechat, view);
		if (wechatLayout != null) {
			missingId = R.id.ll_share_image;
			LinearLayout imageLayout = (LinearLayout) ToastUtils.findChildViewById(R.id.ll_share_image, view);
			if (imageLayout != null) {
				missingId = R.id.ll_share_link;
				LinearLayout linkLayout = (LinearLayout) ToastUtils.findChildViewById(R.id.ll_share_link, view);
				if (linkLayout != null) {
					return new ShareBinding((FrameLayout) view, wechatLayout, imageLayout, linkLayout);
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
		// Gravity.BOTTOM with MATCH_PARENT keeps the rows along the screen's lower edge across its
		// full width.
		params.gravity = Gravity.BOTTOM;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		WindowUtils.applyAttributes(dialogWindow, params, 0);
	}


	@Override
	public final void initListener() {
		// Each row has its own dispatcher, each created with a different number. Every ShareListener
		// shares to WeChat in onShareLink, to QQ in onShareImage and saves locally in onShareWechat.
		binding.llShareWechat.setOnClickListener(new ShareClickListener(this, 1));
		binding.llShareLink.setOnClickListener(new DialogClickListener(this, 4));
		binding.llShareImage.setOnClickListener(new ViewClickDispatcher(26, this));
	}

	@Override
	public final void initData() {
	}

	public void setOnShareClickListener(ShareListener listener) {
		this.listener = listener;
	}
}
