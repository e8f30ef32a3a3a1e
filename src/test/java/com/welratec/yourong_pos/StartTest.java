/*
 * Launches the start screen through Robolectric and checks where it leads. It goes to login when
 * nothing is saved, when auto-login is off, when the saved password is rejected or when the reply
 * is not JSON, and to the dashboard when saved credentials succeed. The second test follows the
 * dashboard's update offer through UpdateService to the install intent.
 */
package com.welratec.yourong_pos;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.welratec.arad.Arad;
import com.welratec.yourong_pos.ui.user.LoginActivity;
import com.welratec.yourong_pos.util.Constants;
import com.welratec.yourong_pos.util.UpdateService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start screen checks the version, logs in by itself and opens login or the dashboard. */
public class StartTest extends ShopTest {

    @After
    public void forgetUpdate() {
        // AppHolder is a shared singleton, so update fields set by one test are cleared before the
        // next.
        AppHolder.getInstance().apkUrl = null;
        AppHolder.getInstance().apkVerIntro = null;
    }

    /** Runs the main looper until the supplier gives something. */
    @SuppressWarnings("unchecked")
    static <T> T await(java.util.function.Supplier<T> next) {
        // The array holds the value because the lambda cannot assign a local; the first non-null
        // result ends the wait.
        Object[] got = new Object[1];
        ShopTest.await(() -> (got[0] = next.get()) != null);
        return (T) got[0];
    }

    private static Intent launch() {
        // setup() runs the start screen's whole lifecycle, and the wait returns the first activity
        // it starts.
        return awaitStarted(Robolectric.buildActivity(StartActivity.class).setup().get());
    }

    private static void save(String name, String password, boolean autologin) {
        Arad.preferences.putString(Constants.P_username, name);
        Arad.preferences.putString(Constants.P_password, password);
        Arad.preferences.putBoolean(Constants.P_autologin, autologin);
        // Flushes so the values are written out before the next launch reads them.
        Arad.preferences.flush();
    }

    @Test
    public void withoutSavedLoginGoesToLogin() throws Exception {
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("start", next.getStringExtra("from"));
        // saved, but auto-login switched off; or the saved password no longer valid
        save(USER, PASSWORD, false);
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        save(USER, "changed", true);
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        // The rejected auto-login leaves the user created in ShopTest's setup without an id.
        assertNull(AppHolder.getInstance().user.getId());
        // or a reply that is no JSON at all
        replyAlways("<html>502 Bad Gateway</html>");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void autoLoginOpensDashboardWhichOffersTheNewVersion() {
        save(USER, PASSWORD, true);
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", AppHolder.getInstance().user.getId());
        assertFalse(server.log.toString(), server.log.toString().contains("password="));
        String apk = server.imageUrl() + "download/yourong_pos.apk";
        // The version check sets the download address from the server's image base.
        assertEquals(apk, AppHolder.getInstance().apkUrl);

        MainActivity main = start(MainActivity.class, next);
        DialogFragment alert = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("arad_alert");
        AlertDialog dialog = (AlertDialog) alert.getDialog();
        assertEquals("更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Pressing 更新 must start UpdateService with that address as downloadUrl.
        Intent service = await(() -> shadowOf(app).getNextStartedService());
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals(apk, service.getStringExtra("downloadUrl"));

        // The service is run by hand with start id 1; its download ends in an ACTION_VIEW intent
        // for a non-empty .apk file.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        Intent install = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(install.getData().getPath());
        assertTrue(file.getName().endsWith(".apk") && file.length() > 0);
    }
}
