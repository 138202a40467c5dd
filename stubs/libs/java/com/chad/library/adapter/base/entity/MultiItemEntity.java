// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.entity.MultiItemEntity),
// which is not served. Written from the app's callers.
package com.chad.library.adapter.base.entity;

/** An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its row type. */
public interface MultiItemEntity {
    int getItemType();
}
