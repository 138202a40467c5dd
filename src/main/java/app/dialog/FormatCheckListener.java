/*
 * Switches a SpeakerSettingsDialog between loop mode and repeat-with-interval mode whenever a
 * compound button changes. The checked state is stored in owner.loop, and then three groups of
 * controls are restyled: loop, repeat and interval. Turning loop on enables loop's minus and plus
 * buttons and disables the repeat and interval buttons; turning it off does the reverse. An
 * enabled group always gets one tint color and one pair of icons, and a disabled group always gets
 * the other color and pair.
 */
package app.dialog;

import android.widget.CompoundButton;

import app.databinding.DialogSpeakerSettingsBinding;
import app.util.ToastUtils;

public final class FormatCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SpeakerSettingsDialog owner;

    public FormatCheckListener(SpeakerSettingsDialog owner) {
        this.owner = owner;
    }

    /**
     * owner.binding is cast to DialogSpeakerSettingsBinding, so this must only fire after the
     * dialog's view has been created.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The field is written first and the branch reads it back, so owner.loop and the view
        // states agree once the call returns.
        owner.loop = checked;
        // Loop on: the loop views get the enabled color and icons, and their buttons accept taps.
        if (owner.loop) {
            ToastUtils.tint(owner, 2131034463, ((DialogSpeakerSettingsBinding) owner.binding).loopTitleView);
            ToastUtils.tint(owner, 2131034463, ((DialogSpeakerSettingsBinding) owner.binding).loopValueView);
            ToastUtils.tint(owner, 2131034463, ((DialogSpeakerSettingsBinding) owner.binding).loopUnitView);
            ((DialogSpeakerSettingsBinding) owner.binding).loopMinusButton.setEnabled(true);
            ((DialogSpeakerSettingsBinding) owner.binding).loopPlusButton.setEnabled(true);
            ((DialogSpeakerSettingsBinding) owner.binding).loopMinusButton.setImageResource(2131558501);
            ((DialogSpeakerSettingsBinding) owner.binding).loopPlusButton.setImageResource(2131558515);
            // Repeat and interval are locked together while loop is on, with the disabled color,
            // disabled icons and setEnabled(false).
            ToastUtils.tint(owner, 2131034209, ((DialogSpeakerSettingsBinding) owner.binding).repeatTitleView);
            ToastUtils.tint(owner, 2131034209, ((DialogSpeakerSettingsBinding) owner.binding).repeatValueView);
            ToastUtils.tint(owner, 2131034209, ((DialogSpeakerSettingsBinding) owner.binding).repeatUnitView);
            ((DialogSpeakerSettingsBinding) owner.binding).repeatMinusButton.setEnabled(false);
            ((DialogSpeakerSettingsBinding) owner.binding).repeatPlusButton.setEnabled(false);
            ((DialogSpeakerSettingsBinding) owner.binding).repeatMinusButton.setImageResource(2131558502);
            ((DialogSpeakerSettingsBinding) owner.binding).repeatPlusButton.setImageResource(2131558516);
            ToastUtils.tint(owner, 2131034209, ((DialogSpeakerSettingsBinding) owner.binding).intervalTitleView);
            ToastUtils.tint(owner, 2131034209, ((DialogSpeakerSettingsBinding) owner.binding).intervalValueView);
            ToastUtils.tint(owner, 2131034209, ((DialogSpeakerSettingsBinding) owner.binding).intervalUnitView);
            ((DialogSpeakerSettingsBinding) owner.binding).intervalMinusButton.setEnabled(false);
            ((DialogSpeakerSettingsBinding) owner.binding).intervalPlusButton.setEnabled(false);
            ((DialogSpeakerSettingsBinding) owner.binding).intervalMinusButton.setImageResource(2131558502);
            ((DialogSpeakerSettingsBinding) owner.binding).intervalPlusButton.setImageResource(2131558516);
            // Returning here keeps the off-branch below from undoing these settings.
            return;
        }
        // Loop off: the exact inverse of the branch above. Loop is locked, and repeat and interval
        // are restored.
        ToastUtils.tint(owner, 2131034209, ((DialogSpeakerSettingsBinding) owner.binding).loopTitleView);
        ToastUtils.tint(owner, 2131034209, ((DialogSpeakerSettingsBinding) owner.binding).loopValueView);
        ToastUtils.tint(owner, 2131034209, ((DialogSpeakerSettingsBinding) owner.binding).loopUnitView);
        ((DialogSpeakerSettingsBinding) owner.binding).loopMinusButton.setEnabled(false);
        ((DialogSpeakerSettingsBinding) owner.binding).loopPlusButton.setEnabled(false);
        ((DialogSpeakerSettingsBinding) owner.binding).loopMinusButton.setImageResource(2131558502);
        ((DialogSpeakerSettingsBinding) owner.binding).loopPlusButton.setImageResource(2131558516);
        ToastUtils.tint(owner, 2131034463, ((DialogSpeakerSettingsBinding) owner.binding).repeatTitleView);
        ToastUtils.tint(owner, 2131034463, ((DialogSpeakerSettingsBinding) owner.binding).repeatValueView);
        ToastUtils.tint(owner, 2131034463, ((DialogSpeakerSettingsBinding) owner.binding).repeatUnitView);
        ((DialogSpeakerSettingsBinding) owner.binding).repeatMinusButton.setEnabled(true);
        ((DialogSpeakerSettingsBinding) owner.binding).repeatPlusButton.setEnabled(true);
        ((DialogSpeakerSettingsBinding) owner.binding).repeatMinusButton.setImageResource(2131558501);
        ((DialogSpeakerSettingsBinding) owner.binding).repeatPlusButton.setImageResource(2131558515);
        ToastUtils.tint(owner, 2131034463, ((DialogSpeakerSettingsBinding) owner.binding).intervalTitleView);
        ToastUtils.tint(owner, 2131034463, ((DialogSpeakerSettingsBinding) owner.binding).intervalValueView);
        ToastUtils.tint(owner, 2131034463, ((DialogSpeakerSettingsBinding) owner.binding).intervalUnitView);
        ((DialogSpeakerSettingsBinding) owner.binding).intervalMinusButton.setEnabled(true);
        ((DialogSpeakerSettingsBinding) owner.binding).intervalPlusButton.setEnabled(true);
        ((DialogSpeakerSettingsBinding) owner.binding).intervalMinusButton.setImageResource(2131558501);
        ((DialogSpeakerSettingsBinding) owner.binding).intervalPlusButton.setImageResource(2131558515);
    }
}
