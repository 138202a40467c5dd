package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.elbeza.write.melonai.bean.LoginResponse;

import app.base.ErrorViewModel;

/**
 * Holds only login state. Nothing in this class loads data or posts values.
 */
public final class LoginViewModel extends ErrorViewModel {
    public MutableLiveData<LoginResponse> loginResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> loginReady = new MutableLiveData<>();
    public MutableLiveData<Boolean> loginBusy = new MutableLiveData<>();

}
