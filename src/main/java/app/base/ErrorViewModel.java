package app.base;

import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;

import com.elbeza.write.melonai.bean.ErrorBean;

/**
 * Each instance gets its own errorData and loadingData holders.
 */
public class ErrorViewModel extends v_2 {
    public o_2<ErrorBean> errorData = new o_2<>();
    public o_2<Boolean> loadingData = new o_2<>();
}
