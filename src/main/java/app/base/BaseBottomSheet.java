package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

/**
 * binding is set in z and set to null in B, so it is null outside that span.
 */
public abstract class BaseBottomSheet<T extends n0.a_2> extends com.google.android.material.bottomsheet.b_2 {
    public T binding;

    public final void B() {
        super.B();
        this.binding = null;
    }

    public final void J(View view) {
        // Order here is data, then views, then listeners.
        initData();
        initView();
        initListener();
    }

    public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public final void e0(o_2 manager, String str) {
        // Any exception while showing is printed and swallowed, so the caller gets no signal.
        try {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            transaction.n(this);
            transaction.d();
            super.e0(manager, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    public final void y(Bundle bundle) {
        super.y(bundle);
        // Assigned after super.y, so these values replace any set there.
        m0 = 2131820774;
        l0 = 0;
    }

    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = createBinding(layoutInflater, viewGroup);
        return this.binding.getRoot();
    }
}
