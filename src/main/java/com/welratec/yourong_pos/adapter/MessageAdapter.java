/*
 * List adapter for the message tab. The constructor reads the message list from MessageDao once,
 * and each row shows the sender's name, the time, the content and a resolved or to-resolve icon.
 * Tapping any of the four views opens MessageDetailActivity with the message's id, time, content
 * and user id as extras, using the slide-in transition.
 */
package com.welratec.yourong_pos.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.utils.AnimUtil;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.bean.Message;
import com.welratec.yourong_pos.model.MessageDao;
import com.welratec.yourong_pos.ui.message.MessageDetailActivity;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Message> list;
	private MessageDao dao;
	private Context context;

	public MessageAdapter(Context context, MessageDao dao) {
		mInflater = LayoutInflater.from(context);
		// Loaded only here, and getCount shows a null list as empty.
		list = dao.getMessageList();
		this.dao = dao;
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
	public View getView(int i, View view, ViewGroup viewGroup) {
		final Message mess = list.get(i);
		ViewHolder holder;
		// A new row stores its holder in the tag and a recycled row reuses it, so each view is
		// bound again and its listener replaced on every call.
		if (view == null) {
			view = mInflater.inflate(R.layout.message_tab_item, viewGroup, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.realname.setText(mess.getRealname());
		// The listener captures this row's message, so a recycled row opens the message it now
		// shows, not the one it showed before.
		holder.realname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, MessageDetailActivity.class);
				intent.putExtra("id", mess.getmId());
				intent.putExtra("time", mess.getCreatetime());
				intent.putExtra("content", mess.getContent());
				intent.putExtra("userId", mess.getUserid());
				context.startActivity(intent);
				// context must be an Activity for this cast and for the transition, though the
				// constructor accepts any Context.
				AnimUtil.intentSlidIn((Activity) context);
			}
		});
		holder.message_time.setText(mess.getCreatetime());
		// The time, content and icon listeners launch the same screen with the same extras, so any
		// change to the extras must be made in all four places.
		holder.message_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, MessageDetailActivity.class);
				intent.putExtra("id", mess.getmId());
				intent.putExtra("time", mess.getCreatetime());
				intent.putExtra("content", mess.getContent());
				intent.putExtra("userId", mess.getUserid());
				context.startActivity(intent);
				AnimUtil.intentSlidIn((Activity) context);
			}
		});
		holder.message_info.setText(mess.getContent());
		holder.message_info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, MessageDetailActivity.class);
				intent.putExtra("id", mess.getmId());
				intent.putExtra("time", mess.getCreatetime());
				intent.putExtra("content", mess.getContent());
				intent.putExtra("userId", mess.getUserid());
				context.startActivity(intent);
				AnimUtil.intentSlidIn((Activity) context);
			}
		});

		String status = mess.getStatus();
		// Only the exact status "0" shows the to-resolve icon. Any other value, including null,
		// shows the resolved icon.
		if ("0".equals(status)) {
			holder.message_reslove_img.setImageResource(R.drawable.to_reslove);
		} else {
			holder.message_reslove_img.setImageResource(R.drawable.reslove_is);
		}
		holder.message_reslove_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, MessageDetailActivity.class);
				intent.putExtra("id", mess.getmId());
				intent.putExtra("time", mess.getCreatetime());
				intent.putExtra("content", mess.getContent());
				intent.putExtra("userId", mess.getUserid());
				context.startActivity(intent);
				AnimUtil.intentSlidIn((Activity) context);
			}
		});

		return view;
	}

	static class ViewHolder {
		@InjectView(R.id.realname)
		TextView realname;
		@InjectView(R.id.message_time)
		TextView message_time;
		@InjectView(R.id.message_info)
		TextView message_info;
		@InjectView(R.id.message_reslove_img)
		ImageView message_reslove_img;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
