/*
 * Signs in and drives card management in two tests. The first lists five cards, deletes the first
 * after confirming the alert, and sees the deletion persist on a fresh screen. The second adds a
 * card through the add screen, which is started for a result; it covers validation, the date
 * pickers, the card-type radios and the template pager. It then checks the new card the list shows
 * once the result comes back.
 */
package com.welratec.yourong_pos.ui.managercard;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.ShopTest;
import com.welratec.yourong_pos.bean.CardItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 管理会员卡 (list, delete, add for a result) and 添加会员卡. */
public class ManageCardTest extends ShopTest {

    @Test
    public void listAndDelete() {
        signIn();
        ManagerCardActivity m = start(ManagerCardActivity.class);
        ListView list = (ListView) m.findViewById(R.id.manager_card_list);
        // Waits for both the five adapter entries and a laid-out row, since row() reads child
        // views.
        await(() -> list.getAdapter().getCount() == 5 && list.getChildCount() > 0);
        assertEquals("会员8折卡", row(list, 0, R.id.card_name));
        assertEquals("全场8折", row(list, 0, R.id.card_number));
        assertEquals("1人领取", row(list, 0, R.id.card_use));
        assertEquals("售价:50", row(list, 0, R.id.card_price));

        list.getChildAt(0).findViewById(R.id.remove).performClick();
        await(() -> m.getSupportFragmentManager().findFragmentByTag("arad_alert") != null);
        DialogFragment alert = (DialogFragment) m.getSupportFragmentManager().findFragmentByTag("arad_alert");
        ((AlertDialog) alert.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirm, the list drops to four with the next card on top; the fresh screen
        // below must load the same four from the server.
        await(() -> list.getAdapter().getCount() == 4 && "满减优惠卡".equals(row(list, 0, R.id.card_name)));

        ManagerCardActivity again = start(ManagerCardActivity.class);
        ListView list2 = (ListView) again.findViewById(R.id.manager_card_list);
        await(() -> list2.getAdapter().getCount() == 4 && list2.getChildCount() > 0);
        assertEquals("满减优惠卡", row(list2, 0, R.id.card_name));
    }

    @Test
    public void addCard() {
        signIn();
        ManagerCardActivity m = start(ManagerCardActivity.class);
        ListView list = (ListView) m.findViewById(R.id.manager_card_list);
        await(() -> list.getAdapter().getCount() == 5 && list.getChildCount() > 0);
        click(m, R.id.toolbar_rightbtn);
        // The screen records the start-for-result, whose intent is used both to build the add
        // screen and to hand back the result.
        ShadowActivity.IntentForResult opened = shadowOf(m).getNextStartedActivityForResult();
        AddCardActivity a = start(AddCardActivity.class, opened.intent);
        ViewPager pager = (ViewPager) a.findViewById(R.id.add_card_viewpager);
        // the pager holds the templates (preAddCard)
        await(() -> pager.getAdapter().getCount() == 3 && "金色卡面".equals(text(a, R.id.card_item_title)));
        assertEquals("悠融咖啡馆", ((TextView) a.findViewById(R.id.add_card_name)).getHint().toString());

        click(a, R.id.add_card_btn);
        awaitToast("信息不能为空");
        type(a, R.id.add_card_txt1, "60");
        // DatePickerDialog months count from 0, so month 2 shows as 3 and month 1 as 2.
        date(a, R.id.add_card_time1, 2025, 2, 1);
        date(a, R.id.add_card_time2, 2026, 1, 28);
        assertEquals("2025-3-1", text(a, R.id.add_card_time1));
        assertEquals("2026-2-28", text(a, R.id.add_card_time2));
        // showedToast looks at every toast shown so far, so without the reset the earlier toast
        // would satisfy the next wait.
        ShadowToast.reset();
        click(a, R.id.add_card_btn); // no card type
        awaitToast("信息不能为空");

        click(a, R.id.add_card_radio_1);
        // Type 1 hides the second field; type 2 shows it for a discount.
        assertEquals(View.GONE, a.findViewById(R.id.add_card_txt2).getVisibility());
        click(a, R.id.add_card_radio_2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.add_card_txt2).getVisibility());
        assertEquals("折扣", ((TextView) a.findViewById(R.id.add_card_txt2)).getHint().toString());
        type(a, R.id.add_card_txt2, "9");
        type(a, R.id.add_card_name, "九折卡");
        // Page 2 is the template the card saves as img/red.png.
        pager.setCurrentItem(2);
        click(a, R.id.add_card_btn);
        awaitToast("添加成功");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        // The result is delivered to the manager screen by hand, which then reloads to six cards.
        shadowOf(m).receiveResult(opened.intent, Activity.RESULT_OK, null);
        await(() -> list.getAdapter().getCount() == 6);
        CardItem added = (CardItem) list.getAdapter().getItem(5);
        assertEquals("九折卡", added.getTitle());
        // The content is built from the discount 9, and the expiry joins the two dates.
        assertEquals("9折", added.getContent());
        assertEquals("img/red.png", added.getImage());
        assertEquals("2025-3-1至2026-2-28", added.getExp());
        assertEquals("60", added.getPrice());
    }

    private static String row(ListView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    private static void date(Activity a, int field, int y, int m, int day) {
        click(a, field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(y, m, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper once so the date set by the click reaches the field.
        await(() -> true);
    }
}
