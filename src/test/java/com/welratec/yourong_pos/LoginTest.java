/*
 * Drives the login screen through empty fields, a wrong password and the right one, checking
 * toasts, saved preferences and the activity started next. A second test shows the auto-login
 * checkbox state is written to preferences and read back by a new login screen. A third walks the
 * three find-password screens, starting each from the intent the previous one recorded. All run
 * against the per-test server set up by ShopTest, whose account is USER with PASSWORD.
 */
package com.welratec.yourong_pos;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.welratec.arad.Arad;
import com.welratec.yourong_pos.ui.user.FindPW_1_Activity;
import com.welratec.yourong_pos.ui.user.FindPW_2_Activity;
import com.welratec.yourong_pos.ui.user.FindPW_3_Activity;
import com.welratec.yourong_pos.ui.user.LoginActivity;
import com.welratec.yourong_pos.util.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Login and the find-password screens. */
public class LoginTest extends ShopTest {

    @Test
    public void login() {
        LoginActivity login = start(LoginActivity.class);
        assertEquals("登录", text(login, R.id.toolbar_title));
        type(login, R.id.login_name, USER);
        click(login, R.id.login_btn);
        assertTrue(ShadowToast.showedToast("用户名或密码不能为空"));
        // With only the name filled in, the button must stop at the toast and start nothing.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.login_password, "654321");
        click(login, R.id.login_btn);
        awaitToast("用户名或密码错误");
        // After the rejected reply no progress fragment may remain, and the name is still absent
        // from preferences, so credentials are stored only after a successful login.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("arad_progress"));
        assertNull(Arad.preferences.getString(Constants.P_username));

        type(login, R.id.login_password, PASSWORD);
        click(login, R.id.login_btn);
        Intent next = awaitStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("1001", AppHolder.getInstance().user.getId());
        assertEquals(USER, Arad.preferences.getString(Constants.P_username));
        assertEquals(PASSWORD, Arad.preferences.getString(Constants.P_password));
        // The assertion fails if any logged request carries a password= pair.
        assertFalse(server.log.toString(), server.log.toString().contains("password="));
    }

    @Test
    public void autoLoginBoxIsKept() {
        LoginActivity login = start(LoginActivity.class);
        CheckBox box = (CheckBox) login.findViewById(R.id.login_autologin);
        assertTrue(box.isChecked());
        box.performClick();
        // The default passed is true, so reading false proves the click wrote false; the next
        // login screen then starts unchecked.
        assertFalse(Arad.preferences.getBoolean(Constants.P_autologin, true));
        assertFalse(((CheckBox) start(LoginActivity.class).findViewById(R.id.login_autologin)).isChecked());
    }

    @Test
    public void findPasswordScreens() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_find_password);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPW_1_Activity.class.getName(), next.getComponent().getClassName());
        FindPW_1_Activity one = start(FindPW_1_Activity.class, next);
        assertEquals("找回密码", text(one, R.id.toolbar_title));
        // Each step's button is clicked with nothing typed and must still start the next step.
        click(one, R.id.find_pw1_btn);
        next = shadowOf(one).getNextStartedActivity();
        assertEquals(FindPW_2_Activity.class.getName(), next.getComponent().getClassName());
        FindPW_2_Activity two = start(FindPW_2_Activity.class, next);
        click(two, R.id.find_pw2_btn);
        next = shadowOf(two).getNextStartedActivity();
        assertEquals(FindPW_3_Activity.class.getName(), next.getComponent().getClassName());
        FindPW_3_Activity three = start(FindPW_3_Activity.class, next);
        assertEquals("找回密码", text(three, R.id.toolbar_title));
        for (int id : new int[]{R.id.find_pw3_edit_txt, R.id.find_pw3_newpw, R.id.find_pw3_btn}) {
            assertEquals(View.VISIBLE, three.findViewById(id).getVisibility());
        }
        View back = three.findViewById(R.id.toolbar_leftbtn);
        assertEquals(View.VISIBLE, back.getVisibility());
        // The toolbar's left button must finish the last step.
        back.performClick();
        assertTrue(three.isFinishing());
    }
}
