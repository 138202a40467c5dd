/*
 * Builds a new BaseLoadMoreModule around the adapter it is given.
 */
package app.dispatch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Creates the load-more module for an adapter.
 */
public final class LoadMoreModuleFactory {

    /**
     * The result depends only on the adapter argument, and every call returns a separate module.
     */
    public static BaseLoadMoreModule createLoadMoreModule(
            LoadMoreModule loadMoreModule,
            BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
