/*
 * Takes the card-number screen through an empty number, an unknown number, a known number and then
 * its toolbar right button. The steps run in this order and share one activity, so each step
 * starts from the screen state the one before it left.
 */
package com.welratec.yourong_pos.ui.verify;

import android.content.Intent;

import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.ShopTest;
import com.welratec.yourong_pos.bean.VerifyCardInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Verify a card by its number. */
public class VerifyTest extends ShopTest {
    @Test
    public void verifyByNumber() {
        VerifyActivity a = start(VerifyActivity.class);
        assertEquals("请输入卡号", text(a, R.id.toolbar_title));
        click(a, R.id.verify_btn);
        assertTrue(ShadowToast.showedToast("卡号不能为空"));
        // Rejecting an empty number must leave no progress fragment (tag arad_progress) attached.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("arad_progress"));

        type(a, R.id.verify_editText, "889999");
        click(a, R.id.verify_btn);
        awaitToast("会员卡不存在");
        // A lookup that fails must open no other screen.
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, R.id.verify_editText, "880003");
        click(a, R.id.verify_btn);
        Intent i = awaitStarted(a);
        assertEquals(CardInfoActivity.class.getName(), i.getComponent().getClassName());
        VerifyCardInfo card = (VerifyCardInfo) i.getSerializableExtra("data");
        assertEquals("880003", card.getMember());
        assertEquals("储值卡", card.getTypeName());
        assertEquals("m3", card.getId());
        // After a success the number field is cleared for the next card.
        assertEquals("", text(a, R.id.verify_editText));
        // The progress fragment can still be attached after the intent is sent, so the test polls
        // for it to go.
        await(() -> a.getSupportFragmentManager().findFragmentByTag("arad_progress") == null);

        click(a, R.id.toolbar_rightbtn);
        assertEquals(CardCaptureActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The capture screen takes the place of this one, so this activity finishes.
        assertTrue(a.isFinishing());
    }
}
