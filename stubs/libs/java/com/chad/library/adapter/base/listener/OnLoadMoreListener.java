// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.listener.OnLoadMoreListener),
// which is not served. Only used by the load-more module stand-in.
package com.chad.library.adapter.base.listener;

/** Called when the list asks for its next page. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
