/*
 * List adapter for the card management screen. The constructor loads all cards from ManagerCardDao
 * once, and each card is shown as a row with image, name, number, claim count, validity and price.
 * Each row's remove button asks for confirmation in a dialog, then asks the dao to delete the card
 * at that row position.
 */
package com.welratec.yourong_pos.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.Arad;
import com.welratec.arad.utils.StringUtils;
import com.welratec.arad.utils.UIUtils;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.bean.CardItem;
import com.welratec.yourong_pos.model.ManagerCardDao;
import com.welratec.yourong_pos.util.Constants;

import java.util.List;

/**
 * 管理卡片list适配器
 * 
 */
public class ManagerCardAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<CardItem> list;
	private ManagerCardDao dao;
	private Context context;

	public ManagerCardAdapter(Context context, ManagerCardDao dao) {
		mInflater = LayoutInflater.from(context);
		// The list is read only here, and getCount treats a null result as an empty list.
		list = dao.getAllCards();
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
	public View getView(final int position, View view, ViewGroup viewGroup) {
		final CardItem topic = list.get(position);
		ViewHolder holder;
		// Rows are recycled. A new row stores a new holder in its tag, and a recycled row reuses
		// that holder, so every field below must be set on each call to overwrite the previous
		// card's data.
		if (view == null) {
			view = mInflater.inflate(R.layout.manager_card_list_item, viewGroup, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.mCardName.setText(topic.getTitle());
		holder.mCardNumber.setText(topic.getContent());
		holder.mRemove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The context is cast to ActionBarActivity to reach its fragment manager, so this
				// adapter must be created with such an activity.
				UIUtils.showAlertDialog(((ActionBarActivity) context).getSupportFragmentManager(), "提示", "确定要删除吗？",
						"确定", "取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialogInterface, int which) {
								dialogInterface.dismiss();
								// position is captured when the row is bound, and the delete goes
								// to the dao by that index.
								dao.deleteCard(position);
							}
						}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.dismiss();

							}
						});
			}
		});
		// With a receive count of 5 the label reads "5人领取".
		holder.mCardUse.setText(topic.getReceive() + "人领取");
		holder.mCardExp.setText("有效期:" + topic.getExp());
		holder.mCardPrice.setText("售价:" + topic.getPrice());
		// Image names are appended to Constants.IMAGE_URL. An empty name shows the placeholder,
		// which also replaces an image left over from a recycled row.
		if (!StringUtils.isNull(topic.getImage())) {
			Arad.imageLoader.load(Constants.IMAGE_URL + topic.getImage()).into(holder.mCardImg);
		} else {
			holder.mCardImg.setImageResource(R.drawable.ic_placeholder);
		}
		return view;
	}

	static class ViewHolder {
		@InjectView(R.id.remove)
		ImageButton mRemove;
		@InjectView(R.id.card_img)
		ImageView mCardImg;
		@InjectView(R.id.card_name)
		TextView mCardName;
		@InjectView(R.id.card_number)
		TextView mCardNumber;
		@InjectView(R.id.card_use)
		TextView mCardUse;
		@InjectView(R.id.card_exp)
		TextView mCardExp;
		@InjectView(R.id.card_price)
		TextView mCardPrice;
		@InjectView(R.id.back)
		LinearLayout mBack;
		@InjectView(R.id.front)
		LinearLayout mFront;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
