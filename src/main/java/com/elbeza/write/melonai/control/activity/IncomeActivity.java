/*
 * A screen whose lifecycle hooks are all empty, so its only behaviour is inflating the layout.
 * That layout must contain a RecyclerView and a SmartRefreshLayout, but the binding keeps only the
 * root LinearLayout.
 */
package com.elbeza.write.melonai.control.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.ToastUtils;

import databinding.IncomeBinding;

public class IncomeActivity extends BaseActivity {
    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initViews() {
    }

    // Inflates the layout and checks its required child views
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427372, null, false);
        // id follows the current lookup, so the exception names whichever of the two views is
        // missing first.
        int id = 2131231337;
        if ((RecyclerView) ToastUtils.findChildViewById(2131231337, view) != null) {
            id = 2131231403;
            if ((SmartRefreshLayout) ToastUtils.findChildViewById(2131231403, view) != null) {
                return new IncomeBinding((LinearLayout) view);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
