/*
 * Runs the personal-center screen, where one click handler serves six entries. These open the
 * settlement, card management, password change or feedback screens, ask the server for referral
 * text, or log out. Logout removes the stored password and returns RESULT_OK to the caller. The
 * referral reply arrives as request code 1 and is shown in a dialog.
 */
package com.welratec.yourong_pos.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.arad.Arad;
import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.arad.utils.UIUtils;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.model.UserCenterDao;
import com.welratec.yourong_pos.ui.managercard.ManagerCardActivity;
import com.welratec.yourong_pos.util.Constants;

/**
 * 个人中心：结款、管理会员卡、修改密码、意见反馈、推荐、注销（结果 RESULT_OK）
 */
public class UserActivity extends ToolBarActivity implements View.OnClickListener {

    UserCenterDao userCenterDao = new UserCenterDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity);
        ((TextView) findViewById(R.id.user_title)).setText(AppHolder.getInstance().user.getTitle());
        // Each id here must exist in user_activity, since a null from findViewById would make the
        // listener call throw.
        int[] ids = {R.id.user_jiekuan, R.id.user_manager_card, R.id.user_change_pwd, R.id.user_feedback,
                R.id.user_tuijian, R.id.user_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.user_tuijian) {
            userCenterDao.tuijian();
        } else if (id == R.id.user_logout) {
            // 忘记保存的密码，MainActivity 收到 RESULT_OK 后回到登录页
            Arad.preferences.remove(Constants.P_password);
            Arad.preferences.flush();
            // The result is set before finish so that the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
            AnimUtil.intentSlidOut(this);
        } else {
            // Any id not matched above falls through to FeedbackActivity; of the registered ids,
            // only user_feedback reaches that case.
            Class<?> cls = id == R.id.user_jiekuan ? JiekuanActivity.class
                    : id == R.id.user_manager_card ? ManagerCardActivity.class
                    : id == R.id.user_change_pwd ? ChangePwdActivity.class : FeedbackActivity.class;
            startActivity(new Intent(this, cls));
            AnimUtil.intentSlidIn(this);
        }
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode == 1) {
            // Shows the referral text held by the dao, with a single confirm button and no
            // listener.
            UIUtils.showAlertDialog(getSupportFragmentManager(), "推荐", userCenterDao.getTuijian(), "确定", null,
                    null, null);
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "个人中心";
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
}
