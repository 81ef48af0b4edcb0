/*
 * STAND-IN, not the real service: answers che300's used-car valuation API (/service/...) for the
 * tests and the local start, from the brands, series, models (with new-car prices) and cities in
 * the seed data. Replies {"status":1,...} or {"status":0,"error_msg":...}.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Any non-empty token is accepted here, and each price comes from one fixed depreciation formula
 * over the seeded models and cities. che300's service itself checks the token and values cars from
 * its own market data.
 */
final class Che300 {
    private static final Pattern REG_DATE = Pattern.compile("(\\d{4})-(\\d{1,2})");
    private final JSONObject c;

    Che300(JSONObject che300State) {
        this.c = che300State;
    }

    JSONObject handle(String name, StandInServer.Req r) {
        if (!r.has("token")) return fail("token不能为空");
        switch (name) {
            case "getcarbrandlist":
                return list("brand_list", c.getJSONArray("brands"), null, 0, "brand_id", "brand_name");
            case "getcarserieslist":
                if (find("brands", "brand_id", r.i("brandId", -1)) == null) return fail("品牌不存在");
                return list("series_list", c.getJSONArray("series"), "brand_id", r.i("brandId", -1), "series_id", "series_name");
            case "getcarmodellist":
                if (find("series", "series_id", r.i("seriesId", -1)) == null) return fail("车系不存在");
                return list("model_list", c.getJSONArray("models"), "series_id", r.i("seriesId", -1),
                        "model_id", "model_name", "price", "model_year");
            case "getallcity":
                return list("city_list", c.getJSONArray("cities"), null, 0, "city_id", "city_name", "prov_name", "initial");
            case "getusedcarprice":
                return usedCarPrice(r);
            default:
                return fail("接口不存在");
        }
    }

    private JSONObject usedCarPrice(StandInServer.Req r) {
        JSONObject model = find("models", "model_id", r.i("modelId", -1));
        if (model == null) return fail("车型不存在");
        Matcher m = REG_DATE.matcher(r.s("regDate"));
        int month = m.matches() ? Integer.parseInt(m.group(2)) : 0;
        if (month < 1 || month > 12) return fail("上牌时间格式错误");
        int year = Integer.parseInt(m.group(1));
        LocalDate now = LocalDate.now();
        int months = (now.getYear() - year) * 12 + now.getMonthValue() - month;
        if (months < 0) return fail("上牌时间不能晚于当前时间");
        if (year < model.getIntValue("model_year") - 1) return fail("上牌时间早于车型年款");
        double mile;
        try { mile = Double.parseDouble(r.s("mile")); } catch (NumberFormatException e) { mile = -1; }
        if (mile < 0) return fail("里程格式错误");
        JSONObject city = find("cities", "city_id", r.i("zone", -1));
        if (city == null) return fail("城市不存在");

        // New-car price, less about 10% on the road and 13% a year, then adjusted for mileage
        // against 1.5万 km a year and for the city's market; never below 8% of the new price.
        double newPrice = model.getDoubleValue("price"), age = months / 12.0;
        double v = newPrice * 0.9 * Math.pow(0.87, age);
        v *= Math.max(0.7, Math.min(1.1, 1 - 0.015 * (mile - age * 1.5)));
        v = Math.max(v * city.getDoubleValue("factor"), newPrice * 0.08);

        JSONObject series = find("series", "series_id", model.getIntValue("series_id"));
        JSONObject brand = find("brands", "brand_id", series.getIntValue("brand_id"));
        JSONObject o = new JSONObject(true);
        o.put("status", 1);
        o.put("eval_price", round(v));
        o.put("low_price", round(v * 0.93));
        o.put("good_price", round(v));
        o.put("high_price", round(v * 1.06));
        o.put("dealer_buy_price", round(v * 0.9));
        o.put("individual_price", round(v));
        o.put("dealer_price", round(v * 1.08));
        o.put("price", newPrice);
        o.put("title", brand.getString("brand_name") + series.getString("series_name") + " " + model.getString("model_name"));
        o.put("car_logo_url", "http://img.shop.example/img/brand" + brand.getIntValue("brand_id") + ".png");
        o.put("discharge_standard", model.getString("discharge_standard"));
        o.put("url", "http://api.che300.com/report?modelId=" + model.getIntValue("model_id") + "&regDate=" + year + "-" + month
                + "&mile=" + r.s("mile") + "&zone=" + city.getIntValue("city_id"));
        return o;
    }

    private static BigDecimal round(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP);
    }

    private JSONObject list(String key, JSONArray all, String byKey, int byValue, String... fields) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            JSONObject x = all.getJSONObject(i);
            if (byKey != null && x.getIntValue(byKey) != byValue) continue;
            JSONObject v = new JSONObject(true);
            for (String f : fields) v.put(f, x.get(f));
            out.add(v);
        }
        JSONObject o = new JSONObject(true);
        o.put("status", 1);
        o.put(key, out);
        return o;
    }

    private JSONObject find(String table, String key, int id) {
        JSONArray a = c.getJSONArray(table);
        for (int i = 0; i < a.size(); i++) if (a.getJSONObject(i).getIntValue(key) == id) return a.getJSONObject(i);
        return null;
    }

    private static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", 0);
        o.put("error_msg", msg);
        return o;
    }
}
