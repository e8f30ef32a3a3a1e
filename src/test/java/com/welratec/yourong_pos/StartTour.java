/*
 * Runs the app from the start screen against the test server, signing in at the login screen only
 * if the start screen goes there. For each screen reached it prints the visible texts and saves a
 * numbered picture under target/start/.
 */
package com.welratec.yourong_pos;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welratec.yourong_pos.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the shop's server stand-in on loopback, then the app as the launcher
 * starts it. It signs in with the seeded shop account at the login screen and, for each screen it
 * reaches, prints the screen's name and texts and saves a picture under target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour extends ShopTest {
    /**
     * Counts pictures so their file names keep the order the screens were shown in.
     */
    private int shot;

    @Test
    public void tour() throws Exception {
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        show(screen);
        Intent next = awaitStarted(screen);
        // If the start screen opened the dashboard instead, next is already its intent.
        if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            LoginActivity login = start(LoginActivity.class, next);
            type(login, R.id.login_name, USER);
            type(login, R.id.login_password, PASSWORD);
            show(login);
            login.findViewById(R.id.login_btn).performClick();
            next = awaitStarted(login);
        }
        final MainActivity main = start(MainActivity.class, next);
        // A non-empty toolbar title shows the dashboard has bound its content; one more second of
        // looper time lets delayed work settle before the picture.
        await(() -> text(main, R.id.toolbar_title).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show(main);
    }

    private void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ":" + texts);
        String name = "start/" + (++shot) + "-" + screen.getClass().getSimpleName();
        picture(screen, name);
        System.out.println("   picture: target/" + name + ".png");
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is invisible or gone hides its whole subtree, so nothing below it is
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are appended depth-first in child order, each in brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
