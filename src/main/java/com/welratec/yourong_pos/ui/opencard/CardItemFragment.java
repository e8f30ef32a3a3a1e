/*
 * Shows one membership card in the card pager from the arguments given to newInstance. Title and
 * content go into text views, and the image, when present, is loaded from the image server by its
 * relative path.
 */
package com.welratec.yourong_pos.ui.opencard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.arad.Arad;
import com.welratec.arad.utils.StringUtils;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.util.Constants;

/**
 * 卡片翻页中的一张会员卡：图片、名称、说明
 */
public class CardItemFragment extends Fragment {

    public static CardItemFragment newInstance(String id, String image, String title, String content) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("image", image);
        args.putString("title", title);
        args.putString("content", content);
        CardItemFragment fragment = new CardItemFragment();
        // Arguments survive fragment recreation by the system, unlike constructor parameters, so
        // onCreateView reads everything from this Bundle.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.card_item_fragment, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.card_item_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.card_item_content)).setText(args.getString("content"));
        String image = args.getString("image");
        // An empty or null image leaves the layout's default picture. Otherwise the name is
        // appended directly to Constants.IMAGE_URL with no separator added.
        if (!StringUtils.isNull(image)) {
            Arad.imageLoader.load(Constants.IMAGE_URL + image).into((ImageView) view.findViewById(R.id.card_item_img));
        }
        return view;
    }
}
