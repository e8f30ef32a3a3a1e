/*
 * Base for paged list screens. It adapts its abstract hasMore() and isError() to ILoadMoreAdapter
 * for LoadMoreBaseAdapter. As the list's scroll listener, it calls loadMore() when the last row
 * comes into view.
 */
package com.welratec.arad.support.loadmore;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.welratec.arad.base.ToolBarActivity;

/**
 * 分页列表Activity: 设为列表的OnScrollListener, 滚动到最后一行时, 在hasMore()且非isError()时调用loadMore()
 */
public abstract class ABSLoadMoreActivity extends ToolBarActivity implements ILoadMoreAdapter,
        AbsListView.OnScrollListener {

    /**
     * 请求下一页
     */
    protected abstract void loadMore();

    protected abstract BaseAdapter getAdapter();

    protected abstract boolean hasMore();

    protected abstract boolean isError();

    @Override
    public boolean hasMoreResults() {
        return hasMore();
    }

    @Override
    public boolean hasError() {
        return isError();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 只有页脚一行时首页尚在请求中, 不加载
        if (totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount
                && hasMore() && !isError()) {
            // Reached on each scroll callback while the last row is visible, for example with 21
            // rows, 15 as the first visible and 6 visible. loadMore() is called again each time
            // until hasMore() or isError() changes.
            loadMore();
        }
    }
}
