/*
 * Hosts a fragment that lists the current user's comments one page at a time, with a reply button
 * on each row. The activity only sets up the toolbar and adds the fragment once. The fragment
 * gives the load-more base class its request parameters for each page and Comment as the row type.
 * It then binds each loaded Comment to a recycled row view through a ViewHolder. The reply button
 * opens HuifuActivity with type 1 and the comment's id.
 */
package com.welratec.yourong_pos.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.arad.widget.MeasuredGridView;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.bean.Comment;
import com.welratec.yourong_pos.ui.LoadMoreFragment;
import com.welratec.yourong_pos.ui.user.HuifuActivity;

import java.util.HashMap;
import java.util.Map;

public class WOMDetailActivity extends ToolBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // On recreation the fragment manager restores the fragment it already has, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }
    }


    @Override
    public String setupToolBarTitle() {
        return "评价详情";
    }
    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return true;
    }

    /**
     * Paged list of comments with a reply button per item.
     */
    public static class PlaceholderFragment extends LoadMoreFragment<Comment> {


        /**
         * An empty public constructor lets the fragment be re-created from saved state.
         */
        public PlaceholderFragment() {
        }


        @Override
        public Map<String, String> httpRequestParams(int page) {
            Map<String, String> params = new HashMap<>();
            params.put("act", "commentList");
            params.put("id", AppHolder.getInstance().user.getId());
            params.put("state", "0");
            params.put("currentPage", page + "");
            params.put("rowCountPerPage", "20");
            return params;
        }

        @Override
        public View viewItemForLoadMore(int position, View view, ViewGroup viewGroup) {
            // Final so the click listener below can capture the comment for this position.
            final Comment topic = loadMoreMode.getDataList().get(position);
            ViewHolder vh;
            // A null view means nothing can be recycled, so a row is inflated and its holder is
            // stored in the tag; otherwise the stored holder is reused.
            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.commit_list_item, viewGroup, false);
                vh = new ViewHolder(view);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            vh.mCommitName.setText(topic.getUsername());
            vh.mCommitRate.setRating(topic.getStar());
            vh.mCommitTime.setText(topic.getTime());
            vh.mCommitContent.setText(topic.getContent());
            // The listener is replaced on every bind, so a recycled row opens a reply to its
            // current comment and not to an older one.
            vh.mCommitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HuifuActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", topic.getId());
                    startActivity(intent);
                    AnimUtil.intentSlidIn(getActivity());
                }
            });


            return view;
        }

        @Override
        public Class pojoClass() {
            // Matches the Comment type argument of LoadMoreFragment.
            return Comment.class;
        }

        static class ViewHolder {

            @InjectView(R.id.commit_name)
            TextView mCommitName;
            @InjectView(R.id.commit_rate)
            RatingBar mCommitRate;
            @InjectView(R.id.commit_time)
            TextView mCommitTime;
            @InjectView(R.id.commit_content)
            TextView mCommitContent;
            @InjectView(R.id.commit_photos)
            MeasuredGridView mCommitPhotos;
            @InjectView(R.id.commit_btn)
            Button mCommitBtn;

            /**
             * Binds the fields from this row's view instead of an activity.
             */
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }


}
