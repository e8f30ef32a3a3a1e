/*
 * Pager adapter that turns each CardItem in the supplied list into a CardItemFragment, one page
 * per item, in list order.
 */
package com.welratec.yourong_pos.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welratec.yourong_pos.bean.CardItem;
import com.welratec.yourong_pos.ui.opencard.CardItemFragment;

import java.util.List;

public class CardItemAdapter extends FragmentStatePagerAdapter {

	private List<CardItem> cardItems;
	private Context mContext;

	public CardItemAdapter(FragmentManager fm, Context context, List<CardItem> cardItems) {
		super(fm);
		mContext = context;
		this.cardItems = cardItems;
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is built on each request from the item's id, image, title and content.
		// The state pager adapter can destroy and rebuild pages, so the list must still hold the
		// same item at this position.
		CardItem item = cardItems.get(position);
		return CardItemFragment.newInstance(item.getId(), item.getImage(), item.getTitle(), item.getContent());
	}

	@Override
	public int getCount() {
		return cardItems.size();
	}

}
