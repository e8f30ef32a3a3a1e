/*
 * List adapter that adds one footer row after the data while the ILoadMoreAdapter reports more
 * pages or an error. Subclasses draw the data rows in getViewForLoadMore. The footer is a TextView
 * built here, and its text follows hasError() each time it is bound. The data list is held by
 * reference, so callers change it and then call notifyDataSetChanged().
 */
package com.welratec.arad.support.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 分页列表适配器: 数据行之后, 在还有更多或出错时多一行页脚("加载中..."/"加载失败")
 */
public abstract class LoadMoreBaseAdapter<T> extends BaseAdapter {

    protected LayoutInflater mlinflater;
    private final Context context;
    private final List<T> data;
    private final ILoadMoreAdapter listener;
    /**
     * 页脚是否显示, 只在notifyDataSetChanged时更新, 使行数与列表所知一致
     */
    private boolean footer;

    public LoadMoreBaseAdapter(Context context, List<T> data, ILoadMoreAdapter listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        mlinflater = LayoutInflater.from(context);
        footer = listener.hasMoreResults() || listener.hasError();
    }

    public List<T> getListData() {
        return data;
    }

    /**
     * 数据行的View
     */
    public abstract View getViewForLoadMore(int position, View convertView, ViewGroup parent);

    @Override
    public void notifyDataSetChanged() {
        footer = listener.hasMoreResults() || listener.hasError();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 10 items with more pages give 11 rows. Position 10 is the footer, which has
        // no item and cannot be clicked.
        return data.size() + (footer ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep recycled views apart: the convertView passed for a footer position
        // was itself a footer TextView, which the cast below relies on.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return position < data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < data.size()) {
            return getViewForLoadMore(position, convertView, parent);
        }
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 30, 0, 30);
        }
        view.setText(listener.hasError() ? "加载失败" : "加载中...");
        return view;
    }
}
