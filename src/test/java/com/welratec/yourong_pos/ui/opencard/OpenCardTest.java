/*
 * Drives the card-opening screen through one whole clerk session. It signs in, waits for the pager
 * to show five cards, then checks that leaving the phone field after typing a registered number
 * fills all eleven form fields, while an unknown number raises "该手机号未注册". It then clears the form,
 * fills it through the choice and date dialogs, checks the empty-name refusal, and issues a card
 * from the pager's second page. Finally it confirms the form is emptied, the new holder heads the
 * issued-cards record, and her phone now fills her details. The second test answers every request
 * with an empty card list.
 */
package com.welratec.yourong_pos.ui.opencard;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.ShopTest;
import com.welratec.yourong_pos.bean.Record;
import com.welratec.yourong_pos.ui.record.RecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 开卡 — card pager, phone lookup fills the form, pickers, checks, grantCard. */
public class OpenCardTest extends ShopTest {
    /**
     * Kept in the same order as the expected values in openCard, index by index. A field added
     * here needs its expected value at the same index, or the comparison loop shifts every later
     * field.
     */
    private static final int[] FORM = {R.id.open_card_info, R.id.open_card_sex, R.id.open_card_birthday,
            R.id.open_card_email, R.id.open_card_edu, R.id.open_card_job, R.id.open_card_wage, R.id.open_card_hobby,
            R.id.open_events_info, R.id.open_card_address, R.id.open_card_photocard};

    @Test
    public void openCard() {
        signIn();
        OpenActivity a = start(OpenActivity.class);
        ViewPager pager = (ViewPager) a.findViewById(R.id.open_card_viewpager);
        // the pager holds the shop's own cards (pCardTypes), not the templates
        await(() -> pager.getAdapter().getCount() == 5 && "会员8折卡".equals(text(a, R.id.card_item_title)));

        // The lookup runs when the phone field loses focus, not on typing, so lookup moves focus
        // away as a clerk would.
        lookup(a, "13900000001");
        String[] want = {"张三", "男", "1988-2-1", "zhangsan@example.com", "本科", "软件公司", "8000", "咖啡",
                "2012-5-20", "北京市朝阳区建国路1号", "110105198802011234"};
        // Only the name field is awaited because the fill is asynchronous. Once the name is in,
        // the loop checks the other ten fields directly.
        await(() -> text(a, R.id.open_card_info).equals("张三"));
        for (int i = 0; i < FORM.length; i++) {
            assertEquals(want[i], text(a, FORM[i]));
        }
        // This number is unregistered at this point and is used later for the new customer, so
        // finding her afterwards proves that issuing the card registered her.
        lookup(a, "13900000009");
        awaitToast("该手机号未注册");

        // Every field, including the dialog-backed ones, is blanked so that the later refusal
        // comes only from the missing name.
        for (int id : FORM) {
            type(a, id, "");
        }
        choose(a, R.id.open_card_sex, 1);
        assertEquals("女", text(a, R.id.open_card_sex));
        choose(a, R.id.open_card_edu, 3);
        assertEquals("硕士", text(a, R.id.open_card_edu));
        // DatePickerDialog months are zero-based and the field shows no padding, so month 0 and
        // day 9 read "1995-1-9", and month 11 reads "12" in "2020-12-31".
        date(a, R.id.open_card_birthday, 1995, 0, 9);
        assertEquals("1995-1-9", text(a, R.id.open_card_birthday));
        date(a, R.id.open_events_info, 2020, 11, 31);
        assertEquals("2020-12-31", text(a, R.id.open_events_info));
        click(a, R.id.open_card_btn); // no name
        awaitToast("信息不全");

        type(a, R.id.open_card_info, "王五");
        // Page 1 holds the card that the record must later name as "满减优惠卡".
        pager.setCurrentItem(1);
        click(a, R.id.open_card_btn);
        awaitToast("开卡成功");
        for (int id : FORM) {
            assertEquals("", text(a, id));
        }
        // On success the phone field is cleared as well as the form.
        assertEquals("", text(a, R.id.open_card_phone));

        // the new customer and card head the issued-cards record; the phone now finds her
        RecordActivity r = start(RecordActivity.class);
        ListView list = (ListView) r.findViewById(R.id.record_listView);
        // The issued-cards list has seven rows in RecordTest, so more than seven means the new
        // record has arrived.
        await(() -> list.getAdapter().getCount() > 7);
        assertTrue(((Record) list.getAdapter().getItem(0)).getContent().matches("王五 领取 满减优惠卡 卡号88\\d+"));
        // The card screen is still alive behind the record screen, so the same activity can run
        // the lookup again.
        lookup(a, "13900000009");
        await(() -> text(a, R.id.open_card_info).equals("王五"));
        assertEquals("女", text(a, R.id.open_card_sex));
        assertEquals("硕士", text(a, R.id.open_card_edu));
    }

    @Test
    public void noCardToOpen() throws Exception {
        // Every request gets an empty dataList, so the pager has no card. Sex and birthday are
        // typed directly, leaving the missing card as the reason for the refusal.
        replyAlways("{\"status\":\"200\",\"dataList\":[],\"totalPage\":0}");
        OpenActivity a = start(OpenActivity.class);
        type(a, R.id.open_card_info, "王五");
        type(a, R.id.open_card_sex, "女");
        type(a, R.id.open_card_birthday, "1995-1-9");
        click(a, R.id.open_card_btn);
        awaitToast("暂无会员卡");
    }

    /** Types the phone and leaves the field, as the clerk does. */
    private static void lookup(OpenActivity a, String phone) {
        type(a, R.id.open_card_phone, phone);
        // Focusing the phone field first makes sure the next request is a real loss of focus, even
        // if the field did not have focus before.
        a.findViewById(R.id.open_card_phone).requestFocus();
        a.findViewById(R.id.open_card_email).requestFocus();
    }

    private static void choose(OpenActivity a, int field, int item) {
        click(a, field);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item indexes follow the dialog's list: 1 gives "女" for sex, and 3 gives "硕士" for
        // education.
        shadowOf(d).clickOnItem(item);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition holds at once, so the only effect is whatever await does before its first
        // check.
        await(() -> true);
    }

    private static void date(OpenActivity a, int field, int y, int m, int day) {
        click(a, field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(y, m, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> true);
    }
}
