/*
 * Tests spending on cards 880001 to 880007 through the card screen. card() enters the number on
 * VerifyActivity and starts CardInfoActivity from the intent that screen queues. pay() types an
 * amount, moves focus to the payable field, and parses what it shows. The tests check the payable
 * for each card type, and that a count card hides every money field and loses one use per spend.
 * They also check the coupon list, how a picked coupon lowers the final amount and is then used
 * up, that editing the amount drops the picked coupon, and the stored-value refusals and balance.
 * The last case must show the progress fragment and then leave the screen open when a spend is
 * refused for lack of balance or uses.
 */
package com.welratec.yourong_pos.ui.verify;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.ShopTest;
import com.welratec.yourong_pos.bean.Record;
import com.welratec.yourong_pos.ui.record.RecordActivity;
import com.welratec.yourong_pos.ui.record.RecordTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Spend on a card. */
public class CardInfoTest extends ShopTest {
    /** Looks the card up on the number screen and opens the card screen with the intent it starts. */
    static CardInfoActivity card(String no) {
        VerifyActivity v = start(VerifyActivity.class);
        type(v, R.id.verify_editText, no);
        click(v, R.id.verify_btn);
        // awaitStarted yields the intent VerifyActivity started, so this fails if the lookup never
        // leads on.
        return start(CardInfoActivity.class, awaitStarted(v));
    }

    /** Types the amount, then moves on to the next field; returns the payable shown. */
    static double pay(CardInfoActivity a, String amount) {
        // Focusing the amount first makes the later focus move a real loss of focus on that field.
        a.findViewById(R.id.card_info_consume).requestFocus();
        type(a, R.id.card_info_consume, amount);
        a.findViewById(R.id.card_info_umoney).requestFocus();
        // Double.parseDouble throws on an empty field, so a payable that was never worked out
        // fails here.
        return Double.parseDouble(text(a, R.id.card_info_umoney));
    }

