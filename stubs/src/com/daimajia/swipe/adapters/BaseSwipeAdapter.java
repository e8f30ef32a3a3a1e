package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

/**
 * Stand-in for AndroidSwipeLayout's BaseSwipeAdapter: rows made by {@link #generateView} and
 * filled by {@link #fillValues}; a reused row comes back with its {@link SwipeLayout} closed.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    /**
     * @return 行内 SwipeLayout 的 id
     */
    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * 新建一行
     */
    public abstract View generateView(int position, ViewGroup parent);

    /**
     * 把第 position 项的数据填入一行
     */
    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Reused rows always close here; the library keeps open ones open.
        if (v == null) {
            v = generateView(position, parent);
        } else {
            ((SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position))).close();
        }
        fillValues(position, v);
        return v;
    }
}
