/*
 * Feedback screen with two actions on one click handler. One button dials the support number
 * stored in string resources. The other sends the typed text through UserCenterDao and shows
 * progress. A success with request code 2 or 3 hides progress, confirms and closes the screen.
 */
package com.welratec.yourong_pos.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.MessageUtils;
import com.welratec.arad.utils.StringUtils;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.model.UserCenterDao;

public class FeedbackActivity extends ToolBarActivity {

    @InjectView(R.id.feedback)
    EditText mFeedback;
    @InjectView(R.id.btn_call)
    TextView btnCall;
    @InjectView(R.id.btn_tjly)
    TextView btnTjly;

    UserCenterDao userCenterDao = new UserCenterDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.inject(this);
    }


    @Override
    public String setupToolBarTitle() {

        return "意见反馈";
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

    @OnClick({R.id.btn_call, R.id.btn_tjly})
    public void onClick(View view) {

        // Branches on the view id because both buttons share this handler; any other id does
        // nothing.
        int id = view.getId();
        if (id==R.id.btn_call){
            // ACTION_CALL places the call directly instead of opening the dialer, so without the
            // CALL_PHONE permission startActivity throws a SecurityException.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getResources().getString(R.string.phone400)));
            startActivity(intent);
        }else if(id==R.id.btn_tjly){
            String content = mFeedback.getText().toString();
            // When the text counts as empty, no request is made and only the toast appears.
            if (!StringUtils.isNull(content)) {
                userCenterDao.yijian(content);
                // Progress is shown here and is hidden only in onRequestSuccess for codes 2 or 3.
                showProgress(true);
            } else {
                MessageUtils.showShortToast(this, "内容不能为空");
            }
        }
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Any other request code is ignored, so the progress indicator stays visible.
        if (requestCode == 2 || requestCode == 3) {
            showProgress(false);
            MessageUtils.showShortToast(this, "反馈成功");
            finish();
        }
    }
}