    static boolean shown(CardInfoActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void payableFollowsCardType() {
        assertEquals(80, pay(card("880001"), "100"), 1e-6); // 打折卡: typeValue 8
        CardInfoActivity y = card("880002"); // 优惠卡: (100 - 20) * zk 10, and the final amount follows
        assertEquals(80, pay(y, "100"), 1e-6);
        assertEquals(80, Double.parseDouble(text(y, R.id.last_zhifu_e)), 1e-6);
        // Stored value with zk 9: 100 * 0.9 = 90.
        assertEquals(90, pay(card("880003"), "100"), 1e-6); // 储值卡: zk 9
        assertEquals(100, pay(card("880005"), "100"), 1e-6); // 积分卡: zk 10
        CardInfoActivity a = card("880004"); // 计次卡
        assertEquals("咖啡10次卡", text(a, R.id.card_name));
        assertTrue(text(a, R.id.card_info_txt).contains("剩余次数: 6次"));
        // On a count card, every money and coupon field is hidden.
        for (int id : new int[]{R.id.card_info_consume, R.id.card_info_umoney, R.id.srmoney, R.id.last_zhifu_e, R.id.lay_out_yhj_list}) {
            assertFalse(shown(a, id));
        }
        click(a, R.id.card_info_btn);
        awaitToast("消费成功");
        assertTrue(a.isFinishing());
        // A fresh lookup after the spend shows the count down from 6 to 5.
        assertTrue(text(card("880004"), R.id.card_info_txt).contains("剩余次数: 5次"));
    }

    @Test
    public void couponThenSubmit() {
        CardInfoActivity a = card("880001");
        assertEquals("会员卡号:880001", text(a, R.id.card_number));
        assertFalse(shown(a, R.id.lay_out_yhj_list));
        type(a, R.id.card_info_consume, "100");
        // The payable appears from typing alone, with no focus change, here as "80" for 100 at
        // typeValue 8.
        assertEquals("80", text(a, R.id.card_info_umoney));
        await(() -> shown(a, R.id.lay_out_yhj_list));
        ListView list = (ListView) a.findViewById(R.id.yhj_list_view);
        assertEquals(2, list.getAdapter().getCount());
        // Picking the first coupon takes its 10元 off the payable: 80 - 10 = 70.
        list.performItemClick(null, 0, 0); // y1, 10元
        assertEquals(70, Double.parseDouble(text(a, R.id.last_zhifu_e)), 1e-6);
        // Rows are rendered fresh through getView to read their radio state. Only the picked row
        // is checked.
        assertTrue(((RadioButton) list.getAdapter().getView(0, null, list).findViewById(R.id.yhj_img_check)).isChecked());
        assertFalse(((RadioButton) list.getAdapter().getView(1, null, list).findViewById(R.id.yhj_img_check)).isChecked());
        click(a, R.id.card_info_btn);
        awaitToast("消费成功");
        assertTrue(a.isFinishing());
        // y1 is used up: the same amount now offers only y2
        CardInfoActivity b = card("880001");
        type(b, R.id.card_info_consume, "100");
        await(() -> shown(b, R.id.lay_out_yhj_list));
        // The used coupon no longer appears for card 880001, leaving one offer.
        assertEquals(1, ((ListView) b.findViewById(R.id.yhj_list_view)).getAdapter().getCount());
    }

    @Test
    public void editingTheAmountDropsThePickedCoupon() {
        CardInfoActivity a = card("880001");
        a.findViewById(R.id.card_info_consume).requestFocus();
        a.findViewById(R.id.card_info_umoney).requestFocus(); // left empty: nothing to work out yet
        assertEquals("", text(a, R.id.card_info_umoney));
        type(a, R.id.card_info_consume, "100");
        await(() -> shown(a, R.id.lay_out_yhj_list));
        ((ListView) a.findViewById(R.id.yhj_list_view)).performItemClick(null, 0, 0); // y1, 10元
        type(a, R.id.card_info_consume, "50");
        // With the amount changed, the coupon no longer counts: 50 * 0.8 = 40.
        assertEquals(40, Double.parseDouble(text(a, R.id.last_zhifu_e)), 1e-6);
        click(a, R.id.card_info_btn);
        awaitToast("消费成功");
        // y1 was not spent: the same amount still offers both
        CardInfoActivity b = card("880001");
        type(b, R.id.card_info_consume, "100");
        await(() -> shown(b, R.id.lay_out_yhj_list));
        // The spend after the edit did not use up the coupon, so both offers remain.
        assertEquals(2, ((ListView) b.findViewById(R.id.yhj_list_view)).getAdapter().getCount());
    }

    @Test
    public void couponKeepsTheCardTypesPayable() {
        CardInfoActivity a = card("880002"); // 优惠卡: 135 - 20 = 115, less the 10元 coupon
        assertEquals(115, pay(a, "135"), 1e-6);
        await(() -> shown(a, R.id.lay_out_yhj_list));
        ((ListView) a.findViewById(R.id.yhj_list_view)).performItemClick(null, 0, 0);
        // The coupon leaves the payable at 115 and lowers only the final amount.
        assertEquals(115, Double.parseDouble(text(a, R.id.card_info_umoney)), 1e-6);
        click(a, R.id.card_info_btn);
        awaitToast("消费成功");
        ListView income = (ListView) start(RecordActivity.class, new Intent().putExtra("type", 2)).findViewById(R.id.record_listView);
        await(() -> RecordTest.rows(income).size() > 0);
        String charged = ((Record) RecordTest.rows(income).get(0)).getContent();
        // The income record shows the full 135 and the paid 105, that is 135 - 20 - 10.
        assertTrue(charged, charged.endsWith("卡号880002 消费135元 实付105元"));
    }

    @Test
    public void storedValueSpendAndRefusals() {
        CardInfoActivity a = card("880003");
        assertTrue(text(a, R.id.card_info_txt).contains("余额: 320元"));
        click(a, R.id.card_info_btn);
        // Checked without waiting, so this refusal is shown before the click returns.
        assertTrue(ShadowToast.showedToast("消费不能为空"));
        type(a, R.id.card_info_consume, "100");
        // 120 is more than the 90 payable on this card, which triggers the overpay refusal.
        type(a, R.id.card_info_umoney, "120");
        click(a, R.id.card_info_btn);
        assertTrue(ShadowToast.showedToast("实付金额大于应付金额"));
        // Retyping the amount recomputes the payable and replaces the 120 typed earlier.
        assertEquals(90, pay(a, "100"), 1e-6);
        click(a, R.id.card_info_btn);
        awaitToast("消费成功");
        assertTrue(a.isFinishing());
        // The balance drops by what was paid: 320 - 90 = 230.
        assertTrue(text(card("880003"), R.id.card_info_txt).contains("余额: 230元"));

        // Cleared so the final check sees only toasts from the two refused cards.
        ShadowToast.reset();
        for (String no : new String[]{"880006", "880007"}) { // 余额不足, 次数不足
            CardInfoActivity c = card(no);
            if (no.equals("880006")) {
                // Only the stored-value card needs an amount. The count card is spent without one.
                pay(c, "100");
            }
            c.findViewById(R.id.card_info_btn).performClick();
            // Runs the queued fragment transaction so the progress fragment can be found straight
            // away.
            c.getSupportFragmentManager().executePendingTransactions();
            assertNotNull(c.getSupportFragmentManager().findFragmentByTag("arad_progress"));
            // The progress fragment goes away once the request has ended, yet the screen stays
            // open and no success toast is shown.
            await(() -> c.getSupportFragmentManager().findFragmentByTag("arad_progress") == null);
            assertFalse(c.isFinishing());
        }
        assertFalse(ShadowToast.showedToast("消费成功"));
    }
}
