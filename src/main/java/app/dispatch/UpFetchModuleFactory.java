package app.dispatch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.chad.library.adapter.base.module.UpFetchModule;

/**
 * Creates the up-fetch module for an adapter.
 */
public final class UpFetchModuleFactory {

    /**
     * The UpFetchModule argument is never read. Each call wraps the adapter in a new module.
     */
    public static BaseUpFetchModule createUpFetchModule(
            UpFetchModule upFetchModule,
            BaseQuickAdapter baseQuickAdapter) {
        return new BaseUpFetchModule(baseQuickAdapter);
    }
}
