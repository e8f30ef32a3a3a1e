/*
 * Lets the user change the password. The click handler checks that the old password is present and
 * that the new one is non-empty and typed the same twice, then asks ChangePWDDao to send it. The
 * DAO answers through onRequestSuccess, which confirms and closes the screen, or through
 * onRequestFaild, which shows a message only for code 777.
 */
package com.welratec.yourong_pos.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.arad.utils.MessageUtils;
import com.welratec.arad.utils.StringUtils;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.model.ChangePWDDao;

public class ChangePwdActivity extends ToolBarActivity {

    ChangePWDDao dao = new ChangePWDDao(this);
    @InjectView(R.id.change_pwd_newpwd)
    EditText mChangePwdNewpwd;
    @InjectView(R.id.change_pwd_againpwd)
    EditText mChangePwdAgainpwd;
    @InjectView(R.id.change_pwd_oldpwd)
    EditText mChangePwdOldpwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_activity);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.change_pwd_btn)
    public void changPwd() {
        String pwd = mChangePwdNewpwd.getText().toString();
        String apwd = mChangePwdAgainpwd.getText().toString();
        String oldpwd = mChangePwdOldpwd.getText().toString();
        // The checks run in order: a missing old password is reported first, and only then is the
        // new pair checked.
        if (!StringUtils.isNull(oldpwd)) {
            // An empty new password and a mismatch share one message; for example new "a" with
            // repeat "b", or both empty, both show the mismatch toast.
            if (!StringUtils.isNull(pwd) && pwd.equals(apwd)) {
                // The new password goes first and the old one second, in the order the DAO method
                // takes them.
                dao.requestChangePwd(pwd, oldpwd);
            } else {
                MessageUtils.showShortToast(this, "密码不一致");
            }
        } else {
            MessageUtils.showShortToast(this, "请输入旧密码");
        }
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        MessageUtils.showShortToast(this, "密码修改成功");
        // Closes this screen first and then plays the slide-out transition.
        finish();
        AnimUtil.intentSlidOut(this);
    }

    @Override
    public void onRequestFaild(String code, String responseBody) {
        // Only code 777 gets a message; any other failure code shows nothing, and the transition
        // still runs.
        if(code.equals("777")){
            MessageUtils.showShortToast(this, "旧密码输入错误");
        }
        AnimUtil.intentSlidOut(this);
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

    @Override
    public String setupToolBarTitle() {
        return "修改密码";
    }

}
