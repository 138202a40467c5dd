/*
 * Acts as the click handler for a ToneSelectFragment, with one instance per mode, and reads the
 * fragment's selectedTone and tonesListener when confirming.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import app.binding.TtsSettingBinding;
import app.listener.CallbackDispatcher;
import app.ui.WriteFragment;

// 事件分发器：模式 0 只关闭对话框，其他模式关闭后把所选音色写回写作页
public final class ToneSelectClickListener implements View.OnClickListener {

	public final ToneSelectFragment owner;
	public final int mode;

	public ToneSelectClickListener(ToneSelectFragment owner, int mode) {
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0:
				onCancel(v);
				break;
			default:
				onConfirm(v);
		}
	}

	private void onCancel(View view) {
		owner.dismiss();
	}


	private void onConfirm(View view) {
		ToneSelectFragment dialog = owner;
		dialog.dismiss();
		if (dialog.tonesListener != null) {
			String tone = dialog.selectedTone;
			// The listener must be a CallbackDispatcher whose target is a WriteFragment, otherwise
			// a cast throws; an empty tone is stored unchanged, and the label shows "自动" in its
			// place.
			WriteFragment writeFragment = (WriteFragment) ((CallbackDispatcher) dialog.tonesListener).target;
			writeFragment.selectedTone = tone;
			((TtsSettingBinding) writeFragment.binding).txtTone.setText(TextUtils.isEmpty(tone) ? "自动" : writeFragment.selectedTone);
		}
	}
}
