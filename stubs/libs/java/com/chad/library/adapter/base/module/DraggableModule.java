// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.module.DraggableModule), which is
// not served. The app refers to it only as a type (app/dispatch DraggableModuleFactory).
package com.chad.library.adapter.base.module;

/** Marker of an adapter that carries a {@link BaseDraggableModule}. */
public interface DraggableModule {
}
