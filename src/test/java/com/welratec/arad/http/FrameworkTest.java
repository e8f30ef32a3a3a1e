/*
 * Checks the HTTP layer the screens depend on against the test server from ShopTest. The status
 * helper turns handleResult into a comparable string: "ok" plus the passed reply, or the error
 * code and message. A single screen stub records every callback, so each DAO call is awaited by
 * watching that list grow.
 */
package com.welratec.arad.http;

import com.welratec.arad.Arad;
import com.welratec.arad.error.AradException;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.ShopTest;
import com.welratec.yourong_pos.model.NoticeDao;
import com.welratec.yourong_pos.model.UserDao;
import com.welratec.yourong_pos.util.Constants;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** The framework rules the screens rest on: reply status handling, the DAO's three outcomes, cache expiry. */
public class FrameworkTest extends ShopTest {

    private static String status(HttpConfig config, String reply) {
        try {
            return "ok " + config.handleResult(reply);
        } catch (AradException e) {
            return e.getCode() + " " + e.getMessage();
        }
    }

    @Test
    public void onlyTheSuccessStatusPasses() {
        HttpConfig app = Arad.app.config.httpConfig;
        // The app's config passes only status 200. A 500 becomes an error carrying msg, a status
        // without msg gives an empty message, and non-JSON fails.
        assertEquals("ok {\"status\":\"200\",\"a\":1}", status(app, "{\"status\":\"200\",\"a\":1}"));
        assertEquals("500 用户名或密码错误", status(app, "{\"status\":\"500\",\"msg\":\"用户名或密码错误\"}"));
        assertEquals("777 ", status(app, "{\"status\":\"777\"}"));
        assertFalse(status(app, "<html>").startsWith("ok"));
        // A bare HttpConfig lets any status through but still rejects text that is not JSON.
        assertEquals("ok {\"status\":\"500\"}", status(new HttpConfig(), "{\"status\":\"500\"}"));
        assertFalse(status(new HttpConfig(), "{oops").startsWith("ok"));
    }

    @Test
    public void daoOutcomesReachTheScreen() throws Exception {
        final List<String> calls = new ArrayList<String>();
        INetResult screen = new INetResult() {
            public void onRequestSuccess(int code) {
                calls.add("ok " + code + " " + AppHolder.getInstance().user.getTitle());
            }

            public void onNoConnect() {
                calls.add("no connection");
            }

            public void onRequestFaild(String status, String message) {
                calls.add(status + " " + message);
            }

            public String checkCache(String key) {
                return null;
            }

            public void saveCache(String key, String value, int seconds) {
            }
        };
        UserDao user = new UserDao(screen);
        user.login(USER, "bad");
        await(() -> calls.size() == 1);
        assertEquals("500 用户名或密码错误", calls.get(0));
        user.login(USER, PASSWORD);
        await(() -> calls.size() == 2);
        // A successful login is request code 0 and leaves the merchant title in AppHolder, which
        // the later callbacks read.
        assertEquals("ok 0 悠融咖啡馆", calls.get(1));
        NoticeDao notices = new NoticeDao(screen);
        notices.requestList();
        await(() -> calls.size() == 3);
        assertEquals("ok 1 悠融咖啡馆", calls.get(2));
        // requestList reports code 1 and holds the three notices from the test server.
        assertEquals(3, notices.getNoticeList().size());

        int closed;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there.
        // The next login therefore fails to connect and reaches onNoConnect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Rewrites the shared URL for later code in this process.
        Constants.URL = "http://127.0.0.1:" + closed + "/mobile.do";
        user.login(USER, PASSWORD);
        await(() -> calls.size() == 4);
        assertEquals("no connection", calls.get(3));
    }

    @Test
    public void cachedValuesExpire() {
        Arad.aCache.put("short", "a", 1);
        Arad.aCache.put("long", "b", 60);
        assertEquals("a", Arad.aCache.getAsString("short"));
        assertNull(Arad.aCache.getAsString("absent"));
        // Entries are stored with a lifetime in seconds. Waiting until the 1-second entry reads
        // null shows expiry, while the 60-second one stays.
        await(() -> Arad.aCache.getAsString("short") == null);
        assertEquals("b", Arad.aCache.getAsString("long"));
    }
}
