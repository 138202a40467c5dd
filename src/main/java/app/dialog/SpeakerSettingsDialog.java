/*
 * Shows a bottom dialog for editing voice settings: speed, pitch, speaker and background volume,
 * three delay times, and the loop, fade and gap switches. onCreate keeps the serialized settings
 * from the arguments, and initData parses them, reads the selected speaker's defaults from
 * preferences, and pushes every value into seek bars, labels and switches. The seek bar and switch
 * listeners and onClick then keep the public fields in step with the user's edits. The hasBgMusic
 * flag decides which controls are enabled, and with music the loop switch picks between the loop
 * time and the two delays. Confirm copies the fields into the VoiceMakeFragment reached through
 * the listener and stores that speaker's speed, pitch and volume; cancel only dismisses.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;
import app.databinding.DialogSpeakerSettingsBinding;
import app.ui.VoiceMakeFragment;
import app.ui.SpeakerItemClickListener;
import app.util.WindowUtils;
import app.util.UserPrefs;

import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.SettingParamsResponse;
import com.elbeza.write.melonai.bean.SpeakerBean;
import com.elbeza.write.melonai.database.entity.SpeakerParamEntity;
import com.elbeza.write.melonai.database.gen.SpeakerParamEntityDao;

/**
 * 描述：发音人设置dialog
 */
public final class SpeakerSettingsDialog extends BaseFragment<DialogSpeakerSettingsBinding> implements View.OnClickListener {

	/**
	 * Set through setOnMoreSettingClickListener; confirm casts it to SpeakerItemClickListener, so
	 * any other implementation fails there with a ClassCastException.
	 */
	public SettingsListener listener;

	/**
	 * Parsed from the "selected_speaker" preference in initData; stays null when that preference
	 * is empty.
	 */
	public SpeakerBean speaker;
	public String speakerJson;

	//背景音乐开关
	public boolean hasBgMusic = false;
	//语速
	public int speakerSpeed = 0;
	/**
	 * Target of the reset button for speed; remains 0 when no speaker is stored.
	 */
	public int defaultSpeed = 0; // 所选发音人的默认语速
	//音调
	public int speakerPitch = 0;
	/**
	 * Target of the reset button for pitch; remains 0 when no speaker is stored.
	 */
	public int defaultPitch = 0; // 所选发音人的默认音调
	//音量值
	public double speakerVolume = 1.0;
	//背景音量值
	public double bgVolume = 0.6;
	//循环延时时间
	public int speakerLoopTime = 5;
	//发音延时时间
	public int speakerDelayTime = 5;
	//背景音乐延时时间
	public int bgDelayTime = 5;

	//循环拼接
	public boolean loop = false;
	//渐减渐换
	public boolean diminution = true;
	//自动添加空隙
	public boolean addBlank = true;

	/**
	 * Parsed from settingParamsJson in initData and rebuilt from the current fields when the user
	 * confirms.
	 */
	public SettingParamsResponse settingParams;
	public String settingParamsJson;

	/**
	 * Only the value "1" shows the pitch row; the default "0" keeps it hidden when no speaker is
	 * stored.
	 */
	public String isPitch = "0";

