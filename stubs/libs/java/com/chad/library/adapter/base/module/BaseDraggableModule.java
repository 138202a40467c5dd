// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.module.BaseDraggableModule), which
// is not served. The app only constructs it (app/dispatch DraggableModuleFactory).
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The Draggable module of an adapter; it holds the adapter only. */
public class BaseDraggableModule {

    protected final BaseQuickAdapter<?, ?> baseQuickAdapter;

    public BaseDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }
}
