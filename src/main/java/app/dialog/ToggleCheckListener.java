/*
 * Copies a compound button's checked state into the owning SpeakerSettingsDialog's diminution
 * field on every change, and does nothing else.
 */
package app.dialog;

import android.widget.CompoundButton;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SpeakerSettingsDialog owner;

    public ToggleCheckListener(SpeakerSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        owner.diminution = checked;
    }
}
