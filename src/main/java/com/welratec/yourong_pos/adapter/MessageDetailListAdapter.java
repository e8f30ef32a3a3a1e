/*
 * Adapter for the message detail list that puts the whole conversation into a single row. Each row
 * is a tuanlist_poi_item_layout container that is emptied on every bind. Only the row at position
 * 0 is filled, with one inflated view per message in list order, and the layout for each is chosen
 * by the message's fr value.
 */
package com.welratec.yourong_pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.bean.Message;

import java.util.List;

public class MessageDetailListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Message> list;
	@SuppressWarnings("unused")
	private Context context;
	@SuppressWarnings("unused")
	private String messageId;

	public MessageDetailListAdapter(Context context, List<Message> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Message message = list.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.tuanlist_poi_item_layout, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Clearing first stops a recycled row from keeping the views it held, and leaves every row
		// after the first empty.
		holder.mPoiLayout.removeAllViews();
		if (position == 0) {
			for (int i = 0; i < list.size(); i++) {
				YhjViewHolder messageHolder;
				View messageView;
				final Message mess = list.get(i);
				final String fr = mess.getFr();
				// Messages with fr "1" use message_detail_tab_item2, and all others, including
				// null, use message_detail_tab_item. For example, fr values 1, 0, 1 give the
				// layouts item2, item, item2.
				if ("1".equals(fr)) {
					// Inflated with no parent, so the layout's root size attributes are not
					// applied and addView gives the view the LinearLayout's default layout params.
					messageView = mInflater.inflate(R.layout.message_detail_tab_item2, null, false);
					messageHolder = new YhjViewHolder(messageView);
					messageView.setTag(messageHolder);
					messageHolder.message_info.setText(mess.getContent());
				} else {
					messageView = mInflater.inflate(R.layout.message_detail_tab_item, null, false);
					messageHolder = new YhjViewHolder(messageView);
					messageView.setTag(messageHolder);
					messageHolder.message_info.setText(mess.getContent());
				}
				holder.mPoiLayout.addView(messageView);
			}
		}

		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.poiLayout)
		LinearLayout mPoiLayout;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	static class YhjViewHolder {
		@InjectView(R.id.message_info)
		TextView message_info;

		YhjViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	static class HeaderViewHolder {
		@InjectView(R.id.tuanlist_poi_store_name)
		TextView mTuanlistPoiStoreName;

		HeaderViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
