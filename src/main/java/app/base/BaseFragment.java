package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

import com.elbeza.write.melonai.control.base.BaseActivity;

import java.lang.reflect.Proxy;
import java.util.Objects;

import app.toast.ToastUtils;

/**
 * Calls made through proxy pass LoginRedirectHandler first. proxy stays null until J has run.
 */
public abstract class BaseFragment<T extends n0.a_2> extends androidx.fragment.app.b_2 implements ActivityContract {
    public BaseActivity activity;
    public T binding;
    public ActivityContract proxy;

    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = createBinding(layoutInflater, viewGroup);
        return this.binding.getRoot();
    }

    public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void B() {
        super.B();
        this.binding = null;
    }

    public final void x(Context context) {
        super.x(context);
        // The host context must be a BaseActivity, or the cast throws ClassCastException.
        this.activity = (BaseActivity) context;
    }

    public final void J(View view) {
        Context context = g();
        // Fails with NullPointerException when g() returns null, before the proxy is built.
        Objects.requireNonNull(context);
        this.proxy = (ActivityContract) Proxy.newProxyInstance(context.getClassLoader(), new Class[]{ActivityContract.class}, new LoginRedirectHandler(g(), this));
        // Order here is data, then views, then listeners.
        initData();
        initView();
        initListener();
    }

    public final void H() {
        super.H();
        // loadData runs on every call of H, after the superclass, not only once.
        loadData();
    }

    public final void e0(o_2 manager, String str) {
        try {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            transaction.n(this);
            transaction.d();
            // Any exception while showing is printed and swallowed, so the caller gets no signal.
            super.e0(manager, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    public abstract void loadData();

    public final void showToast(String str) {
        ToastUtils.show(c(), str);
    }
}
