/*
 * Base bottom sheet dialog that builds its view from a subclass's view binding and then runs the
 * subclass's setup hooks. onCreateView stores the binding returned by createBinding and returns
 * that binding's root. onViewCreated then calls initData, initView and initListener in that order,
 * so each hook can use binding.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * binding is set in onCreateView and set to null in onDestroyView, so it is null outside that span.
 */
public abstract class BaseBottomSheet<T extends ViewBinding> extends BottomSheetDialogFragment {
    public T binding;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        initData();
        initView();
        initListener();
    }

    public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public final void show(FragmentManager manager, String str) {
        try {
            // Removing this fragment first, with state loss allowed, lets show be called on a
            // sheet that is already added. Any exception from either step is printed and
            // swallowed, so the sheet may not appear.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set after super.onCreate, so this style and theme replace any set there.
        setStyle(0, 2131820774);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = createBinding(layoutInflater, viewGroup);
        return this.binding.getRoot();
    }
}
