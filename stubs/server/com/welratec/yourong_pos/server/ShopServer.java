package com.welratec.yourong_pos.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixviria.MyJiami;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 商户服务器的替身：the shop's server cannot be had, so this small stand-in answers every act
 * of mobile.do on 127.0.0.1 (a free port), from state kept in memory and seeded from seed.json
 * beside this class. It also serves the card images it names (plain PNGs drawn on request) and
 * the update's file. A reply is a JSON object with "status" "200", or another status with "msg".
 */
public class ShopServer implements HttpHandler {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /** 开卡时可带的顾客资料 */
    private static final String[] FIELDS = {"name", "sex", "birth", "email", "edu", "job", "salary",
            "interset", "events", "address", "photocard"};
    private final HttpServer http;
    /** 访问日志：每个请求的地址，含查询串 */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private final ObjectNode state;
    private Map<String, String> query;
    private int seq = 1000;

    private ShopServer() throws IOException {
        String text = new String(ShopServer.class.getResourceAsStream("seed.json").readAllBytes(), UTF_8);
        Matcher m = Pattern.compile("DAY-(\\d+)").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, day(-Integer.parseInt(m.group(1))));
        }
        m.appendTail(sb);
        state = (ObjectNode) MAPPER.readTree(sb.toString());
        obj("shop").put("password", md5(obj("shop").get("password").asText()));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this);
        http.start();
    }

    /**
     * 启动一个新的服务器，状态来自种子文件
     */
    public static ShopServer start() {
        try {
            return new ShopServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return imageUrl() + "mobile.do";
    }

    public String imageUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        log.add(ex.getRequestURI().toString());
        String path = ex.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=UTF-8";
        byte[] out;
        if (path.equals("mobile.do")) {
            query = new HashMap<>();
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            for (String kv : (ex.getRequestURI().getRawQuery() + "&" + body).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    query.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
                }
            }
            ObjectNode r;
            try {
                r = act(query.get("act"));
            } catch (RuntimeException e) {
                r = fail("500", "请求失败");
            }
            out = MAPPER.writeValueAsBytes(r);
        } else if (path.equals(obj("version").path("file").asText())) {
            type = "application/octet-stream";
            out = ("yourong_pos " + obj("version").path("version").asText()).getBytes(UTF_8);
        } else if (!find("templates", "image", path).isMissingNode() || !find("cards", "image", path).isMissingNode()) {
            type = "image/png";
            BufferedImage im = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
            Graphics g = im.getGraphics();
            g.setColor(new Color(path.hashCode() & 0xffffff));
            g.fillRect(0, 0, 160, 100);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(im, "png", b);
            out = b.toByteArray();
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private ObjectNode act(String a) {
        ObjectNode r = ok();
        ObjectNode shop = obj("shop");
        switch (a) {
            case "update":
                r.putObject("version").put("version", obj("version").get("version").asText())
                        .put("url", imageUrl() + obj("version").get("file").asText());
                r.put("remark", obj("version").get("remark").asText());
                return r;
            case "plogin":
                if (!shop.get("username").asText().equals(p("username")) || !shop.get("password").asText().equals(p("password"))) {
                    return fail("500", "用户名或密码错误");
                }
                r.setAll(shop);
                r.remove("password");
                return r;
            case "curve": {
                ArrayNode list = r.putArray("dataList");
                JsonNode max = null, min = null;
                for (int i = 6; i >= 0; i--) {
                    String d = day(-i);
                    int n = 0;
                    for (JsonNode u : arr("uses")) {
                        n += u.get("time").asText().startsWith(d) ? 1 : 0;
                    }
                    ObjectNode o = list.addObject().put("day", Integer.parseInt(d.substring(8))).put("data", n);
                    max = max == null || n > max.get("data").asInt() ? o : max;
                    min = min == null || n < min.get("data").asInt() ? o : min;
                }
                r.set("max", max);
                r.set("min", min);
                return r.put("info", unread()).put("title", shop.get("title").asText()).put("isMessage", shop.get("isMessage").asText());
            }
            case "notice":
                if (query.containsKey("id")) {
                    ObjectNode n = ((ObjectNode) find("notices", "id", p("id"))).put("flag", "1");
                    r.set("notice", n.deepCopy().put("count", unread()));
                    return r;
                }
                return page(list(arr("notices")));
            case "cancelOperate":
                if ("3".equals(p("type"))) {
                    return remove("notices", p("id"));
                }
                ((ObjectNode) find("cards", "id", p("id"))).put("top", p("state"));
                return r;
            case "preAddCard":
                r.set("typeList", arr("types"));
                r.set("dataList", arr("templates"));
                return r;
            case "addCard": {
                String type = typeName(p("type")), v = p("obj").isEmpty() ? "0" : p("obj");
                String desc = "打折卡".equals(type) ? v + "折" : "优惠卡".equals(type) ? "立减" + v + "元"
                        : "储值卡".equals(type) ? "储值" + v + "元" : "计次卡".equals(type) ? v + "次" : "消费积分";
                arr("cards").addObject().put("id", nid("c")).put("type", p("type"))
                        .put("title", p("title").isEmpty() ? shop.get("title").asText() + type : p("title"))
                        .put("image", find("templates", "id", p("cid")).get("image").asText()).put("content", desc)
                        .put("value", v).put("zk", "打折卡".equals(type) ? num(v) : 10).put("price", p("price"))
                        .put("exp", p("stime") + "至" + p("etime"));
                return r;
            }
            case "pCardTypes": {
                List<JsonNode> rows = new ArrayList<>();
                for (JsonNode c : arr("cards")) {
                    rows.add(((ObjectNode) c.deepCopy()).put("receive", sold(c.get("id").asText(), "")));
                }
                return page(rows);
            }
            case "deleteCard":
                return remove("cards", p("id"));
            case "getUser": {
                JsonNode u = find("customers", "mobile", p("username"));
                if (u.isMissingNode()) {
                    return fail("500", "该手机号未注册");
                }
                r.set("user", u);
                return r;
            }
            case "grantCard": {
                JsonNode c = find("cards", "id", p("id"));
                String type = typeName(c.get("type").asText());
                JsonNode found = find("customers", "mobile", p("mobile"));
                ObjectNode u = found.isMissingNode() ? arr("customers").addObject().put("id", nid("u")).put("mobile", p("mobile")) : (ObjectNode) found;
                for (String f : FIELDS) {
                    if (query.containsKey(f)) {
                        u.put(f, query.get(f));
                    }
                }
                ObjectNode m = MAPPER.createObjectNode().put("id", nid("m")).put("code", "88" + seq).put("card", c.get("id").asText())
                        .put("userid", u.get("id").asText()).put("time", now());
                m.put("balance", "储值卡".equals(type) ? c.get("value").asDouble() : 0).put("count", "计次卡".equals(type) ? c.get("value").asInt() : 0);
                arr("members").insert(0, m);
                return r;
            }
            case "pCardDetail": {
                JsonNode m = find("members", "code", p("code")), c = find("cards", "id", m.path("card").asText());
                if (c.isMissingNode()) {
                    return fail("500", "会员卡不存在");
                }
                String type = typeName(c.get("type").asText());
                String left = "储值卡".equals(type) ? "余额: " + fmt(m.path("balance").asDouble()) + "元<br/>"
                        : "计次卡".equals(type) ? "剩余次数: " + m.path("count").asInt() + "次<br/>"
                        : "积分卡".equals(type) ? "积分: " + m.path("points").asInt() + "<br/>" : "";
                r.putObject("card").put("id", m.get("id").asText()).put("userid", m.get("userid").asText())
                        .put("image", c.get("image").asText()).put("title", c.get("title").asText()).put("member", p("code"))
                        .put("androidContent", c.get("content").asText() + "<br/>" + left + "有效期: " + c.get("exp").asText())
                        .put("typeName", type).put("typeValue", c.get("value").asText()).put("zk", c.get("zk").asDouble());
                return r;
            }
            case "dialogCardCoupon": {
                double um = num(MyJiami.decode(p("umoney")));
                ArrayNode list = r.putArray("list");
                for (JsonNode y : arr("coupons")) {
                    if (y.get("userid").asText().equals(p("id")) && !y.has("used") && y.get("min").asDouble() <= um) {
                        list.add(y);
                    }
                }
                return r.put("cardMoney", fmt(find("members", "id", p("cardId")).path("balance").asDouble()));
            }
            case "useCard": {
                ObjectNode m = (ObjectNode) find("members", "id", p("id"));
                String type = typeName(find("cards", "id", m.get("card").asText()).path("type").asText());
                double paid = num(MyJiami.decode(p("umoney")));
                if ("储值卡".equals(type)) {
                    if (m.path("balance").asDouble() < paid) {
                        return fail("500", "余额不足");
                    }
                    m.put("balance", m.path("balance").asDouble() - paid);
                } else if ("计次卡".equals(type)) {
                    if (m.path("count").asInt() < 1) {
                        return fail("500", "次数不足");
                    }
                    m.put("count", m.path("count").asInt() - 1);
                } else if ("积分卡".equals(type)) {
                    m.put("points", m.path("points").asInt() + (int) paid);
                }
                JsonNode y = find("coupons", "cId", p("coupon"));
                if (!y.isMissingNode()) {
                    ((ObjectNode) y).put("used", now());
                }
                arr("uses").insert(0, MAPPER.createObjectNode().put("member", m.get("id").asText()).put("time", now())
                        .put("money", num(MyJiami.decode(p("money")))).put("umoney", paid));
                return r;
            }
            case "getConfirmCardCoupon": {
                ObjectNode y = ((ObjectNode) find("coupons", "cId", p("cardcoupon_id")).deepCopy())
                        .put("cId", nid("y")).put("userid", p("userid"));
                y.remove("used");
                arr("coupons").add(y);
                return r;
            }
            case "grantCardHistory":
            case "validateLogs":
            case "incomeList":
                return records(a);
            case "reportList": {
                int len = "day".equals(p("state")) ? 10 : 7;
                Map<String, ObjectNode> rows = new LinkedHashMap<>();
                for (JsonNode e : arr("uses")) {
                    String card = find("members", "id", e.get("member").asText()).path("card").asText();
                    String per = e.get("time").asText().substring(0, len), id = per + "_" + card;
                    JsonNode c = find("cards", "id", card);
                    if (!rows.containsKey(id)) {
                        rows.put(id, MAPPER.createObjectNode().put("id", id).put("title", per + " " + c.path("title").asText())
                                .put("money", c.path("price").asText()).put("count", 0).put("sales", sold(card, per))
                                .put("image", c.path("image").asText()));
                    }
                    rows.get(id).put("count", rows.get(id).get("count").asInt() + 1);
                }
                return page(new ArrayList<JsonNode>(rows.values()));
            }
            case "reportDetail": {
                String[] k = p("id").split("_");
                ArrayNode list = r.putArray("dataList");
                for (JsonNode e : arr("uses")) {
                    JsonNode m = find("members", "id", e.get("member").asText());
                    if (e.get("time").asText().startsWith(k[0]) && m.path("card").asText().equals(k[1])) {
                        list.addObject().put("username", find("customers", "id", m.get("userid").asText()).path("name").asText())
                                .put("time", e.get("time").asText()).put("money", e.get("umoney").asDouble());
                    }
                }
                r.putObject("info").put("title", find("cards", "id", k[1]).path("title").asText()).put("count", list.size());
                return r;
            }
            case "settles": {
                ArrayNode st = arr("settles");
                String last = st.size() > 0 ? st.get(0).get("time").asText() : "";
                double sum = 0;
                for (JsonNode e : arr("uses")) {
                    sum += e.get("time").asText().compareTo(last) > 0 ? e.get("umoney").asDouble() : 0;
                }
                r.set("dataList", st);
                return r.put("money", Math.round(sum * 100) / 100.0);
            }
            case "recom":
                return r.put("content", state.get("recom").asText());
            case "ask":
                state.withArray("feedback").addObject().put("id", p("id")).put("content", p("content")).put("time", now());
                return r;
            case "addComments":
                ((ObjectNode) find("comments", "id", p("id"))).withArray("replies").add(p("content"));
                return r;
            case "commentList":
                return page(list(arr("comments")));
            case "myMessage":
                r.set("list", arr("messages"));
                return r;
            case "myMessageDetailAnd":
                r.set("list", ((ObjectNode) find("messages", "mId", p("id"))).withArray("replies"));
                return r;
            case "saveMessage":
                arr("messages").insert(0, MAPPER.createObjectNode().put("mId", nid("g")).put("userid", p("userid"))
                        .put("realname", find("customers", "id", p("userid")).path("name").asText(shop.get("title").asText()))
                        .put("createtime", now()).put("content", p("content")).put("status", "0"));
                return r;
            case "saveMessageDetail": {
                ObjectNode g = (ObjectNode) find("messages", "mId", p("parentId"));
                g.withArray("replies").addObject().put("content", p("content")).put("fr", p("from"));
                if ("2".equals(p("from"))) {
                    g.put("status", "1");
                }
                return r;
            }
            case "updatePwd":
                if (!shop.get("password").asText().equals(p("oldpwd"))) {
                    return fail("777", "旧密码错误");
                }
                shop.put("password", p("npwd"));
                return r;
            case "updateMap":
                shop.put("mapx", p("mapx")).put("mapy", p("mapy"));
                return r;
            default:
                return fail("500", "未知请求");
        }
    }

    /**
     * 发卡记录、验证流水、进账：按日期分组，每组带合计
     */
    private ObjectNode records(String a) {
        boolean grant = a.equals("grantCardHistory"), income = a.equals("incomeList");
        List<JsonNode> rows = new ArrayList<>();
        Map<String, Double> sum = new HashMap<>();
        for (JsonNode e : arr(grant ? "members" : "uses")) {
            JsonNode m = grant ? e : find("members", "id", e.get("member").asText());
            double v = income ? e.get("umoney").asDouble() : 1;
            if (v <= 0) {
                continue;
            }
            String d = e.get("time").asText().substring(0, 10);
            String text = find("customers", "id", m.get("userid").asText()).path("name").asText() + (grant ? " 领取 " : " 使用 ")
                    + find("cards", "id", m.get("card").asText()).path("title").asText() + " 卡号" + m.get("code").asText()
                    + (grant ? "" : " 消费" + fmt(e.get("money").asDouble()) + "元 实付" + fmt(e.get("umoney").asDouble()) + "元");
            rows.add(MAPPER.createObjectNode().put("time", d).put("content", text));
            sum.put(d, v + (sum.containsKey(d) ? sum.get(d) : 0));
        }
        for (JsonNode row : rows) {
            double v = sum.get(row.get("time").asText());
            ((ObjectNode) row).put("subtotal", income ? "合计" + fmt(v) + "元" : grant ? "发卡" + fmt(v) + "张" : "验证" + fmt(v) + "次");
        }
        return page(rows);
    }

    /**
     * 分页：currentPage 从 1 起，每页 rowCountPerPage 条
     */
    private ObjectNode page(List<JsonNode> rows) {
        int n = Integer.parseInt(p("rowCountPerPage")), from = (Integer.parseInt(p("currentPage")) - 1) * n;
        ObjectNode r = ok();
        r.putArray("dataList").addAll(rows.subList(Math.min(from, rows.size()), Math.min(from + n, rows.size())));
        return r.put("totalPage", (rows.size() + n - 1) / n);
    }

    private List<JsonNode> list(ArrayNode a) {
        List<JsonNode> l = new ArrayList<>();
        for (JsonNode n : a) {
            l.add(n);
        }
        return l;
    }

    /** 数组 a 中 key 为 v 的第一项，没有时为 MissingNode */
    private JsonNode find(String a, String key, String v) {
        for (JsonNode n : arr(a)) {
            if (n.path(key).asText().equals(v)) {
                return n;
            }
        }
        return MissingNode.getInstance();
    }

    private ObjectNode remove(String a, String id) {
        for (int i = 0; i < arr(a).size(); i++) {
            if (arr(a).get(i).get("id").asText().equals(id)) {
                arr(a).remove(i);
                return ok();
            }
        }
        return fail("500", "记录不存在");
    }

    /** 某卡在某期间（日期前缀，"" 为全部）发出的张数 */
    private int sold(String card, String per) {
        int n = 0;
        for (JsonNode m : arr("members")) {
            n += m.get("card").asText().equals(card) && m.get("time").asText().startsWith(per) ? 1 : 0;
        }
        return n;
    }

    private int unread() {
        int n = 0;
        for (JsonNode e : arr("notices")) {
            n += "0".equals(e.get("flag").asText()) ? 1 : 0;
        }
        return n;
    }

    private String typeName(String typeId) {
        return find("types", "id", typeId).path("name").asText();
    }

    private ArrayNode arr(String k) {
        return (ArrayNode) state.get(k);
    }

    private ObjectNode obj(String k) {
        return (ObjectNode) state.get(k);
    }

    private String p(String k) {
        return query.containsKey(k) ? query.get(k) : "";
    }

    private String nid(String prefix) {
        return prefix + ++seq;
    }

    private static ObjectNode ok() {
        return MAPPER.createObjectNode().put("status", "200");
    }

    private static ObjectNode fail(String status, String msg) {
        return MAPPER.createObjectNode().put("status", status).put("msg", msg);
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double v) {
        return new DecimalFormat("0.##").format(v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** 今天加 offset 天的日期 yyyy-MM-dd */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    private static String md5(String v) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(v.getBytes(UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
