// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.module.BaseUpFetchModule), which
// is not served. The app only constructs it (app/dispatch UpFetchModuleFactory).
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The UpFetch module of an adapter; it holds the adapter only. */
public class BaseUpFetchModule {

    protected final BaseQuickAdapter<?, ?> baseQuickAdapter;

    public BaseUpFetchModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }
}