	@NonNull
	@Override
	public DialogSpeakerSettingsBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
		// Passing false leaves attaching the inflated view to the fragment machinery rather than
		// adding it to container here.
		return DialogSpeakerSettingsBinding.inflate(inflater, container, false);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the JSON string is kept at this point; initData parses it later, once the binding
		// exists.
		Bundle arguments = getArguments();
		if (arguments != null) {
			settingParamsJson = arguments.getString("setting_params");
		}
	}

	@Override
	public void loadData() {
		// Anchors the dialog to the bottom edge at full screen width; getDialog() must return a
		// dialog here, or this line fails with a NullPointerException.
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		WindowUtils.applyAttributes(window, params, 0);
	}

	@Override
	public void initView() {}

	@Override
	public void initListener() {
		// Every button routes to onClick, which tells them apart by view id.
		binding.tvReset.setOnClickListener(this);

		binding.ivLoopTimeMinus.setOnClickListener(this);
		binding.ivLoopTimePlus.setOnClickListener(this);
		binding.ivSpeakerDelayMinus.setOnClickListener(this);
		binding.ivSpeakerDelayPlus.setOnClickListener(this);
		binding.ivBgDelayMinus.setOnClickListener(this);
		binding.ivBgDelayPlus.setOnClickListener(this);

		binding.tvCancel.setOnClickListener(this);
		binding.tvConfirm.setOnClickListener(this);

		//语速调整监听
		binding.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The fromUser check ignores the setProgress calls in initData and reset, so a
				// programmatic progress change never overwrites the fields those paths already
				// set.
				if (fromUser) {
					// Progress is offset by 100 so that negative speeds fit a seek bar starting at
					// 0: progress 130 gives +30, and progress 100 gives 0.
					speakerSpeed = progress - 100;
					binding.tvSpeed.setText(String.valueOf(speakerSpeed));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		//音调调整监听
		binding.sbPitch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					speakerPitch = progress - 100;
					binding.tvPitch.setText(String.valueOf(speakerPitch));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		//音量调整监听
		binding.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					// Volume is stored as a tenth of the progress while the label shows the raw
					// progress: progress 6 gives 0.6 and the label "6".
					speakerVolume = progress/10.0;
					binding.tvVolume.setText(String.valueOf(progress));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		//背景音量调整监听
		binding.sbBgVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					bgVolume = progress/10.0;
					binding.tvBgVolume.setText(String.valueOf(progress));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		//循环拼接监听
		binding.switchLoop.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// The field always follows the switch, but the enabled states change only with
			// background music; without music, the loop and delay controls stay disabled whatever
			// the switch shows.
			loop = isChecked;
			if (hasBgMusic) {
				applyLoopState(isChecked);
			}
		});
		//渐减渐换监听
		binding.switchDiminution.setOnCheckedChangeListener((buttonView, isChecked) -> diminution = isChecked);
		//自动添加空隙监听
		binding.switchAddBlank.setOnCheckedChangeListener((buttonView, isChecked) -> addBlank = isChecked);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void initData() {
		// 读取已选发音人的默认语速音调
		speakerJson = UserPrefs.getStringPref(this.activity, "selected_speaker", "");
		// With no stored speaker, defaultSpeed and defaultPitch stay 0 and isPitch stays "0".
		if (!TextUtils.isEmpty(speakerJson) ) {
			speaker = new Gson().fromJson(speakerJson, SpeakerBean.class);
			defaultSpeed = speaker.getSpeed();
			defaultPitch = speaker.getPitch();
			isPitch = speaker.getIspitch();
		}

		// Without settings JSON, the fields keep their declared defaults and the bars and labels
		// keep whatever the layout gives them.
		if (!TextUtils.isEmpty(settingParamsJson)) {
			settingParams = new Gson().fromJson(settingParamsJson, SettingParamsResponse.class);
			hasBgMusic = settingParams.isHasBgMusic();
			speakerSpeed = settingParams.getSpeakerSpeed();
			speakerPitch = settingParams.getSpeakerPitch();
			speakerVolume = settingParams.getSpeakerVolume();
			bgVolume = settingParams.getBgVolume();
			speakerLoopTime = settingParams.getSpeakerLoopTime();
			speakerDelayTime = settingParams.getSpeakerDelayTime();
			bgDelayTime = settingParams.getBgDelayTime();
			loop = settingParams.isLoop();
			diminution = settingParams.isDiminution();
			addBlank = settingParams.isAddBlank();

			// 初始化进度条和显示值
			int speedProgress = speakerSpeed + 100; // 进度偏移100
			int pitchProgress = speakerPitch + 100; // 进度偏移100
			// The cast truncates, so a volume of 0.65 gives 6.5 and then progress 6; the field
			// itself keeps 0.65.
			int volumeProgress = (int) (speakerVolume * 10);
			int bgVolumeProgress = (int) (bgVolume * 10);

			// A speed of -20 becomes progress 80, the inverse of the listener's progress - 100.
			binding.sbSpeed.setProgress(speedProgress);
			binding.sbPitch.setProgress(pitchProgress);
			binding.sbVolume.setProgress(volumeProgress);
			binding.sbBgVolume.setProgress(bgVolumeProgress);

			binding.tvSpeed.setText(String.valueOf(speakerSpeed));
			binding.tvPitch.setText(String.valueOf(speakerPitch));
			binding.tvVolume.setText(String.valueOf(volumeProgress));
			binding.tvBgVolume.setText(String.valueOf(bgVolumeProgress));
			binding.tvLoopTime.setText(String.valueOf(speakerLoopTime));
			binding.tvSpeakerDelay.setText(String.valueOf(speakerDelayTime));
			binding.tvBgDelay.setText(String.valueOf(bgDelayTime));

		}
		//发音人支持音调时才展示音调设置
		if ("1".equals(isPitch)){
			// The pitch row is shown only when the stored speaker has isPitch equal to "1", so a
			// speaker without pitch support never offers the pitch control.
			binding.clPitch.setVisibility(View.VISIBLE);
		}else{
			binding.clPitch.setVisibility(View.GONE);
		}



		boolean hasBgMusic = this.hasBgMusic;
		// The bounds are read before the progress drawable is replaced, so the replacement can be
		// given the same size; a new Drawable starts with empty bounds.
		Rect rect = binding.sbBgVolume.getProgressDrawable().getBounds();
		// With background music, the loop flag decides which delays can be edited: loop on enables
		// only the loop time, loop off enables only the speaker and music delays. The loop switch
		// listener applies the same states whenever it is toggled.
		if (hasBgMusic) {
			if (loop) {
				binding.tvLoopTimeTitle.setTextColor(getResources().getColor(R.color.text_primary));
				binding.tvLoopTimeUnit.setTextColor(getResources().getColor(R.color.text_primary));
				binding.tvLoopTime.setTextColor(getResources().getColor(R.color.text_primary));
				binding.ivLoopTimeMinus.setEnabled(true);
				binding.ivLoopTimePlus.setEnabled(true);
				binding.ivLoopTimeMinus.setImageResource(R.drawable.selector_voice_make_add_enable);
				binding.ivLoopTimePlus.setImageResource(R.drawable.selector_voice_make_subtract_enable);

				binding.tvSpeakerDelayTitle.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvSpeakerDelayUnit.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvSpeakerDelay.setTextColor(getResources().getColor(R.color.disabled));
				binding.ivSpeakerDelayMinus.setEnabled(false);
				binding.ivSpeakerDelayPlus.setEnabled(false);
				binding.ivSpeakerDelayMinus.setImageResource(R.drawable.selector_voice_make_add_disable);
				binding.ivSpeakerDelayPlus.setImageResource(R.drawable.selector_voice_make_subtract_disable);

				binding.tvBgDelayTitle.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvBgDelayUnit.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvBgDelay.setTextColor(getResources().getColor(R.color.disabled));
				binding.ivBgDelayMinus.setEnabled(false);
				binding.ivBgDelayPlus.setEnabled(false);
				binding.ivBgDelayMinus.setImageResource(R.drawable.selector_voice_make_add_disable);
				binding.ivBgDelayPlus.setImageResource(R.drawable.selector_voice_make_subtract_disable);
			} else {
				binding.tvLoopTimeTitle.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvLoopTimeUnit.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvLoopTime.setTextColor(getResources().getColor(R.color.disabled));
				binding.ivLoopTimeMinus.setEnabled(false);
				binding.ivLoopTimePlus.setEnabled(false);
				binding.ivLoopTimeMinus.setImageResource(R.drawable.selector_voice_make_add_disable);
				binding.ivLoopTimePlus.setImageResource(R.drawable.selector_voice_make_subtract_disable);

				binding.tvSpeakerDelayTitle.setTextColor(getResources().getColor(R.color.text_primary));
				binding.tvSpeakerDelayUnit.setTextColor(getResources().getColor(R.color.text_primary));
				binding.tvSpeakerDelay.setTextColor(getResources().getColor(R.color.text_primary));
				binding.ivSpeakerDelayMinus.setEnabled(true);
				binding.ivSpeakerDelayPlus.setEnabled(true);
				binding.ivSpeakerDelayMinus.setImageResource(R.drawable.selector_voice_make_add_enable);
				binding.ivSpeakerDelayPlus.setImageResource(R.drawable.selector_voice_make_subtract_enable);

				binding.tvBgDelayTitle.setTextColor(getResources().getColor(R.color.text_primary));
				binding.tvBgDelayUnit.setTextColor(getResources().getColor(R.color.text_primary));
				binding.tvBgDelay.setTextColor(getResources().getColor(R.color.text_primary));
				binding.ivBgDelayMinus.setEnabled(true);
				binding.ivBgDelayPlus.setEnabled(true);
				binding.ivBgDelayMinus.setImageResource(R.drawable.selector_voice_make_add_enable);
				binding.ivBgDelayPlus.setImageResource(R.drawable.selector_voice_make_subtract_enable);
			}
			// With music, the loop and fade switches stay usable even though the delay buttons
			// depend on the loop state.
			binding.switchLoop.setEnabled(true);
			binding.switchDiminution.setEnabled(true);
		} else {
			// Without music, all background-related controls are greyed out, including background
			// volume, loop, fade and all three delay rows, and only speed, pitch, volume and gap
			// remain editable.
			binding.sbBgVolume.setEnabled(false);
			binding.sbBgVolume.setProgressDrawable(getResources().getDrawable(R.drawable.shape_voice_make_dialog_seek_bar_progress_disable));
			// Without reapplying the saved bounds, the swapped drawable could draw at zero size
			// until the next layout pass.
			binding.sbBgVolume.getProgressDrawable().setBounds(rect);
			binding.sbBgVolume.setThumb(getResources().getDrawable(R.drawable.selector_voice_make_dialog_seek_bar_thumb_disable));
			binding.tvBgVolumeTitle.setTextColor(getResources().getColor(R.color.disabled));
			binding.tvBgVolume.setTextColor(getResources().getColor(R.color.disabled));
			binding.tvLoopTitle.setTextColor(getResources().getColor(R.color.disabled));
			binding.switchLoop.setTrackDrawable(getResources().getDrawable(R.drawable.selector_voice_make_dialog_switch_track_disable));
			binding.tvDiminutionTitle.setTextColor(getResources().getColor(R.color.disabled));
			binding.switchDiminution.setTrackDrawable(getResources().getDrawable(R.drawable.selector_voice_make_dialog_switch_track_disable));

			binding.tvLoopTimeTitle.setTextColor(getResources().getColor(R.color.disabled));
			binding.tvLoopTimeUnit.setTextColor(getResources().getColor(R.color.disabled));
			binding.tvLoopTime.setTextColor(getResources().getColor(R.color.disabled));
			binding.ivLoopTimeMinus.setEnabled(false);
			binding.ivLoopTimePlus.setEnabled(false);
			binding.ivLoopTimeMinus.setImageResource(R.drawable.selector_voice_make_add_disable);
			binding.ivLoopTimePlus.setImageResource(R.drawable.selector_voice_make_subtract_disable);

			binding.tvSpeakerDelayTitle.setTextColor(getResources().getColor(R.color.disabled));
			binding.tvSpeakerDelayUnit.setTextColor(getResources().getColor(R.color.disabled));
			binding.tvSpeakerDelay.setTextColor(getResources().getColor(R.color.disabled));
			binding.ivSpeakerDelayMinus.setEnabled(false);
			binding.ivSpeakerDelayPlus.setEnabled(false);
			binding.ivSpeakerDelayMinus.setImageResource(R.drawable.selector_voice_make_add_disable);
			binding.ivSpeakerDelayPlus.setImageResource(R.drawable.selector_voice_make_subtract_disable);

			binding.tvBgDelayTitle.setTextColor(getResources().getColor(R.color.disabled));
			binding.tvBgDelayUnit.setTextColor(getResources().getColor(R.color.disabled));
			binding.tvBgDelay.setTextColor(getResources().getColor(R.color.disabled));
			binding.ivBgDelayMinus.setEnabled(false);
			binding.ivBgDelayPlus.setEnabled(false);
			binding.ivBgDelayMinus.setImageResource(R.drawable.selector_voice_make_add_disable);
			binding.ivBgDelayPlus.setImageResource(R.drawable.selector_voice_make_subtract_disable);

			// Disabling the switches stops the user from changing loop or fade; their checked
			// state is still set below from the parsed values.
			binding.switchLoop.setEnabled(false);
			binding.switchDiminution.setEnabled(false);
		}

		// 更新其他设置项
		binding.switchLoop.setChecked(loop); // 循环拼接
		// setChecked notifies the change listeners only when the state actually changes, and those
		// listeners copy the value back into the same fields.
		binding.switchDiminution.setChecked(diminution); // 渐减渐换
		binding.switchAddBlank.setChecked(addBlank); // 自动添加空隙
	}

	//加减各项间隔、取消、重置及确认
	@SuppressLint("SetTextI18n")
	@Override
	public void onClick(View view) {
		// The three delay rows share one pattern: they read the number currently shown in the
		// label, step it by one within 0 to 30 inclusive, and show a toast instead at either
		// limit.
		int id = view.getId();
		if (id == R.id.iv_bg_delay_minus) {  //减小背景音间隔
			// The label rather than the field is the source of the current value, so the label
			// must always hold an integer; otherwise parseInt throws NumberFormatException.
			int delayValue = Integer.parseInt(binding.tvBgDelay.getText().toString());
			bgDelayTime = delayValue;
			// At 0, the value stays 0 and only the lower-limit toast appears; at 1, it becomes 0.
			if (bgDelayTime > 0) {
				--bgDelayTime;
				binding.tvBgDelay.setText(String.valueOf(bgDelayTime));
				return;
			}
			showToast("我也是有底线的！！！");
		} else if (id == R.id.iv_bg_delay_plus) {  //加大背景音间隔
			int delayValue = Integer.parseInt(binding.tvBgDelay.getText().toString());
			bgDelayTime = delayValue;
			// At 30, the value stays 30 and the upper-limit toast appears; at 29, it becomes 30.
			if (bgDelayTime < 30) {
				++bgDelayTime;
				binding.tvBgDelay.setText(String.valueOf(bgDelayTime));
				return;
			}
			showToast("已经到天花板了！！！");
		} else if (id == R.id.iv_loop_time_minus) {  //减小循环播放间隔
			int loopDelayValue = Integer.parseInt(binding.tvLoopTime.getText().toString());
			speakerLoopTime = loopDelayValue;
			if (speakerLoopTime > 0) {
				--speakerLoopTime;
				binding.tvLoopTime.setText(String.valueOf(speakerLoopTime));
				return;
			}
			showToast("我也是有底线的！！！");
		} else if (id == R.id.iv_loop_time_plus) { //加大循环播放间隔
			int loopDelayValue = Integer.parseInt(binding.tvLoopTime.getText().toString());
			speakerLoopTime = loopDelayValue;
			if (speakerLoopTime < 30) {
				++speakerLoopTime;
				binding.tvLoopTime.setText(String.valueOf(speakerLoopTime));
				return;
			}
			showToast("已经到天花板了！！！");
		} else if (id == R.id.iv_speaker_delay_minus) {  //减小发音人间隔
			int delayValue = Integer.parseInt(binding.tvSpeakerDelay.getText().toString());
			speakerDelayTime = delayValue;
			if (speakerDelayTime > 0) {
				--speakerDelayTime;
				binding.tvSpeakerDelay.setText(String.valueOf(speakerDelayTime));
				return;
			}
			showToast("我也是有底线的！！！");
		} else if (id == R.id.iv_speaker_delay_plus) {  //加大发音人间隔
			int delayValue = Integer.parseInt(binding.tvSpeakerDelay.getText().toString());
			speakerDelayTime = delayValue;
			if (speakerDelayTime < 30) {
				++speakerDelayTime;
				binding.tvSpeakerDelay.setText(String.valueOf(speakerDelayTime));
				return;
			}
			showToast("已经到天花板了！！！");
		} else if (id == R.id.tv_cancel) { //取消
			// Cancel only dismisses, so edits made in the dialog never reach the voice-making
			// screen.
			dismiss();
		} else if (id == R.id.tv_reset) {  //重置默认
			// Speed and pitch reset to the selected speaker's defaults, not to 0; for example, a
			// default speed of 10 sets progress 110.
			speakerSpeed = defaultSpeed;
			binding.sbSpeed.setProgress(defaultSpeed + 100);
			binding.tvSpeed.setText(String.valueOf(speakerSpeed));

			speakerPitch = defaultPitch;
			binding.sbPitch.setProgress(defaultPitch + 100);
			binding.tvPitch.setText(String.valueOf(speakerPitch));

			// 重置音量到默认值
			speakerVolume = 1.0f; // 默认音量
			// Volume 1.0 corresponds to progress 10 under the tenth-of-progress rule, and
			// background volume 0.6 corresponds to progress 6.
			binding.sbVolume.setProgress(10);
			binding.tvVolume.setText("10");

			bgVolume = 0.6;
			binding.sbBgVolume.setProgress(6);
			binding.tvBgVolume.setText("6");

			// 重置其他设置到默认值
			speakerLoopTime = 5;
			speakerDelayTime = 5;
			bgDelayTime = 5;
			// Reset forces the loop off, which is why the music branch below always enables the
			// delay rows and disables the loop-time row.
			loop = false; // 默认不循环
			diminution = true; // 默认渐减渐换
			addBlank = true; // 默认自动添加空隙

			binding.tvLoopTime.setText(String.valueOf(speakerLoopTime));
			binding.tvSpeakerDelay.setText(String.valueOf(speakerDelayTime));
			binding.tvBgDelay.setText(String.valueOf(bgDelayTime));

			// 重置开关状态
			binding.switchLoop.setChecked(loop);
			binding.switchDiminution.setChecked(diminution);
			binding.switchAddBlank.setChecked(addBlank);

			// The same enabled and disabled states as initData are applied again, because reset
			// may have changed the loop switch; with music, loop is now off.
			boolean hasBgMusic = this.hasBgMusic;
			Rect progressDrawableRect = binding.sbBgVolume.getProgressDrawable().getBounds();
			if (hasBgMusic) {
				binding.tvLoopTimeTitle.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvLoopTimeUnit.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvLoopTime.setTextColor(getResources().getColor(R.color.disabled));
				binding.ivLoopTimeMinus.setEnabled(false);
				binding.ivLoopTimePlus.setEnabled(false);
				binding.ivLoopTimeMinus.setImageResource(R.drawable.selector_voice_make_add_disable);
				binding.ivLoopTimePlus.setImageResource(R.drawable.selector_voice_make_subtract_disable);

				binding.tvSpeakerDelayTitle.setTextColor(getResources().getColor(R.color.text_primary));
				binding.tvSpeakerDelayUnit.setTextColor(getResources().getColor(R.color.text_primary));
				binding.tvSpeakerDelay.setTextColor(getResources().getColor(R.color.text_primary));
				binding.ivSpeakerDelayMinus.setEnabled(true);
				binding.ivSpeakerDelayPlus.setEnabled(true);
				binding.ivSpeakerDelayMinus.setImageResource(R.drawable.selector_voice_make_add_enable);
				binding.ivSpeakerDelayPlus.setImageResource(R.drawable.selector_voice_make_subtract_enable);

				binding.tvBgDelayTitle.setTextColor(getResources().getColor(R.color.text_primary));
				binding.tvBgDelayUnit.setTextColor(getResources().getColor(R.color.text_primary));
				binding.tvBgDelay.setTextColor(getResources().getColor(R.color.text_primary));
				binding.ivBgDelayMinus.setEnabled(true);
				binding.ivBgDelayPlus.setEnabled(true);
				binding.ivBgDelayMinus.setImageResource(R.drawable.selector_voice_make_add_enable);
				binding.ivBgDelayPlus.setImageResource(R.drawable.selector_voice_make_subtract_enable);

				binding.switchLoop.setEnabled(true);
				binding.switchDiminution.setEnabled(true);
			} else {
				// Without music, everything background-related is greyed out again, just as in
				// initData.
				binding.sbBgVolume.setEnabled(false);
				binding.sbBgVolume.setProgressDrawable(getResources().getDrawable(R.drawable.shape_voice_make_dialog_seek_bar_progress_disable));
				binding.sbBgVolume.getProgressDrawable().setBounds(progressDrawableRect);
				binding.sbBgVolume.setThumb(getResources().getDrawable(R.drawable.selector_voice_make_dialog_seek_bar_thumb_disable));
				binding.tvBgVolumeTitle.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvBgVolume.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvLoopTitle.setTextColor(getResources().getColor(R.color.disabled));
				binding.switchLoop.setTrackDrawable(getResources().getDrawable(R.drawable.selector_voice_make_dialog_switch_track_disable));
				binding.tvDiminutionTitle.setTextColor(getResources().getColor(R.color.disabled));
				binding.switchDiminution.setTrackDrawable(getResources().getDrawable(R.drawable.selector_voice_make_dialog_switch_track_disable));

				binding.tvLoopTimeTitle.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvLoopTimeUnit.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvLoopTime.setTextColor(getResources().getColor(R.color.disabled));
				binding.ivLoopTimeMinus.setEnabled(false);
				binding.ivLoopTimePlus.setEnabled(false);
				binding.ivLoopTimeMinus.setImageResource(R.drawable.selector_voice_make_add_disable);
				binding.ivLoopTimePlus.setImageResource(R.drawable.selector_voice_make_subtract_disable);

				binding.tvSpeakerDelayTitle.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvSpeakerDelay.setTextColor(getResources().getColor(R.color.disabled));
				binding.ivSpeakerDelayMinus.setEnabled(false);
				binding.ivSpeakerDelayPlus.setEnabled(false);
				binding.ivSpeakerDelayMinus.setImageResource(R.drawable.selector_voice_make_add_disable);
				binding.ivSpeakerDelayPlus.setImageResource(R.drawable.selector_voice_make_subtract_disable);

				binding.tvBgDelayTitle.setTextColor(getResources().getColor(R.color.disabled));
				binding.tvBgDelay.setTextColor(getResources().getColor(R.color.disabled));
				binding.ivBgDelayMinus.setEnabled(false);
				binding.ivBgDelayPlus.setEnabled(false);
				binding.ivBgDelayMinus.setImageResource(R.drawable.selector_voice_make_add_disable);
				binding.ivBgDelayPlus.setImageResource(R.drawable.selector_voice_make_subtract_disable);

				binding.switchLoop.setEnabled(false);
				binding.switchDiminution.setEnabled(false);
			}
		} else if (id == R.id.tv_confirm) {  //确认并保存
			// The dialog is dismissed before anything is applied; without a listener, confirm
			// behaves like cancel.
			dismiss();
			if (listener != null) {
				//创建当前对象返回
				settingParams =new SettingParamsResponse(hasBgMusic,speakerSpeed,speakerPitch,
						speakerVolume,bgVolume,speakerLoopTime,speakerDelayTime,bgDelayTime,loop,diminution,addBlank);
				// The fragment gets its own settings object, parsed back from this JSON, instead
				// of sharing the dialog's settingParams instance.
				String json = new Gson().toJson(settingParams);
				//将设置参数应用到语音制作界面
				VoiceMakeFragment fragment = ((SpeakerItemClickListener) listener).fragment;
				// This dereference makes a null fragment fail with a NullPointerException before
				// any field is written.
				fragment.getClass();
				if (!TextUtils.isEmpty(json)) {
					fragment.params = new Gson().fromJson(json, SettingParamsResponse.class);
					fragment.hasBgMusic = fragment.params.isHasBgMusic();
					fragment.speakerSpeed = fragment.params.getSpeakerSpeed();
					fragment.speakerPitch = fragment.params.getSpeakerPitch();
					fragment.speakerVolume = fragment.params.getSpeakerVolume();
					fragment.backgroundVolume = fragment.params.getBgVolume();
					// The fields map by position into the fragment's differently named fields:
					// loop time goes to backgroundDelayTime, speaker delay to speakerATime, and
					// background delay to backgroundBTime.
					fragment.backgroundDelayTime = fragment.params.getSpeakerLoopTime();
					fragment.speakerATime = fragment.params.getSpeakerDelayTime();
					fragment.backgroundBTime = fragment.params.getBgDelayTime();
					fragment.loopBgMusic = fragment.params.isLoop();
					fragment.fadeBgMusic = fragment.params.isDiminution();
					fragment.addSilence = fragment.params.isAddBlank();
					//保存当前发音人的语速、音调、音量
					if (!TextUtils.isEmpty(fragment.speakerId)) {
						// Only speed, pitch, volume and the pitch flag are stored per speaker;
						// delays and switches live only in the fragment's fields.
						SpeakerParamEntity entity = fragment.speakerParamRepository.findBySpeakerId(fragment.speakerId);
						if (entity != null) {
							entity.setSpeakerSpeed(fragment.speakerSpeed);
							entity.setSpeakerPitch(fragment.speakerPitch);
							entity.setSpeakerVolume(fragment.speakerVolume);
							entity.setIsPitch(fragment.ispitch);
						} else {
							// A null id lets the DAO assign one for a first-time speaker, while an
							// existing row is updated in place through insertOrReplace.
							entity = new SpeakerParamEntity(null, fragment.speakerId, fragment.speakerSpeed,
									fragment.speakerPitch, fragment.speakerVolume, fragment.ispitch);
						}
						SpeakerParamEntityDao dao = fragment.speakerParamRepository.daoSession.speakerParamEntityDao;
						// insertOrReplace handles both cases, so one call either saves the updated
						// entity or inserts the new one.
						dao.insertOrReplace(entity);
					}
				}
			}
		}
	}

	/**
	 * Sets the same states as the music branch of initData in one pass, for the switch listener:
	 * loopOn enables only the loop-time row, and otherwise only the speaker and background delay
	 * rows.
	 */
	private void applyLoopState(boolean loopOn) {
		// Colors and icons are computed as opposite pairs, so exactly one side is shown as
		// enabled.
		int loopColor = getResources().getColor(loopOn ? R.color.text_primary : R.color.disabled);
		int delayColor = getResources().getColor(loopOn ? R.color.disabled : R.color.text_primary);
		int loopAdd = loopOn ? R.drawable.selector_voice_make_add_enable : R.drawable.selector_voice_make_add_disable;
		int loopSub = loopOn ? R.drawable.selector_voice_make_subtract_enable : R.drawable.selector_voice_make_subtract_disable;
		int delayAdd = loopOn ? R.drawable.selector_voice_make_add_disable : R.drawable.selector_voice_make_add_enable;
		int delaySub = loopOn ? R.drawable.selector_voice_make_subtract_disable : R.drawable.selector_voice_make_subtract_enable;
		binding.tvLoopTimeTitle.setTextColor(loopColor);
		binding.tvLoopTimeUnit.setTextColor(loopColor);
		binding.tvLoopTime.setTextColor(loopColor);
		binding.ivLoopTimeMinus.setEnabled(loopOn);
		binding.ivLoopTimePlus.setEnabled(loopOn);
		binding.ivLoopTimeMinus.setImageResource(loopAdd);
		binding.ivLoopTimePlus.setImageResource(loopSub);
		binding.tvSpeakerDelayTitle.setTextColor(delayColor);
		binding.tvSpeakerDelayUnit.setTextColor(delayColor);
		binding.tvSpeakerDelay.setTextColor(delayColor);
		binding.ivSpeakerDelayMinus.setEnabled(!loopOn);
		binding.ivSpeakerDelayPlus.setEnabled(!loopOn);
		binding.ivSpeakerDelayMinus.setImageResource(delayAdd);
		binding.ivSpeakerDelayPlus.setImageResource(delaySub);
		binding.tvBgDelayTitle.setTextColor(delayColor);
		binding.tvBgDelayUnit.setTextColor(delayColor);
		binding.tvBgDelay.setTextColor(delayColor);
		binding.ivBgDelayMinus.setEnabled(!loopOn);
		binding.ivBgDelayPlus.setEnabled(!loopOn);
		binding.ivBgDelayMinus.setImageResource(delayAdd);
		binding.ivBgDelayPlus.setImageResource(delaySub);
	}

	/**
	 * The stored listener is used only on confirm, so it must be set before the user confirms.
	 */
	public void setOnMoreSettingClickListener(SettingsListener listener) {
		this.listener = listener;
	}

	/**
	 * Has no methods; confirm reaches the target fragment by casting the listener to
	 * SpeakerItemClickListener.
	 */
	public interface SettingsListener {
	}
}
