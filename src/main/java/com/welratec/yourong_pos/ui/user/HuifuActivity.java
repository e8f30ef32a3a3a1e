/*
 * Text entry screen used either for new feedback or for a reply, as chosen by the "type" intent
 * extra. The submit action sits on the toolbar's right button. It sends non-empty text through
 * UserCenterDao, as feedback for type 0 or as a reply tied to the "id" extra for type 1, and shows
 * progress. onRequestSuccess closes the screen for request codes 2 and 3.
 */
package com.welratec.yourong_pos.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.MessageUtils;
import com.welratec.arad.utils.StringUtils;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.model.UserCenterDao;

public class HuifuActivity extends ToolBarActivity {

    @InjectView(R.id.feedback)
    EditText mFeedback;

    UserCenterDao userCenterDao = new UserCenterDao(this);
    int type = 0; //0意见反馈 1回复

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifu);
        ButterKnife.inject(this);
        // A missing extra gives 0; both the title and the submit branch read this value.
        type = getIntent().getIntExtra("type", 0);
    }


    @Override
    public String setupToolBarTitle() {

        // Any non-zero type, not only 1, gets the reply title.
        return type == 0 ? "意见反馈" : "回复";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        rightButton.setImageResource(R.drawable.ic_submit);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mFeedback.getText().toString();
                if (!StringUtils.isNull(content)) {
                    // A type other than 0 or 1 sends no request but still shows progress.
                    if (type == 0)
                        userCenterDao.yijian(content);
                    else if (type == 1) {
                        // The id is read from the intent at click time; if the extra is absent,
                        // getStringExtra returns null.
                        String id = getIntent().getStringExtra("id");
                        userCenterDao.commintFeedback(id, content);
                    }
                    showProgress(true);
                } else {
                    MessageUtils.showShortToast(HuifuActivity.this, "内容不能为空");
                }
            }
        });
        return true;
    }


    @Override
    public void onRequestSuccess(int requestCode) {
        // Other request codes leave progress showing and the screen open.
        if (requestCode == 2 || requestCode == 3) {
            showProgress(false);
            MessageUtils.showShortToast(this, "反馈成功");
            finish();
        }

    }
}
