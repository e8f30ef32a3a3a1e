/*
 * Renders real pixels in native graphics mode and checks each listed control on the login and
 * dashboard screens. Each control must lie fully on screen, and hiding it must change the pixels
 * of its rectangle. The full-screen picture is also saved under target/screens/.
 */
package com.welratec.yourong_pos;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.welratec.yourong_pos.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The screens as a user sees them: every control draws something on screen. Pictures in target/screens/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTest extends ShopTest {

    /** Each control shows: hiding it changes the pixels of its place on the screen. */
    private static void check(Activity screen, String name, int... ids) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap shot = picture(screen, "screens/" + name);
        for (int id : ids) {
            View v = screen.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            String what = name + " " + screen.getResources().getResourceEntryName(id);
            // Fails when the control is hidden, has no size or extends past the captured bitmap,
            // which would also send the pixel loop below outside the bitmap.
            assertTrue(what + " off screen", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                    && at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= shot.getWidth() && at[1] + v.getHeight() <= shot.getHeight());
            // INVISIBLE keeps the control's space, so other views stay put and only its own pixels
            // can change; it is made visible again before the next id.
            v.setVisibility(View.INVISIBLE);
            Bitmap hidden = draw(root);
            v.setVisibility(View.VISIBLE);
            boolean differs = false;
            // The scan stops at the first differing pixel.
            for (int x = at[0]; x < at[0] + v.getWidth() && !differs; x++) {
                for (int y = at[1]; y < at[1] + v.getHeight() && !differs; y++) {
                    differs = shot.getPixel(x, y) != hidden.getPixel(x, y);
                }
            }
            assertTrue(what + " draws nothing", differs);
        }
    }

    @Test
    public void loginAndDashboard() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        check(login, "login", R.id.toolbar_title, R.id.login_logo, R.id.login_name, R.id.login_password,
                R.id.login_autologin, R.id.login_btn, R.id.login_find_password);
        signIn();
        MainActivity main = start(MainActivity.class);
        await(() -> "2".equals(text(main, R.id.actionbar_notice_num)));
        // Two more seconds of main-looper time let delayed tasks run before the dashboard is
        // captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        check(main, "dashboard", R.id.toolbar_title, R.id.actionbar_notice_icon, R.id.actionbar_notice_num,
                R.id.main_line, R.id.main_btn1, R.id.main_btn2, R.id.main_btn3, R.id.main_btn4, R.id.main_btn5,
                R.id.main_btn6, R.id.main_btn7, R.id.main_btn8, R.id.main_btn9);
    }
}
