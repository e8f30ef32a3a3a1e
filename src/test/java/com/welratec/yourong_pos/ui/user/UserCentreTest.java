/*
 * Exercises the user-centre screens. The first test opens UserActivity from the main screen for a
 * result, checks the shop title and the recommend alert, and then logs out. Logging out must drop
 * the stored password and return RESULT_OK, and replaying that result into the main screen must
 * start LoginActivity and close the main screen. The other tests cover the settlement list, the
 * order of password-change refusals followed by a real change, and the feedback screen's call
 * button and empty-text refusal.
 */
package com.welratec.yourong_pos.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welratec.arad.Arad;
import com.welratec.yourong_pos.MainActivity;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.ShopTest;
import com.welratec.yourong_pos.util.Constants;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 个人中心, 结款, 修改密码, 意见反馈. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // MainActivity's curve animation does not end under legacy graphics
public class UserCentreTest extends ShopTest {

    @Test
    public void recommendAndLogout() {
        signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_btn5);
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        // The result is later replayed through this same intent, so the main screen handles it
        // under request code 0.
        assertEquals(0, opened.requestCode);
        UserActivity user = start(UserActivity.class, opened.intent);
        assertEquals("悠融咖啡馆", text(user, R.id.user_title));

        click(user, R.id.user_tuijian);
        // The alert is added as a fragment asynchronously, so the test waits for it before reading
        // its message text.
        await(() -> user.getSupportFragmentManager().findFragmentByTag("arad_alert") != null);
        DialogFragment alert = (DialogFragment) user.getSupportFragmentManager().findFragmentByTag("arad_alert");
        assertTrue(((TextView) alert.getDialog().findViewById(android.R.id.message)).getText().toString()
                .startsWith("推荐商户开通悠融会员卡"));

        // The signed-in password is stored in preferences, and logout is expected to remove it.
        assertEquals(PASSWORD, Arad.preferences.getString(Constants.P_password));
        click(user, R.id.user_logout);
        assertFalse(Arad.preferences.contains(Constants.P_password));
        assertEquals(Activity.RESULT_OK, shadowOf(user).getResultCode());
        assertTrue(user.isFinishing());

        // Hands the main screen the result that UserActivity set, as if the user screen had
        // closed.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void settlement() {
        signIn();
        JiekuanActivity a = start(JiekuanActivity.class);
        ViewGroup rows = (ViewGroup) a.findViewById(R.id.jiekuan_listview);
        await(() -> rows.getChildCount() == 2);
        // "￥" followed by a non-zero leading digit and then digits or dots, so a zero total or an
        // empty amount fails.
        assertTrue(text(a, R.id.jiekuan_price).matches("￥[1-9][\\d.]*"));
        // The date is 16 whole days of 86,400,000 ms each before now, formatted in the default
        // time zone as yyyy-MM-dd.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 16 * 86400000L));
        assertEquals(day, ((TextView) rows.getChildAt(0).findViewById(R.id.jiekuan_time)).getText().toString());
        assertEquals("￥1860.5", ((TextView) rows.getChildAt(0).findViewById(R.id.jiekuan_money)).getText().toString());
        assertEquals("已结款", ((TextView) rows.getChildAt(1).findViewById(R.id.jiekuan_state)).getText().toString());
    }

    @Test
    public void changePassword() {
        signIn();
        ChangePwdActivity a = start(ChangePwdActivity.class);
        click(a, R.id.change_pwd_btn);
        awaitToast("请输入旧密码");
        type(a, R.id.change_pwd_oldpwd, PASSWORD);
        click(a, R.id.change_pwd_btn); // new password empty
        // An empty new password is reported as a mismatch, not as a missing field.
        awaitToast("密码不一致");
        // The toast history is cleared so the next wait for the same "密码不一致" text cannot be
        // satisfied by the earlier toast.
        ShadowToast.reset();
        type(a, R.id.change_pwd_newpwd, "654321");
        // The two entries differ only in the last digit, so the mismatch check alone must catch
        // it.
        type(a, R.id.change_pwd_againpwd, "654320");
        click(a, R.id.change_pwd_btn);
        awaitToast("密码不一致");

        type(a, R.id.change_pwd_oldpwd, "000000");
        // Now the new passwords match and only the old one is wrong. The screen must stay open on
        // that refusal.
        type(a, R.id.change_pwd_againpwd, "654321");
        click(a, R.id.change_pwd_btn);
        awaitToast("旧密码输入错误");
        assertFalse(a.isFinishing());

        type(a, R.id.change_pwd_oldpwd, PASSWORD);
        click(a, R.id.change_pwd_btn);
        awaitToast("密码修改成功");
        assertTrue(a.isFinishing());
        // No request in the server log may carry "pwd=". The log is printed as the assertion
        // message if one does.
        assertFalse(server.log.toString(), server.log.toString().contains("pwd="));

        login(PASSWORD);
        awaitToast("用户名或密码错误");
        // After the change, the old password is refused and the new one starts the next screen.
        assertNotNull(awaitStarted(login("654321")));
    }

    private static LoginActivity login(String password) {
        // A fresh LoginActivity for each attempt, so one attempt's input or state cannot carry
        // over into the next.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_name, USER);
        type(login, R.id.login_password, password);
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void feedback() {
        signIn();
        FeedbackActivity a = start(FeedbackActivity.class);
        click(a, R.id.btn_call);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial target is built from the phone400 string resource with the "tel:" scheme.
        assertEquals("tel:" + a.getString(R.string.phone400), call.getDataString());

        click(a, R.id.btn_tjly);
        awaitToast("内容不能为空");
        assertFalse(a.isFinishing());
        type(a, R.id.feedback, "希望增加微信支付");
        click(a, R.id.btn_tjly);
        awaitToast("反馈成功");
        assertTrue(a.isFinishing());
    }
}
