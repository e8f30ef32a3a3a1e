package com.welratec.yourong_pos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.welratec.yourong_pos.bean.User;
import com.welratec.yourong_pos.server.ShopServer;
import com.welratec.yourong_pos.ui.user.LoginActivity;
import com.welratec.yourong_pos.util.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh shop server on loopback for each test, the app pointed at it,
 * and helpers that wait for replies on the main looper as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    /**
     * The seeded account. The tests rely on any other password, such as "654321", being rejected.
     */
    public static final String USER = "13800138000";
    public static final String PASSWORD = "123456";

    protected ShopServer server;
    private HttpServer fixed;

    @Before
    public void startServer() {
        server = ShopServer.start();
        // URL and IMAGE_URL are static, so every test points them at its own server's port.
        Constants.URL = server.url();
        Constants.IMAGE_URL = server.imageUrl();
        // Clears the user a previous test signed in; the id stays null until a login succeeds.
        AppHolder.getInstance().user = new User();
    }

    @After
    public void stopServer() {
        server.stop();
        // fixed is set only by replyAlways.
        if (fixed != null) {
            fixed.stop(0);
        }
    }

    /** Points the app at a server that gives every request this reply, one the shop's server never sends. */
    protected void replyAlways(String body) throws IOException {
        // Port 0 takes any free loopback port, which is read back below.
        fixed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        fixed.createContext("/", ex -> {
            // Content-Length is the UTF-8 byte count, which differs from the character count for
            // Chinese text.
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        fixed.start();
        // Overrides the URL set in startServer. The "/" context answers every path, /mobile.do
        // included.
        Constants.URL = "http://127.0.0.1:" + fixed.getAddress().getPort() + "/mobile.do";
    }

    /** Runs the main looper until the condition holds; replies arrive from the HTTP threads. */
    public static void await(Callable<Boolean> condition) {
        // The timeout is 10 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Advances the paused main looper by 10 ms, running replies the HTTP threads
                // posted to it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                // Looper time is simulated, so the sleep gives the HTTP threads real time to
                // answer.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity starts another one, and returns that intent. */
    public static Intent awaitStarted(final Activity activity) {
        // The anonymous class can capture only effectively final locals, so the result goes into a
        // one-element array.
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedActivity removes the intent from the queue, so a started screen is
                // handed out only once.
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Waits until a toast with this text is shown. */
    public static void awaitToast(final String text) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass replaces any component already in the intent.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        // A device lays a screen out on its first frame, before any reply reaches it.
        View root = controller.get().getWindow().getDecorView();
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        // Then drives the lifecycle to a resumed, visible, top-resumed screen.
        return controller.start().postCreate(null).resume().visible().topActivityResumed(true).get();
    }

    /** Signs in through the login screen, as the shop does before any other screen. */
    public static void signIn() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_name, USER);
        type(login, R.id.login_password, PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        // Returns only after the next screen is started, so the signed-in user is set.
        awaitStarted(login);
    }

    /** Draws a view as the screen shows it. */
    public static Bitmap draw(View root) {
        // Takes its size from the current layout, so the root must already be laid out;
        // createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the whole screen and saves the picture as target/NAME.png. */
    public static Bitmap picture(Activity screen, String name) throws IOException {
        Bitmap shot = draw(screen.getWindow().getDecorView());
        File file = new File("target/" + name + ".png");
        // Creates target/ and any subfolder in name, such as screens/ or start/.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shot;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs work posted by the click; replies from the server still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
