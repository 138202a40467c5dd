package app.viewmodel;

import com.elbeza.write.melonai.bean.ErrorBean;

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

    // The names the login screen reads the errors and the end of loading under.
    public MutableLiveData<ErrorBean> smsLoginResult = errorData;
    public MutableLiveData<Boolean> imageCodeResult = loadingData;

}
