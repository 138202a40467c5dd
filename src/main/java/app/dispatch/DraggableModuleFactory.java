/*
 * Builds a new BaseDraggableModule around the adapter it is given.
 */
package app.dispatch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;

/**
 * Creates the draggable module for an adapter.
 */
public final class DraggableModuleFactory {

    /**
     * The result depends only on the adapter argument, and every call returns a separate module.
     */
    public static BaseDraggableModule createDraggableModule(
            DraggableModule draggableModule,
            BaseQuickAdapter baseQuickAdapter) {
        return new BaseDraggableModule(baseQuickAdapter);
    }
}
