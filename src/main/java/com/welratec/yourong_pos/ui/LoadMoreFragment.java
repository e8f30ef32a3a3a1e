/*
 * Keeps a growing list of server records in a ListView and fetches the next page when the user
 * scrolls to the end. onCreateView binds the adapter to the shared list and requests page 1 if
 * nothing has loaded. The dao parses each reply, appends its items and advances the page counter,
 * while the INetResult callbacks clear the loading flag and refresh the adapter. The loading and
 * error flags, together with page against totalPage, decide whether a scroll may start another
 * request.
 */
package com.welratec.yourong_pos.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.support.loadmore.ILoadMoreAdapter;
import com.welratec.arad.support.loadmore.LoadMoreBaseAdapter;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分页列表：按 httpRequestParams(page) 请求 Constants.URL，把 "dataList" 解析为 pojoClass() 追加到
 * loadMoreMode，"totalPage" 为总页数；滑到底部时加载下一页，行由 viewItemForLoadMore 生成。
 */
public abstract class LoadMoreFragment<T> extends Fragment implements INetResult, ILoadMoreAdapter,
        AbsListView.OnScrollListener {

    /**
     * 已加载的数据
     */
    protected LoadMoreMode<T> loadMoreMode = new LoadMoreMode<T>();
    private LoadMoreBaseAdapter<T> adapter;
    /**
     * Set before each request and cleared by either outcome; it blocks overlapping requests from
     * repeated scroll events.
     */
    private boolean loading;
    /**
     * Set by a failed or unconnected request; while true, onScroll starts nothing and the adapter
     * reports the error state.
     */
    private boolean error;

    private IDao dao = new IDao(this) {
        @Override
        @SuppressWarnings("unchecked")
        public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
            // A reply without dataList iterates over nothing, so the page still advances with no
            // rows added.
            for (JsonNode node : result.path("dataList")) {
                loadMoreMode.dataList.add((T) JsonUtil.node2pojo(node, pojoClass()));
            }
            loadMoreMode.page++;
            // A missing totalPage reads as 0, which makes hasMoreResults false. For example, page
            // 1 with totalPage 3 still allows two more loads.
            loadMoreMode.totalPage = result.path("totalPage").asInt();
        }
    };

    /**
     * 第 page 页（从 1 开始）的请求参数
     */
    public abstract Map<String, String> httpRequestParams(int page);

    /**
     * 第 position 行的视图
     */
    public abstract View viewItemForLoadMore(int position, View view, ViewGroup viewGroup);

    /**
     * "dataList" 中每一项的类型
     */
    public abstract Class pojoClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.load_more_fragment, container, false);
        ListView listView = (ListView) view.findViewById(R.id.load_more_list);
        adapter = new LoadMoreBaseAdapter<T>(getActivity(), loadMoreMode.getDataList(), this) {
            @Override
            public View getViewForLoadMore(int position, View convertView, ViewGroup parent) {
                return viewItemForLoadMore(position, convertView, parent);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        // A recreated view reuses the list that has already loaded, so page 1 is fetched only when
        // no page has arrived and no request is in flight.
        if (loadMoreMode.page == 0 && !loading) {
            loadNextPage();
        }
        return view;
    }

    private void loadNextPage() {
        loading = true;
        // Pages are 1-based: after page 2 has loaded, this asks for page 3.
        dao.getRequest(Constants.URL, httpRequestParams(loadMoreMode.page + 1));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Counts include the adapter's footer row. With 10 rows plus the footer, a first visible
        // row of 1 and 10 visible rows gives 11 >= 11, so a load starts.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && hasMoreResults() && !error && !loading) {
            loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean hasError() {
        return error;
    }

    @Override
    public boolean hasMoreResults() {
        // Before the first reply, totalPage is 1 and page is 0, so this is true and the footer
        // shows.
        return loadMoreMode.page < loadMoreMode.totalPage;
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        loading = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        loading = false;
        error = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoConnect() {
        // Treated exactly as a failed request, with a null error number and message.
        onRequestFaild(null, null);
    }

    @Override
    public String checkCache(String key) {
        return null;
    }

    @Override
    public void saveCache(String key, String str, int timeout) {
    }

    /**
     * 已加载的各页数据、已加载页数与总页数（首页返回前按一页计）
     */
    public static class LoadMoreMode<T> {
        private List<T> dataList = new ArrayList<T>();
        private int page;
        private int totalPage = 1;

        public List<T> getDataList() {
            return dataList;
        }
    }
}
