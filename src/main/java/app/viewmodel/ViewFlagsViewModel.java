/*
 * Holds four Boolean LiveData flags on top of ErrorViewModel and exposes each a second time under
 * another name.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.ErrorViewModel;

public final class ViewFlagsViewModel extends ErrorViewModel {
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> saving = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitting = new MutableLiveData<>();
    /**
     * Field initializers run in order, so the aliases below share these same objects; a flag
     * replaced later by assignment would leave its alias pointing at the old object.
     */
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();

    // The names the home screen reads these flags under.
    public MutableLiveData<Boolean> noticeData = loading, bannerData = saving, popupData = submitting, configData = finished;
}
