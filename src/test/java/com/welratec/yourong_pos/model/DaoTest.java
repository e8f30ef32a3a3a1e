/*
 * Signs in, then calls DAOs directly with a recorder as their callback. It checks each request's
 * success code or failure text, along with what a later request returns, so each change is seen to
 * persist on the server.
 */
package com.welratec.yourong_pos.model;

import com.welratec.arad.http.INetResult;
import com.welratec.yourong_pos.ShopTest;
import com.welratec.yourong_pos.bean.YouHuiJDetail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** The DAO calls that no screen makes, against the server, each checked by a later reply. */
public class DaoTest extends ShopTest {

    /** Records the DAO's callbacks. */
    static class Rec implements INetResult {
        /**
         * Success codes are kept in arrival order; failed holds the text of the latest failure.
         */
        final List<Integer> ok = new ArrayList<>();
        String failed;

        public void onRequestSuccess(int code) {
            ok.add(code);
        }

        public void onNoConnect() {
            failed = "no connection";
        }

        public void onRequestFaild(String code, String message) {
            failed = code + " " + message;
        }

        /**
         * Always reports no cached entry.
         */
        public String checkCache(String key) {
            return null;
        }

        public void saveCache(String key, String str, int timeout) {
        }

        /** Waits for the reply to the last request, which must succeed with this code. */
        void ok(int code) {
            await(() -> !ok.isEmpty() || failed != null);
            assertNull(failed);
            // Takes the oldest success code, so calls must be checked in the order they were made.
            assertEquals(Integer.valueOf(code), ok.remove(0));
        }

        String failed() {
            await(() -> !ok.isEmpty() || failed != null);
            assertTrue(ok.isEmpty());
            String f = failed;
            // Cleared so a later check does not see this failure again.
            failed = null;
            return f;
        }
    }

    @Test
    public void daoCallsNoScreenMakes() {
        signIn();
        Rec r = new Rec();
        new CancelDao(r).cancelTopCard("1", "c1");
        r.ok(11);
        new ChangeMapDao(r).requestChangeMap("116.40", "39.91");
        r.ok(0);

        MessageDao m = new MessageDao(r);
        m.requestSaveMessage("1001", "周六能订包间吗？");
        r.ok(1);
        // Saving reports "200", and the new message then heads the list of 3 with status "0".
        assertEquals("200", m.getSaveMessage());
        m.requestMyMessage("1001");
        r.ok(0);
        assertEquals(3, m.getMessageList().size());
        assertEquals("周六能订包间吗？", m.getMessageList().get(0).getContent());
        assertEquals("0", m.getMessageList().get(0).getStatus());

        // 领取 y2 for the signed-in id, which then holds it when paying on a card
        YouHuiJDao y = new YouHuiJDao(r);
        y.requestDialogYhj("1001", "m1", "100");
        r.ok(3);
        // The same query finds nothing before the claim and one coupon of 5 after it, with a cId
        // other than y2.
        assertTrue(y.getYhjDiaList().isEmpty());
        y.requestLingQu("1001", "y2");
        r.ok(2);
        y.requestDialogYhj("1001", "m1", "100");
        r.ok(3);
        YouHuiJDetail got = y.getYhjDiaList().get(0);
        assertEquals("5", got.getMoney());
        assertNotEquals("y2", got.getcId());

        // pay 72 of 80 from stored-value card 880003 (balance 320)
        YouHuiJDao pay = new YouHuiJDao(r);
        pay.requestPayForUseYHJ("m3", 80, 72, "1001");
        r.ok(4);
        assertEquals("200", pay.getUseCardMessage());
        pay.requestDialogYhj("u2", "m3", "10");
        r.ok(3);
        // 320 less the 72 paid leaves 248 on card 880003.
        assertEquals("248", pay.getCardMoney());
        pay.requestPayForUseYHJ("m6", 10, 10, "1001"); // 880006 holds 5
        // The failure text is the code and the message joined by a space.
        assertEquals("500 余额不足", r.failed());

        NoticeDao n = new NoticeDao(r);
        n.requestList();
        r.ok(1);
        assertEquals(3, n.getNoticeList().size());
        n.requestNextCollectList(); // page 2 of 1: nothing more
        r.ok(1);
        assertEquals(3, n.getNoticeList().size());
    }
}
