// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.module.LoadMoreModule), which is
// not served. The app refers to it only as a type (app/dispatch LoadMoreModuleFactory).
package com.chad.library.adapter.base.module;

/** Marker of an adapter that carries a {@link BaseLoadMoreModule}. */
public interface LoadMoreModule {
}
