/*
 * Holds two LiveData streams a screen can observe: ErrorBean values for errors and a Boolean
 * loading state.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elbeza.write.melonai.bean.ErrorBean;

public class ErrorViewModel extends ViewModel {
    public MutableLiveData<ErrorBean> errorData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
}
