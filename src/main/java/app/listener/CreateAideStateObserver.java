/*
 * Reacts to two LiveData streams of CreateAideActivity. Mode 0 receives a String path, stores it
 * as avatarPath and calls uploadProfile; any other mode receives a Boolean and only dismisses the
 * loading indicator.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.control.activity.CreateAideActivity;

import app.util.CommonUtils2;

public final class CreateAideStateObserver implements Observer {
    public final int mode;
    public final CreateAideActivity activity;

    public CreateAideStateObserver(CreateAideActivity createAideActivity, int i) {
        this.mode = i;
        this.activity = createAideActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                CreateAideActivity activity = this.activity;
                // This overwrites any cover path set by default in CreateAideObserver.
                activity.avatarPath = (String) obj;
                activity.uploadProfile();
                return;
            default:
                CreateAideActivity activity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i = CreateAideActivity.ZERO_INDEX;
                activity2.getClass();
                // The Boolean is never read, so both true and false end the loading state.
                CommonUtils2.dismissLoading();
                return;
        }
    }
}
