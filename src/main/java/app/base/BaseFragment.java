/*
 * Base dialog fragment that builds its view from a subclass's view binding, keeps its host
 * activity and wraps itself in a proxy that checks login. After onCreateView stores the binding,
 * onViewCreated builds proxy over this fragment through LoginRedirectHandler. It then calls
 * initData, initView and initListener in that order, and loadData follows on each resume. show
 * removes the fragment before showing it again and swallows exceptions.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.elbeza.write.melonai.control.base.BaseActivity;

import java.lang.reflect.Proxy;
import java.util.Objects;

import app.util.ToastUtils;

/**
 * Calls made through proxy pass LoginRedirectHandler first. proxy stays null until onViewCreated has run.
 */
public abstract class BaseFragment<T extends ViewBinding> extends DialogFragment implements ActivityContract {
    public BaseActivity activity;
    public T binding;
    public ActivityContract proxy;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = createBinding(layoutInflater, viewGroup);
        return this.binding.getRoot();
    }

    public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other context fails here with ClassCastException.
        this.activity = (BaseActivity) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getContext();
        // Fails with NullPointerException when getContext() returns null, before the proxy is built.
        Objects.requireNonNull(context);
        // The handler gets this fragment as its target, so a call on proxy runs the same
        // ActivityContract method here after the login check.
        this.proxy = (ActivityContract) Proxy.newProxyInstance(context.getClassLoader(), new Class[]{ActivityContract.class}, new LoginRedirectHandler(getContext(), this));
        initData();
        initView();
        initListener();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // loadData runs on every call of onResume, after the superclass, not only once.
        loadData();
    }

    @Override
    public final void show(FragmentManager manager, String str) {
        try {
            // Removing this first allows show on an instance that is already added; failures are
            // printed, not thrown.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    public abstract void loadData();

    public final void showToast(String str) {
        ToastUtils.showToast(getActivity(), str);
    }
}
