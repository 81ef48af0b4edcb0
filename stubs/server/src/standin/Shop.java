/*
 * STAND-IN, not the real service: the shop server's API (/App/Api/..., /App/UserApi/...), the
 * images it hands out and its customer-service page, for the tests and the local start. Every reply is worked out from the
 * request and the live state (seeded from data.json); SMS codes and captchas are printed on stdout
 * since no SMS gateway is rebuilt; payments by WeChat and recharges stay unpaid.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;
import standin.StandInServer.Upload;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Shop {
    static final String IMG = "http://img.shop.example/img/";
    private static final String UPLOAD = "http://img.shop.example/upload/";
    private static final long ACCESS_TTL = 7200, REFRESH_TTL = 2592000;
    private static final String[] TABLES = {"users", "goods", "addresses", "orders", "carts", "messages", "scoreGoods",
            "exchanges", "scoreLog", "accountLog", "commissions", "recharges", "withdrawals", "subscribes",
            "famousProducts", "pledges", "categories", "brands", "labels"};
    private static final String[] LIST_FIELDS = {"id", "cid", "name", "summary", "indexpic", "logo", "isbidding",
            "auction_type", "price", "oprice", "cash_deposit", "is_recommend", "model_name", "brand_id", "brand",
            "fixed_price", "register_date", "mile_age", "city_name", "start_time", "depreciate_time",
            "depreciate_money", "depreciate_max_money"};
    private static final Pattern RANGE = Pattern.compile("(\\d+(?:\\.\\d+)?)-(\\d+(?:\\.\\d+)?)");
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RND = new SecureRandom();

    final JSONObject st;
    final Map<String, String> sms = new HashMap<>();
    final ArrayDeque<String> captchas = new ArrayDeque<>();
    private final Map<String, Session> access = new HashMap<>(), refresh = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();

    private static final class Session {
        final int uid;
        final long expires;
        final String pair;

        Session(int uid, long expires, String pair) {
            this.uid = uid;
            this.expires = expires;
            this.pair = pair;
        }
    }

    Shop(JSONObject seed) {
        st = seed;
        for (String t : TABLES) list(t);
        for (JSONObject u : rows("users")) {
            u.put("money", money(u.get("money")));
            u.put("frozen_capital", money(u.get("frozen_capital")));
        }
        long now = now();
        for (JSONObject g : rows("goods")) prepare(g, now);
    }

    // ---------------------------------------------------------------- dispatch

    Reply handle(String p, Req r) {
        if (p.startsWith("/upload/")) {
            Upload u = uploads.get(p.substring("/upload/".length()));
            return u == null ? notFound() : new Reply(200, u.type, u.data);
        }
        if (p.startsWith("/qr/")) {
            JSONObject u = byId(parseInt(p.replaceAll("\\D", "")));
            return u == null ? notFound() : Reply.png(Images.placeholder(p, 264, 264));
        }
        if (p.equals("/app/api/verify_info")) return captchaImage(r);
        if (p.equals("/app/api/service")) return servicePage();
        if (!p.startsWith("/app/")) {
            if (!p.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) return notFound();
            Matcher m = Pattern.compile("/w/(\\d+)").matcher(r.query == null ? "" : r.query);
            int w = m.find() ? Math.max(16, Math.min(1200, parseInt(m.group(1)))) : 400;
            boolean square = p.contains("avatar") || p.contains("logo") || p.contains("brand");
            return Reply.png(Images.placeholder(p, w, square ? w : w * 2 / 3));
        }
        JSONObject me = member(r);
        if (p.contains("/userapi/") && me == null) return Reply.json(env("ASK_LOGIN", "请先登录", null));
        JSONObject out = api(p, r, me);
        return out == null ? notFound() : Reply.json(out);
    }

    private JSONObject api(String p, Req r, JSONObject me) {
        switch (p) {
            case "/app/api/login": return login(r);
            case "/app/api/verify_code": return verifyCode(r);
            case "/app/api/reg": return register(r);
            case "/app/api/updatepwd": return updatePwd(r);
            case "/app/api/refresh_token": return refreshToken(r);
            case "/app/api/getgoodslist": return goodsList(r);
            case "/app/api/getgoodsinfo": return goodsInfo(r, me);
            case "/app/api/getcategory": return category(r);
            case "/app/api/brandlist": return brandList(r);
            case "/app/api/labellist": return labelList(r);
            case "/app/api/uploadimg": return uploadImg(r);
            case "/app/api/famousproduct": return record("famousProducts", r, me, "name", "phone", "car", "img", "price", "describe");
            case "/app/api/pledge": return record("pledges", r, me, "name", "phone", "car", "price");
            case "/app/userapi/subscribe": return record("subscribes", r, me, "name", "phone", "car", "describe");
            case "/app/userapi/getuserinfo": return ok("", userView(me));
            case "/app/userapi/setheadimgurl": return setHead(r, me);
            case "/app/userapi/getaddress": return paged(views(mineOldestFirst("addresses", me), "id", "name", "mobile", "address", "status"), r);
            case "/app/userapi/addressset": return addressSet(r, me);
            case "/app/userapi/addressdel": return addressDel(r, me);
            case "/app/userapi/assignaddress": return assignAddress(r, me);
            case "/app/userapi/getmessage": return messages(me);
            case "/app/userapi/orderlist": return orderList(r, me);
            case "/app/userapi/fastbuy": return fastbuy(r, me);
            case "/app/userapi/ordermakerinfo": return orderMakerInfo(me);
            case "/app/userapi/appordermake": return orderMake(r, me);
            case "/app/userapi/scoreshoplist": return scoreShopList(r);
            case "/app/userapi/scoreshopinfo": return scoreShopInfo(r, me);
            case "/app/userapi/scoreexchange": return scoreExchange(r, me);
            case "/app/userapi/scoreorderlist": return paged(views(mine("exchanges", me), "name", "totalscore", "status", "time", "pic"), r);
            case "/app/userapi/getscorelog": return paged(views(mine("scoreLog", me), "score", "remark", "addtime"), r);
            case "/app/userapi/apprecharge": return recharge(r, me);
            case "/app/userapi/txorderyh": return withdraw(r, me);
            case "/app/userapi/account_log": return paged(views(mine("accountLog", me), "money", "status", "remark", "addtime"), r);
            case "/app/userapi/fxlog": return paged(commissions(me), r);
            case "/app/userapi/getteam": return r.i("type", 0) >= 1 ? team(r, me) : err("缺少参数type");
            case "/app/userapi/get_circle": return team(r, me);
            case "/app/userapi/myqrcode": return qrCode(me);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- sign-in, captcha, SMS

    private JSONObject login(Req r) {
        String name = r.s("name"), pwd = r.s("pwd");
        if (name.isEmpty() || pwd.isEmpty()) return err("请输入手机号和密码");
        JSONObject u = byPhone(name);
        if (u == null) return err("该手机号未注册");
        if (!pwd.equals(u.getString("pwd")) && !pwd.equals(sms.get(name))) return err("密码错误");
        return ok("登录成功", signedIn(u));
    }

    private Reply captchaImage(Req r) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(RND.nextInt(CAPTCHA_CHARS.length())));
        captchas.addLast(code.toString());
        while (captchas.size() > 5) captchas.removeFirst();
        System.out.println("[stand-in] captcha issued: " + code);
        int w = clamp(r.i("wd", 300), 40, 1200), h = clamp(r.i("hd", 100), 16, 600);
        return Reply.png(Images.captcha(code.toString(), w, h, clamp(r.i("num", 40), 8, h)));
    }

    /** The customer-service page (在线客服, a web view): the shop's contact from the state, as HTML. */
    private Reply servicePage() {
        JSONObject c = st.getJSONObject("service");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>在线客服</title></head><body>"
                + "<h3>" + c.getString("name") + "</h3>"
                + "<p>客服电话：<a href=\"tel:" + c.getString("tel") + "\">" + c.getString("tel") + "</a></p>"
                + "<p>客服微信：" + c.getString("wechat") + "</p>"
                + "<p>服务时间：" + c.getString("hours") + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject verifyCode(Req r) {
        String phone = r.s("phone"), typed = r.s("type");
        if (phone.isEmpty()) return err("请输入手机号");
        if (typed.isEmpty()) return err("请输入图形验证码");
        if (captchas.stream().noneMatch(typed::equalsIgnoreCase)) return err("图形验证码错误");
        String code = String.format("%06d", RND.nextInt(1000000));
        sms.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private JSONObject register(Req r) {
        String phone = r.s("phone"), pwd = r.s("pwd"), code = r.s("code"), parentPhone = r.s("parentPhone");
        if (phone.isEmpty() || pwd.isEmpty() || code.isEmpty()) return err("请填写完整的注册信息");
        if (!code.equals(sms.get(phone))) return err("验证码错误");
        if (byPhone(phone) != null) return err("该手机号已注册");
        JSONObject parent = parentPhone.isEmpty() ? null : byPhone(parentPhone);
        if (!parentPhone.isEmpty() && parent == null) return err("推荐人不存在");
        JSONObject u = newUser(phone, pwd, parent == null ? 0 : parent.getIntValue("id"));
        return ok("注册成功", signedIn(u));
    }

    private JSONObject updatePwd(Req r) {
        String phone = r.s("phone"), pwd = r.s("pwd"), code = r.s("code");
        if (phone.isEmpty() || pwd.isEmpty() || code.isEmpty()) return err("请填写完整信息");
        if (!code.equals(sms.get(phone))) return err("验证码错误");
        JSONObject u = byPhone(phone);
        if (u == null) return err("该手机号未注册");
        u.put("pwd", pwd);
        return ok("修改成功", null);
    }

    private JSONObject refreshToken(Req r) {
        Session s = refresh.remove(r.s("token"));
        JSONObject u = s == null ? null : byId(s.uid);
        if (s == null || s.expires < now() || u == null) return err("登录已过期，请重新登录");
        access.remove(s.pair);
        JSONObject o = ok("刷新成功", userView(u));
        o.put("app_auth", issue(u));
        return o;
    }

    JSONObject newUser(String phone, String pwd, int parentId) {
        int id = nextId("users");
        return add("users", "id", id, "mobile", phone, "pwd", pwd,
                "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "headimgurl", IMG + "avatar" + id + ".png",
                "score", 0, "money", money(0), "frozen_capital", money(0), "group_id", 0, "parent_id", parentId, "addtime", time());
    }

    private JSONObject signedIn(JSONObject u) {
        JSONObject d = new JSONObject(true);
        d.put("data", userView(u));
        d.put("app_auth", issue(u));
        return d;
    }

    private JSONObject issue(JSONObject u) {
        String a = token(), rt = token();
        long now = now();
        access.put(a, new Session(u.getIntValue("id"), now + ACCESS_TTL, rt));
        refresh.put(rt, new Session(u.getIntValue("id"), now + REFRESH_TTL, a));
        JSONObject auth = new JSONObject(true);
        auth.put("access_token", a);
        auth.put("access_token_valid_time", ACCESS_TTL);
        auth.put("refresh_token", rt);
        auth.put("refresh_token_valid_time", REFRESH_TTL);
        return auth;
    }

    private JSONObject member(Req r) {
        Session s = r.token == null ? null : access.get(r.token);
        return s == null || s.expires < now() ? null : byId(s.uid);
    }

    // ---------------------------------------------------------------- members

    private JSONObject userView(JSONObject u) {
        JSONObject d = pick(u, "id", "mobile", "nickname", "headimgurl", "score", "money", "frozen_capital");
        String today = day();
        BigDecimal total = BigDecimal.ZERO, todays = BigDecimal.ZERO;
        for (JSONObject c : mine("commissions", u)) {
            total = total.add(money(c.get("fxyj")));
            if (c.getString("addtime").startsWith(today)) todays = todays.add(money(c.get("fxyj")));
        }
        d.put("total_xxyj", total.setScale(2, RoundingMode.HALF_UP));
        d.put("fxyj", todays.setScale(2, RoundingMode.HALF_UP));
        List<List<JSONObject>> levels = downline(u);
        String[] names = {"one", "two", "three"};
        for (int i = 0; i < 3; i++) {
            List<JSONObject> l = i < levels.size() ? levels.get(i) : Collections.emptyList();
            d.put(names[i] + "_count", l.size());
            d.put(names[i] + "_invite_count", l.stream().filter(x -> x.getString("addtime").startsWith(today)).count());
        }
        int group = u.getIntValue("group_id");
        d.put("group_id", group);
        String gn = st.getJSONObject("groups").getString(String.valueOf(group));
        d.put("group_name", gn == null ? "" : gn);
        List<JSONObject> circle = new ArrayList<>();
        levels.forEach(circle::addAll);
        d.put("x_sum", circle.size());
        d.put("vip_invite_count", circle.stream().filter(x -> x.getString("addtime").startsWith(today)).count());
        return d;
    }

    /** The members 1, 2, 3, ... invitation steps below u, one list per step. */
    private List<List<JSONObject>> downline(JSONObject u) {
        List<List<JSONObject>> out = new ArrayList<>();
        Set<Integer> seen = new HashSet<>(Collections.singleton(u.getIntValue("id")));
        List<JSONObject> cur = Collections.singletonList(u);
        while (true) {
            List<JSONObject> next = new ArrayList<>();
            for (JSONObject c : cur)
                for (JSONObject x : rows("users"))
                    if (x.getIntValue("parent_id") == c.getIntValue("id") && seen.add(x.getIntValue("id"))) next.add(x);
            if (next.isEmpty()) return out;
            out.add(next);
            cur = next;
        }
    }

    private JSONObject setHead(Req r, JSONObject me) {
        if (!r.has("url")) return err("头像地址不能为空");
        me.put("headimgurl", r.s("url"));
        return ok("头像修改成功", null);
    }

    private JSONObject uploadImg(Req r) {
        Upload f = r.files.get("file");
        if (f == null || f.data.length == 0) return err("请选择要上传的图片");
        int tw = r.i("t_width", -1), th = r.i("t_height", -1);
        byte[] scaled = tw > 0 || th > 0 ? Images.scaled(f.data, tw, th) : null;
        String ext = scaled != null ? "png" : extension(f);
        String name = "u" + (uploads.size() + 1) + "." + ext;
        uploads.put(name, scaled != null ? new Upload(name, "image/png", scaled)
                : new Upload(name, f.type != null ? f.type : "image/" + ("jpg".equals(ext) ? "jpeg" : ext), f.data));
        JSONArray urls = new JSONArray();
        urls.add(UPLOAD + name);
        return ok("上传成功", urls);
    }

    private static String extension(Upload f) {
        String n = f.filename.toLowerCase(Locale.ROOT);
        return n.matches(".*\\.(png|gif|webp|bmp)$") ? n.substring(n.lastIndexOf('.') + 1) : "jpg";
    }

    // ---------------------------------------------------------------- addresses, messages, orders

    private JSONObject addressSet(Req r, JSONObject me) {
        String name = r.s("name"), mobile = r.s("mobile"), address = r.s("address");
        if (name.isEmpty() || mobile.isEmpty() || address.isEmpty()) return err("请填写完整的收货信息");
        if (r.i("id", 0) > 0) {
            JSONObject a = own("addresses", r.i("id", 0), me);
            if (a == null) return err("地址不存在");
            a.put("name", name);
            a.put("mobile", mobile);
            a.put("address", address);
            return ok("修改成功", null);
        }
        add("addresses", "id", nextId("addresses"), "uid", uid(me), "name", name, "mobile", mobile, "address", address,
                "status", mine("addresses", me).isEmpty() ? 1 : 0);
        return ok("添加成功", null);
    }

    private JSONObject addressDel(Req r, JSONObject me) {
        JSONObject a = own("addresses", r.i("id", 0), me);
        if (a == null) return err("地址不存在");
        list("addresses").remove(a);
        return ok("删除成功", null);
    }

    private JSONObject assignAddress(Req r, JSONObject me) {
        JSONObject a = own("addresses", r.i("id", 0), me);
        if (a == null) return err("地址不存在");
        for (JSONObject x : mine("addresses", me)) x.put("status", x == a ? 1 : 0);
        return ok("设置成功", null);
    }

    private JSONObject assigned(JSONObject me) {
        for (JSONObject a : mine("addresses", me)) if (a.getIntValue("status") == 1) return pick(a, "id", "name", "mobile", "address", "status");
        return null;
    }

    private JSONObject messages(JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : rows("messages"))
            if (m.getIntValue("uid") == 0 || m.getIntValue("uid") == uid(me)) out.add(pick(m, "id", "title", "content", "ctiem"));
        Collections.reverse(out);
        return out.isEmpty() ? noData() : ok("", new JSONArray(new ArrayList<>(out)));
    }

    private JSONObject orderList(Req r, JSONObject me) {
        int type = r.i("type", 1);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : mine("orders", me))
            if (type == 2 || type == 3 ? o.getIntValue("status") == type : o.getIntValue("status") >= 2) out.add(o);
        return paged(views(out, "id", "pic", "name", "practical_price", "totalprice", "paytime", "status"), r);
    }

    // ---------------------------------------------------------------- goods

    private void prepare(JSONObject g, long now) {
        int id = g.getIntValue("id");
        boolean car = g.getIntValue("cid") == 9;
        JSONObject def = st.getJSONObject("defaults").getJSONObject(car ? "car" : "luxury");
        for (String k : def.keySet()) g.putIfAbsent(k, def.get(k));
        if (car) {
            JSONObject che = st.getJSONObject("che300");
            JSONObject model = find(che.getJSONArray("models"), "model_id", g.getIntValue("model_id"));
            JSONObject series = find(che.getJSONArray("series"), "series_id", model.getIntValue("series_id"));
            JSONObject brand = find(che.getJSONArray("brands"), "brand_id", series.getIntValue("brand_id"));
            g.putIfAbsent("brand_id", brand.getIntValue("brand_id"));
            g.putIfAbsent("model_name", model.getString("model_name"));
            g.putIfAbsent("name", brand.getString("brand_name") + " " + series.getString("series_name") + " " + model.getString("model_name"));
            g.putIfAbsent("oprice", model.get("price"));
            for (String k : new String[]{"liter", "gear_type", "discharge_standard"}) g.putIfAbsent(k, model.get(k));
            g.putIfAbsent("summary", g.getString("register_date").substring(0, 4) + "年上牌 / " + g.getString("mile_age")
                    + "万公里 / " + g.getString("city_name") + " / " + g.getString("color"));
        }
        g.putIfAbsent("indexpic", IMG + "goods" + id + ".png");
        g.putIfAbsent("logo", IMG + "logo" + id + ".png");
        g.putIfAbsent("content", "<p>" + g.getString("base_description") + "</p><p><img src=\"" + IMG + "goods" + id + "_1.png\"/></p>");
        if (g.containsKey("start_offset")) g.put("start_time", now + g.getLongValue("start_offset"));
        g.remove("start_offset");
        for (String k : new String[]{"start_time", "depreciate_time", "depreciate_money", "depreciate_max_money"}) g.putIfAbsent(k, 0);
    }

    private JSONObject goodsList(Req r) {
        int id = r.i("id", 0), bidding = r.i("bidding", 0), brandId = r.i("brand_id", 0), brand = r.i("brand", 0);
        int tag = r.i("tag", 0), fixed = r.i("fixed_price", 0);
        Matcher range = RANGE.matcher(r.s("price"));
        boolean ranged = range.matches();
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject g : rows("goods")) {
            int cid = g.getIntValue("cid");
            double price = g.getDoubleValue("price");
            if (id == 10 ? cid < 14 || cid > 17 : id != 0 && cid != id) continue;
            if ((g.getIntValue("isbidding") == 1) != (bidding == 1)) continue;
            if (brandId != 0 && g.getIntValue("brand_id") != brandId) continue;
            if (brand != 0 && g.getIntValue("brand") != brand) continue;
            if (tag != 0 && !g.getJSONArray("tags").contains(tag)) continue;
            if ((fixed == 1 || fixed == 2) && g.getIntValue("fixed_price") != fixed) continue;
            if (ranged && (price < Double.parseDouble(range.group(1)) || price >= Double.parseDouble(range.group(2)))) continue;
            hits.add(g);
        }
        Comparator<JSONObject> byId = Comparator.comparingInt(g -> g.getIntValue("id"));
        Comparator<JSONObject> order;
        switch (r.i("p_order", 0)) {
            case 1: order = Comparator.<JSONObject>comparingDouble(g -> -g.getDoubleValue("price")); break;
            case 2: order = Comparator.comparingDouble(g -> g.getDoubleValue("price")); break;
            case 3: order = Comparator.comparing((JSONObject g) -> g.getString("register_date") == null ? "" : g.getString("register_date")).reversed(); break;
            case 4: order = Comparator.comparingDouble(g -> g.containsKey("mile_age") ? g.getDoubleValue("mile_age") : Double.MAX_VALUE); break;
            default: order = byId;
        }
        hits.sort(order.thenComparing(byId));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject g : hits) items.add(listView(g));
        return paged(items, r);
    }

    /** A list row: GoodsList's numbers for cars and auctions, FamousList's strings for luxury items. */
    private JSONObject listView(JSONObject g) {
        JSONObject v = pick(g, LIST_FIELDS);
        auction(g, v);
        if (g.getIntValue("cid") != 9 && g.getIntValue("isbidding") != 1)
            for (String k : new ArrayList<>(v.keySet()))
                if (!k.equals("id") && !k.equals("is_recommend")) v.put(k, String.valueOf(v.get(k)));
        return v;
    }

    /** Works out an auction's price drop so far (drop_money, 元) and the seconds to the next drop. */
    private void auction(JSONObject g, JSONObject v) {
        long period = g.getLongValue("depreciate_time") * 60, start = g.getLongValue("start_time"), now = now();
        long per = g.getLongValue("depreciate_money"), max = g.getLongValue("depreciate_max_money");
        if (g.getIntValue("isbidding") != 1 || period <= 0 || per <= 0) {
            v.put("drop_time", 0);
            v.put("drop_money", 0);
            v.put("depreciate_end_time", 0);
            return;
        }
        long end = start + (max / per) * period;
        if (now < start) {
            v.put("drop_money", 0);
            v.put("drop_time", start - now + period);
        } else {
            v.put("drop_money", Math.min((now - start) / period * per, max));
            v.put("drop_time", now >= end ? 0 : period - (now - start) % period);
        }
        v.put("depreciate_end_time", end);
    }

    private JSONObject goodsInfo(Req r, JSONObject me) {
        JSONObject g = find(list("goods"), "id", r.i("id", -1));
        if (g == null) return env("NO_DATA", "商品不存在", null);
        JSONObject v = new JSONObject(true);
        for (String k : g.keySet()) if (!k.equals("tags")) v.put(k, g.get(k));
        JSONArray labels = new JSONArray();
        for (Object t : g.getJSONArray("tags")) {
            JSONObject l = find(list("labels"), "id", ((Number) t).intValue());
            if (l != null) labels.add(l.getString("name"));
        }
        v.put("label", labels);
        v.put("lid", g.getJSONArray("tags").isEmpty() ? "" : String.valueOf(g.getJSONArray("tags").get(0)));
        JSONArray album = new JSONArray();
        for (int i = 1; i <= 3; i++) album.add(pickOf("imgurl", IMG + "goods" + g.getIntValue("id") + "_" + i + ".png"));
        if (!g.containsKey("appalbum")) v.put("appalbum", album); // goods with their own album (even none) keep it
        v.put("apppic", pickOf("imgurl", g.getString("indexpic")));
        JSONObject cart = me == null ? null : own("carts", 0, me);
        v.put("basketnum", cart != null && cart.getIntValue("goods_id") == g.getIntValue("id") ? cart.getIntValue("num") : 0);
        auction(g, v);
        return ok("", v);
    }

    private JSONObject category(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows("categories")) if (c.getIntValue("parent") == r.i("id", -1)) out.add(pick(c, "id", "name"));
        return out.isEmpty() ? noData() : ok("", new JSONArray(new ArrayList<>(out)));
    }

    private JSONObject brandList(Req r) {
        int id = r.i("id", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : rows("brands"))
            if (id == 0 || id == 10 || b.getIntValue("cid") == id) out.add(pick(b, "id", "name"));
        return out.isEmpty() ? noData() : ok("", new JSONArray(new ArrayList<>(out)));
    }

    private JSONObject labelList(Req r) {
        int c = r.i("c_id", 0);
        int cid = c >= 14 && c <= 17 ? 10 : c;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : rows("labels")) if (l.getIntValue("c_id") == cid) out.add(pick(l, "id", "name"));
        return out.isEmpty() ? noData() : ok("", new JSONArray(new ArrayList<>(out)));
    }

    // ---------------------------------------------------------------- fast buy and deposit payment

    private JSONObject fastbuy(Req r, JSONObject me) {
        JSONObject g = find(list("goods"), "id", r.i("goodsid", -1));
        if (g == null) return err("商品不存在");
        int num = Math.max(1, r.i("num", 1));
        list("carts").removeIf(c -> ((JSONObject) c).getIntValue("uid") == uid(me));
        add("carts", "id", nextId("carts"), "uid", uid(me), "goods_id", g.getIntValue("id"), "num", num, "addtime", time());
        return ok("下单成功，请确认订单并支付定金", null);
    }

    private JSONObject orderMakerInfo(JSONObject me) {
        JSONObject cart = own("carts", 0, me);
        if (cart == null) return err("没有待确认的订单");
        JSONObject g = find(list("goods"), "id", cart.getIntValue("goods_id"));
        JSONObject addr = assigned(me);
        JSONObject d = new JSONObject(true);
        d.put("address_data", addr != null ? addr : pickOf("id", 0));
        d.put("money", me.get("money"));
        d.put("score", me.getIntValue("score"));
        JSONObject item = pickOf("goods_id", g.getIntValue("id"));
        item.put("name", g.getString("name"));
        item.put("price", g.get("price"));
        item.put("cash_deposit", g.getIntValue("cash_deposit"));
        item.put("pic", g.getString("indexpic"));
        item.put("num", cart.getIntValue("num"));
        JSONArray cache = new JSONArray();
        cache.add(item);
        d.put("cache", cache);
        return ok("", d);
    }

    private JSONObject orderMake(Req r, JSONObject me) {
        JSONObject cart = own("carts", 0, me);
        if (cart == null) return err("没有待支付的订单");
        String paytype = r.s("paytype");
        if (!paytype.equals("money") && !paytype.equals("wxpay")) return err("请选择支付方式");
        JSONObject g = find(list("goods"), "id", cart.getIntValue("goods_id"));
        int deposit = g.getIntValue("cash_deposit"), score = r.i("score", 0);
        if (score < 0) return err("积分数值错误");
        if (score > me.getIntValue("score")) return err("积分不足");
        if (score > deposit / 100) return err("积分最多抵扣定金的1%");
        BigDecimal pay = money(deposit - score);
        boolean byBalance = paytype.equals("money");
        if (byBalance && money(me.get("money")).compareTo(pay) < 0) return err("余额不足");
        add("orders", "id", nextId("orders"), "uid", uid(me), "goods_id", g.getIntValue("id"), "name", g.getString("name"),
                "pic", g.getString("indexpic"), "practical_price", g.get("price"), "totalprice", deposit, "score", byBalance ? score : 0,
                "paytype", paytype, "pay", pay, "vipname", r.s("vipname"), "vipaddress", r.s("vipaddress"), "vipmobile", r.s("vipmobile"),
                "msg", r.s("msg"), "djqid", r.i("djqid", 0), "status", byBalance ? 2 : 1, "paytime", byBalance ? time() : "",
                "addtime", time());
        list("carts").remove(cart);
        if (!byBalance) return ok("订单已提交，等待微信支付完成", null);
        me.put("money", money(me.get("money")).subtract(pay));
        if (score > 0) {
            me.put("score", me.getIntValue("score") - score);
            add("scoreLog", "id", nextId("scoreLog"), "uid", uid(me), "score", -score, "remark", "定金抵扣", "addtime", minute());
        }
        add("accountLog", "id", nextId("accountLog"), "uid", uid(me), "money", pay.negate().toPlainString(), "status", "已支付",
                "remark", "订车定金", "addtime", minute());
        return ok("余额付款成功!", null);
    }

    /** Records a lead form (subscribe, famousProduct, pledge) once every field is filled in. */
    private JSONObject record(String table, Req r, JSONObject me, String... fields) {
        JSONObject row = pickOf("id", nextId(table));
        row.put("uid", me == null ? 0 : uid(me));
        for (String f : fields) {
            if (!f.equals("describe") && !r.has(f)) return err("请填写完整信息");
            row.put(f, r.s(f));
        }
        row.put("addtime", time());
        list(table).add(row);
        return ok("提交成功", null);
    }

    // ---------------------------------------------------------------- points

    private JSONObject scoreShopList(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : rows("scoreGoods")) out.add(scoreGoodsView(g));
        return paged(out, r);
    }

    /** A points item as IntegralGoods reads it: id and score as strings. */
    private static JSONObject scoreGoodsView(JSONObject g) {
        JSONObject v = pick(g, "id", "name", "imgurl", "score", "sum");
        v.put("id", String.valueOf(g.get("id")));
        v.put("score", String.valueOf(g.get("score")));
        return v;
    }

    private JSONObject scoreShopInfo(Req r, JSONObject me) {
        JSONObject g = find(list("scoreGoods"), "id", r.i("id", -1));
        if (g == null) return err("商品不存在");
        JSONObject v = scoreGoodsView(g);
        JSONObject addr = assigned(me);
        if (addr != null) v.put("address", addr);
        return ok("", v);
    }

    private JSONObject scoreExchange(Req r, JSONObject me) {
        JSONObject g = find(list("scoreGoods"), "id", r.i("id", -1));
        if (g == null) return err("商品不存在");
        JSONObject addr = own("addresses", r.i("address_id", 0), me);
        if (addr == null) return err("请选择收货地址");
        int cost = g.getIntValue("score");
        if (g.getIntValue("sum") <= 0) return err("库存不足");
        if (me.getIntValue("score") < cost) return err("积分不足");
        me.put("score", me.getIntValue("score") - cost);
        g.put("sum", g.getIntValue("sum") - 1);
        add("exchanges", "id", nextId("exchanges"), "uid", uid(me), "goods_id", g.getIntValue("id"), "name", g.getString("name"),
                "totalscore", cost, "status", "待发货", "time", day(), "pic", g.getString("imgurl"),
                "address_id", addr.getIntValue("id"), "note", r.s("note"));
        add("scoreLog", "id", nextId("scoreLog"), "uid", uid(me), "score", -cost, "remark", "兑换" + g.getString("name"), "addtime", minute());
        return ok("兑换成功", null);
    }

    // ---------------------------------------------------------------- money

    private JSONObject recharge(Req r, JSONObject me) {
        BigDecimal amount = amount(r.s("amount"));
        if (amount == null) return err("请输入正确的充值金额");
        add("recharges", "id", nextId("recharges"), "uid", uid(me), "amount", amount, "status", "未支付", "addtime", time());
        return ok("充值订单已创建，等待支付", null);
    }

    private JSONObject withdraw(Req r, JSONObject me) {
        String[] f = {"balance", "beneficiary", "phone", "accountName", "bank", "province", "account"};
        for (String k : f) if (!r.has(k)) return err("请填写完整的提现信息");
        BigDecimal amount = amount(r.s("balance"));
        if (amount == null) return err("请输入正确的提现金额");
        if (amount.compareTo(money(me.get("money"))) > 0) return err("余额不足");
        me.put("money", money(me.get("money")).subtract(amount));
        me.put("frozen_capital", money(me.get("frozen_capital")).add(amount));
        JSONObject w = add("withdrawals", "id", nextId("withdrawals"), "uid", uid(me), "amount", amount, "status", "审核中", "addtime", time());
        for (String k : f) if (!k.equals("balance")) w.put(k, r.s(k));
        add("accountLog", "id", nextId("accountLog"), "uid", uid(me), "money", amount.negate().toPlainString(), "status", "审核中",
                "remark", "提现", "addtime", minute());
        return ok("提现申请已提交", null);
    }

    private List<JSONObject> commissions(JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : mine("commissions", me)) {
            JSONObject from = byId(c.getIntValue("from_uid"));
            JSONObject v = pickOf("fromname", from == null ? "" : from.getString("nickname"));
            v.put("fxyj", c.get("fxyj"));
            v.put("addtime", c.getString("addtime"));
            out.add(v);
        }
        return out;
    }

    // ---------------------------------------------------------------- team

    /** type 1|2|3: the members exactly that many invitation steps below; no type: the whole downline (VIP circle). */
    private JSONObject team(Req r, JSONObject me) {
        int type = r.i("type", 0);
        List<List<JSONObject>> levels = downline(me);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < levels.size(); i++) {
            if (type >= 1 && type <= 3 && i != type - 1) continue;
            for (JSONObject u : levels.get(i)) {
                out.add(pick(u, "id", "nickname", "mobile", "headimgurl", "addtime"));
            }
        }
        return paged(out, r);
    }

    private JSONObject qrCode(JSONObject me) {
        JSONObject d = pickOf("img", "http://img.shop.example/qr/" + uid(me) + ".png");
        d.put("nickname", me.getString("nickname"));
        return ok("", d);
    }

    // ---------------------------------------------------------------- state helpers

    JSONObject byPhone(String phone) {
        for (JSONObject u : rows("users")) if (u.getString("mobile").equals(phone)) return u;
        return null;
    }

    private JSONObject byId(int id) {
        return find(list("users"), "id", id);
    }

    private JSONArray list(String table) {
        JSONArray a = st.getJSONArray(table);
        if (a == null) st.put(table, a = new JSONArray());
        return a;
    }

    private List<JSONObject> rows(String table) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(table)) out.add((JSONObject) o);
        return out;
    }

    /** The member's rows, oldest first. */
    private List<JSONObject> mineOldestFirst(String table, JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : rows(table)) if (x.getIntValue("uid") == uid(me)) out.add(x);
        return out;
    }

    /** The member's rows, newest first. */
    private List<JSONObject> mine(String table, JSONObject me) {
        List<JSONObject> out = mineOldestFirst(table, me);
        Collections.reverse(out);
        return out;
    }

    /** The member's row with this id (id 0: the member's first row), or null. */
    private JSONObject own(String table, int id, JSONObject me) {
        for (JSONObject x : mineOldestFirst(table, me)) if (id == 0 || x.getIntValue("id") == id) return x;
        return null;
    }

    private static JSONObject find(JSONArray a, String key, int id) {
        for (int i = 0; i < a.size(); i++) if (a.getJSONObject(i).getIntValue(key) == id) return a.getJSONObject(i);
        return null;
    }

    private JSONObject add(String table, Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        list(table).add(o);
        return o;
    }

    private int nextId(String table) {
        int max = 0;
        for (JSONObject x : rows(table)) max = Math.max(max, x.getIntValue("id"));
        return max + 1;
    }

    private static int uid(JSONObject u) {
        return u.getIntValue("id");
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) if (src.containsKey(k)) o.put(k, src.get(k));
        return o;
    }

    private static JSONObject pickOf(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    private static List<JSONObject> views(List<JSONObject> rows, String... keys) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : rows) out.add(pick(x, keys));
        return out;
    }

    // ---------------------------------------------------------------- replies and values

    /** One page of a list (page 1-based, len = page size; no len = all); an empty page is NO_DATA. */
    private static JSONObject paged(List<JSONObject> all, Req r) {
        int len = r.i("len", 0) > 0 ? r.i("len", 0) : Math.max(1, all.size());
        int page = Math.max(1, r.i("page", 1)), from = (page - 1) * len;
        if (from >= all.size()) return noData();
        JSONObject o = ok("", new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + len)))));
        JSONObject pg = pickOf("page", page);
        pg.put("pageSize", len);
        pg.put("page_count", (all.size() + len - 1) / len);
        o.put("page", pg);
        return o;
    }

    private static JSONObject env(String code, String info, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("info", info);
        if (data != null) o.put("data", data);
        return o;
    }

    private static JSONObject ok(String info, Object data) {
        return env("SUCCESS", info, data);
    }

    private static JSONObject err(String info) {
        return env("ERROE", info, null);
    }

    private static JSONObject noData() {
        return env("NO_DATA", "没有更多数据", null);
    }

    private static Reply notFound() {
        return new Reply(404, "application/json; charset=utf-8",
                "{\"code\":\"ERROE\",\"info\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8));
    }

    static BigDecimal money(Object v) {
        return new BigDecimal(v == null ? "0" : v.toString()).setScale(2, RoundingMode.HALF_UP);
    }

    /** A positive amount of yuan typed by the user, or null. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal b = new BigDecimal(s);
            return b.signum() > 0 && b.scale() <= 2 ? b.setScale(2, RoundingMode.HALF_UP) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int parseInt(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return -1; }
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static String token() {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String minute() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static String day() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }
}
