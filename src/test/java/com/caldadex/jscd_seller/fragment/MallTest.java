/*
 * Robolectric tests of the mall's list tabs and detail screens, checked against the goods held in
 * StandIn.server().state(). The list tests pick filters with choose, remove chips with drop, and
 * compare the list's ids with the ids that the same conditions select from the server goods,
 * through rows, ids and goods. CAR, LUXURY and BY_ID give which goods a tab should show and their
 * default order. The auction tests change a goods record or a loaded row's drop time and wait for
 * the countdown to take one more price step. The detail tests share helpers for fields, HTML
 * content, banner, share and customer service.
 */
package com.caldadex.jscd_seller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.StandIn;
import com.caldadex.jscd_seller.activity.CarPriceDetailFirstActivity;
import com.caldadex.jscd_seller.activity.FamousConvergeDetail;
import com.caldadex.jscd_seller.activity.LoginActivity;
import com.caldadex.jscd_seller.activity.OnlineCustomerServiceActivity;
import com.caldadex.jscd_seller.model.entity.mall.FamousList;
import com.caldadex.jscd_seller.model.entity.mall.GoodsList;
import com.caldadex.jscd_seller.model.entity.mall.ProductInfo;
import com.caldadex.jscd_seller.utils.ShareUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: the car mall's filters and sort, the luxury list, the auctions and the detail screens. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    /**
     * JUnit runs this after every test, so StandIn.close is reached even when an assertion fails.
     */
    @After
    public void close() {
        StandIn.close();
    }

    /**
     * Default order of expected rows, ascending id; the sort tests also use it as the tie-break
     * after price or mileage.
     */
    private static final Comparator<JSONObject> BY_ID = Comparator.comparingInt(g -> g.getIntValue("id"));
    /**
     * Goods the car mall tab must list: category 9 and not in an auction.
     */
    private static final Predicate<JSONObject> CAR = g -> g.getIntValue("cid") == 9 && g.getIntValue("isbidding") == 0;
    /**
     * Goods the luxury tab must list: categories 14 to 17 inclusive, again without auction goods.
     */
    private static final Predicate<JSONObject> LUXURY =
            g -> g.getIntValue("cid") >= 14 && g.getIntValue("cid") <= 17 && g.getIntValue("isbidding") == 0;

    @Test
    public void carMallFiltersShowChipsThatDropThemAndResetAndRefreshReload() {
        Activity main = StandIn.launch();
        ListView list = main.findViewById(R.id.famous_content_view);
        // With two arguments rows expects the first 10 matches by id, the size of one page.
        rows(list, CAR);
        // Expected sets are built by adding one predicate per chosen chip, so each step differs
        // from the one before by a single condition.
        Predicate<JSONObject> priced = CAR.and(price(20, 30)), audi = g -> g.getIntValue("brand_id") == 1;
        choose(main, R.id.famous_layout_price, "20-30万", R.id.price_ll, R.id.price_tv);
        rows(list, priced);
        choose(main, R.id.famous_layout_branch, "奥迪", R.id.brand_ll, R.id.brand_tv);
        rows(list, priced.and(audi));
        choose(main, R.id.famous_layout_label, "准新车", R.id.tag_ll, R.id.tag_tv);
        rows(list, priced.and(audi).and(tag(8)));

        // Dropping a chip must remove only its own condition; the price and brand chosen earlier
        // stay applied.
        drop(main, R.id.tag_ll);
        rows(list, priced.and(audi));
        drop(main, R.id.brand_ll);
        rows(list, priced);
        choose(main, R.id.famous_layout_classify, "预定车", R.id.sort_ll, R.id.sort_tv);
        // The classify row chosen here selects goods with fixed_price 1 and combines with the
        // price already set.
        rows(list, priced.and(g -> g.getIntValue("fixed_price") == 1));
        drop(main, R.id.price_ll); // the classify choice stays
        rows(list, CAR.and(g -> g.getIntValue("fixed_price") == 1));

        // The reset chip only becomes visible once filters are active, hence the wait before
        // dropping it.
        View reset = main.findViewById(R.id.shuaxin_ll);
        StandIn.await("the reset button", () -> reset.getVisibility() == View.VISIBLE);
        drop(main, R.id.shuaxin_ll);
        rows(list, CAR);
        // The reset must also hide the classify and price chips, not only itself.
        assertEquals(View.GONE, main.findViewById(R.id.sort_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.price_ll).getVisibility());
        // The reset forgot the price too: dropping the brand re-applies none.
        choose(main, R.id.famous_layout_label, "准新车", R.id.tag_ll, R.id.tag_tv);
        rows(list, CAR.and(tag(8)));
        choose(main, R.id.famous_layout_branch, "奥迪", R.id.brand_ll, R.id.brand_tv);
        rows(list, CAR.and(tag(8)).and(audi));
        drop(main, R.id.brand_ll); // the label stays
        rows(list, CAR.and(tag(8)));
        // Dropping the only chip left resets the filters and loads page 1 once: paging then follows it.
        drop(main, R.id.tag_ll);
        rows(list, CAR);

        View layout = main.findViewById(R.id.famous_refresh_view);
        // After a pull with true the list must hold the first 20 matches, two pages;
        // setSelection(0) scrolls back to the top before the false pull, after which only the
        // first 10 remain.
        StandIn.pull(layout, list, true);
        rows(list, CAR, BY_ID, 20);
        list.setSelection(0);
        StandIn.pull(layout, list, false);
        rows(list, CAR);

        // A filter chosen after paging loads its page 1.
        StandIn.pull(layout, list, true);
        rows(list, CAR, BY_ID, 20);
        // Choosing a filter while two pages are loaded must bring the list back to 10 rows; each
        // later choice follows another paging pull to check the same.
        choose(main, R.id.famous_layout_price, "20-30万", R.id.price_ll, R.id.price_tv);
        rows(list, priced);
        StandIn.pull(layout, list, true);
        choose(main, R.id.famous_layout_branch, "奥迪", R.id.brand_ll, R.id.brand_tv);
        rows(list, priced.and(audi));
        StandIn.pull(layout, list, true);
        choose(main, R.id.famous_layout_classify, "预定车", R.id.sort_ll, R.id.sort_tv);
        rows(list, priced.and(audi).and(g -> g.getIntValue("fixed_price") == 1));
    }

    @Test
    public void sortButtonOrdersTheCarsAndTheOrderOutlivesADroppedChip() {
        Activity main = StandIn.launch();
        ListView list = main.findViewById(R.id.famous_content_view);
        rows(list, CAR);
        // Chip ids of 0 tell choose that the sort popup has no chip to check.
        choose(main, R.id.famous_layout_default, "价格最高", 0, 0);
        // Descending price through the negated value, ties broken by ascending id, so goods with
        // equal prices still have one expected order.
        Comparator<JSONObject> dearest = Comparator.<JSONObject>comparingDouble(g -> -g.getDoubleValue("price")).thenComparing(BY_ID);
        rows(list, CAR, dearest, 10);

        Predicate<JSONObject> priced = CAR.and(price(20, 30));
        choose(main, R.id.famous_layout_price, "20-30万", R.id.price_ll, R.id.price_tv);
        rows(list, priced, dearest, 10);
        choose(main, R.id.famous_layout_branch, "奥迪", R.id.brand_ll, R.id.brand_tv);
        rows(list, priced.and(g -> g.getIntValue("brand_id") == 1), dearest, 10);
        // The sort order must survive the dropped brand chip: the list reloads with the price
        // filter and the same order.
        drop(main, R.id.brand_ll);
        rows(list, priced, dearest, 10);
        // A new sort keeps the price filter and orders by ascending mile_age, ties again by id.
        choose(main, R.id.famous_layout_default, "里程最少", 0, 0);
        rows(list, priced, Comparator.<JSONObject>comparingDouble(g -> g.getDoubleValue("mile_age")).thenComparing(BY_ID), 10);
    }

    @Test
    public void luxuryListFiltersPagesAndOpensARow() {
        // The luxury tab's list uses the same famous_content_view id as the car mall.
        Activity main = tab(R.id.main_tab_item2);
        ListView list = main.findViewById(R.id.famous_content_view);
        rows(list, LUXURY);
        // One paging pull first, so the category chosen below is also checked to load page 1
        // again.
        StandIn.pull(main.findViewById(R.id.famous_refresh_view), list, true);
        rows(list, LUXURY, BY_ID, 20);

        // Category 16 matches the category row chosen below and brand 7 the brand row; luxury
        // goods are filtered on brand, not on brand_id as cars are.
        Predicate<JSONObject> jewels = LUXURY.and(g -> g.getIntValue("cid") == 16), cartier = g -> g.getIntValue("brand") == 7;
        choose(main, R.id.famous_layout_classify, "珠宝首饰", R.id.sort_ll, R.id.sort_tv); // after paging: page 1
        rows(list, jewels);
        choose(main, R.id.famous_layout_label, "全新", R.id.tag_ll, R.id.tag_tv);
        rows(list, jewels.and(tag(6)));
        drop(main, R.id.tag_ll);
        rows(list, jewels);
        choose(main, R.id.famous_layout_branch, "卡地亚", R.id.brand_ll, R.id.brand_tv);
        rows(list, jewels.and(cartier));
        // price(0, 5) takes prices from 0 up to but not including 5.
        choose(main, R.id.famous_layout_price, "5万以下", R.id.price_ll, R.id.price_tv);
        rows(list, jewels.and(cartier).and(price(0, 5)));
        // Dropping the brand re-sends the saved price and category; dropping the price then keeps the category.
        drop(main, R.id.brand_ll);
        // Dropping the brand must keep both the category and the price chosen before it.
        rows(list, jewels.and(price(0, 5)));
        drop(main, R.id.price_ll);
        rows(list, jewels);
        choose(main, R.id.famous_layout_price, "5万以下", R.id.price_ll, R.id.price_tv);
        rows(list, jewels.and(price(0, 5)));
        drop(main, R.id.sort_ll); // dropping the category keeps the price alone
        rows(list, LUXURY.and(price(0, 5))); // a row opens its detail: luxuryDetail...
    }

    @Test
    public void auctionsCountDownAndFallAndOpenTheirDetailOnceLoggedIn() {
        Predicate<JSONObject> bidding = g -> g.getIntValue("isbidding") == 1;
        // The first five auction goods by id, which the auction list must show in that order.
        List<Integer> auctions = goods(bidding, BY_ID, 5);
        JSONObject car = goods(auctions.get(0));
        // depreciate_money is the amount of one price step, in the unit of price times 10000, as
        // the checks below show.
        long step = car.getLongValue("depreciate_money");
        Activity main = tab(R.id.main_tab_item3);
        ListView list = main.findViewById(R.id.auction_content_view);
        StandIn.await("the auctions", () -> ids(list).equals(auctions));
        String first = text(list, 0, R.id.auction_nexttime);
        // Waits for the first row's countdown text to change, then checks the number of seconds
        // went down.
        StandIn.await("the countdown", () -> !text(list, 0, R.id.auction_nexttime).equals(first));
        assertTrue(seconds(text(list, 0, R.id.auction_nexttime)) < seconds(first));
        assertEquals(car.getString("name"), text(list, 0, R.id.name_id)); // a new row, after the ticks began
        // The shown price carries a 万 suffix, removed before parsing.
        double price = car.getDoubleValue("price"), now = Double.parseDouble(text(list, 0, R.id.price_id).replace("万", ""));
        assertTrue(now < price);
        // The drop so far must be a whole number of steps: price 30.0 shown as 29.9 is 1000 off,
        // which a step of 500 divides.
        assertEquals(0, Math.round((price - now) * 10000) % step);
        GoodsList row = (GoodsList) list.getItemAtPosition(0);
        // Price after one more step: price times 10000, less the row's drop_money and one step,
        // rounded to hundreds and shown with two decimals. With price 30, drop_money 1000 and step
        // 500: (300000 - 1500) / 100 = 2985, so 29.85.
        double next = Math.round((price * 10000 - row.getDrop_money() - step) / 100) / 100.0;
        row.setDrop_time(2); // as if minutes had passed: the countdown's last two seconds
        StandIn.await("one more step off", () -> Double.parseDouble(text(list, 0, R.id.price_id).replace("万", "")) == next);

        // Not logged in yet, so tapping a row must toast and start the login screen instead of a
        // detail.
        list.performItemClick(null, 0, 0);
        assertEquals("您还未登陆，请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        StandIn.login("13800000000", "123456");
        // Row 0 must open CarPriceDetailFirstActivity, and the row of the first auction_type 1
        // goods must open FamousConvergeDetail.
        Class<?>[] opens = {CarPriceDetailFirstActivity.class, FamousConvergeDetail.class};
        int[] rows = {0, auctions.indexOf(goods(bidding.and(g -> g.getIntValue("auction_type") == 1), BY_ID, 1).get(0))};
        for (int i = 0; i < rows.length; i++) {
            list.performItemClick(null, rows[i], rows[i]);
            // peek leaves the intent in Robolectric's queue for the StandIn.next call below.
            StandIn.await("the auction's detail", () -> shadowOf(main).peekNextStartedActivity() != null);
            Intent intent = shadowOf(main).peekNextStartedActivity();
            assertEquals(opens[i].getName(), intent.getComponent().getClassName());
            assertEquals(1, intent.getIntExtra("isAuction", 0));
            assertEquals((int) auctions.get(rows[i]), intent.getIntExtra("id", 0));
            Activity detail = StandIn.next(main);
            TextView drop = detail.findViewById(R.id.drop_time);
            // The detail screen's own countdown must both appear and then change.
            StandIn.await("the detail's countdown", () -> drop.getText().length() > 0);
            String at = drop.getText().toString();
            StandIn.await("the detail's countdown to tick", () -> !drop.getText().toString().equals(at));
        }
        StandIn.close(); // the auction tab's ticking ends with it
        // Scans every live thread's stack trace; the wait ends only when no frame mentions
        // AuctionFragment.
        StandIn.await("the ticking to end", () -> Thread.getAllStackTraces().values().stream()
                .noneMatch(trace -> java.util.Arrays.toString(trace).contains("AuctionFragment")));
    }

    @Test
    public void carDetailShowsItsFieldsPicturesShareAndService() {
        Activity main = StandIn.launch();
        ListView cars = main.findViewById(R.id.famous_content_view);
        StandIn.await("the car list", () -> cars.getCount() > 0);
        // Row 0 must open the detail of goods 1, the car with the lowest id.
        cars.performItemClick(cars.getChildAt(0), 0, 0);
        Activity detail = StandIn.next(main);
        JSONObject car = goods(1);
        StandIn.await("the car", () -> text(detail, R.id.name_tv).equals(car.getString("name")));
        // Each view id is paired with the text at the same position in the list that follows.
        fields(detail, new int[]{R.id.id_tv, R.id.price_tv, R.id.oprice_tv, R.id.mile_age_tv, R.id.city_name_tv, R.id.summary_tv},
                "车源号：1", car.getString("price") + "万", "原价:" + car.getString("oprice") + "万",
                car.getString("mile_age") + "万公里", car.getString("city_name"), car.getString("summary"));
        htmlAndBanner(detail, car);

        // The share link carries vip_id 0 here with no user logged in; the luxury test logs in and
        // expects the user's id in its place.
        share(detail, "http://www.carshop.example/App/Shop/fixedPriceInfo/vip_id/0/1");
        service(detail);

        // Real touches on the loaded banner: a swipe turns the pictures, a tap opens the pictures screen.
        ViewPager banner = detail.findViewById(R.id.financing_viewpager_banner);
        int[] at = new int[2];
        banner.getLocationInWindow(at);
        // Window coordinates of the banner's centre, so touches sent to the decor view land on the
        // banner.
        float x = at[0] + banner.getWidth() / 2f, y = at[1] + banner.getHeight() / 2f;
        // A leftward drag of a twelfth of the banner's width must turn the pager to item 1 and
        // start no activity.
        StandIn.drag(detail.getWindow().getDecorView(), x, y, -banner.getWidth() / 12f, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager settles
        assertEquals(1, banner.getCurrentItem());
        assertNull(shadowOf(detail).peekNextStartedActivity());
        // A drag of zero distance must count as a tap and open the pictures screen.
        StandIn.drag(detail.getWindow().getDecorView(), x, y, 0, 0);
        Activity pictures = StandIn.next(detail);
        assertEquals("车辆图片", text(pictures, R.id.toolbar_title_text));
        ViewPager pager = pictures.findViewById(R.id.item_viewPager);
        int[] tabs = {R.id.car_appearance, R.id.car_ben, R.id.car_engine, R.id.car_seat, R.id.car_flaw};
        // Tabs are tapped from last to first, so each click moves the pager back, and after each
        // click only the tapped tab may have the highlight colour.
        for (int i = tabs.length - 1; i >= 0; i--) {
            pictures.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            for (int tab : tabs) {
                assertEquals(Color.parseColor(tab == tabs[i] ? "#D1171C" : "#414141"),
                        ((TextView) pictures.findViewById(tab)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void luxuryDetailShowsItsFieldsPicturesShareAndService() {
        // Logged in so the share link carries the user's id.
        StandIn.login("13800000000", "123456");
        Activity main = tab(R.id.main_tab_item2);
        ListView list = main.findViewById(R.id.famous_content_view);
        StandIn.await("the luxury list", () -> list.getCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = StandIn.next(main);
        JSONObject item = goods(31);
        StandIn.await("the item", () -> text(detail, R.id.name_tv).equals(item.getString("name")));
        fields(detail, new int[]{R.id.id_tv, R.id.price_tv, R.id.oprice_tv, R.id.d_price_tv, R.id.cash_deposit_tv,
                R.id.summary_tv}, "商品编号：31", item.getString("price") + "万", "原价：" + item.getString("oprice") + "万",
                "10%", "定金：" + item.getIntValue("cash_deposit") + "元", item.getString("summary"));
        htmlAndBanner(detail, item);

        share(detail, "http://shop.example/App/Shop/luxuryInfo/vip_id/" + ShareUtils.getUser().getId() + "/31");
        service(detail);
    }

    @Test
    public void carDetailWithNoAlbumOrAnEmptyOneShowsNoPictures() {
        // Goods 2 gets a null album and goods 3 an empty one, both set in server state before the
        // screens open.
        goods(2).put("appalbum", null);
        goods(3).put("appalbum", new JSONArray());
        for (int id : new int[]{2, 3}) {
            Activity detail = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), CarPriceDetailFirstActivity.class).putExtra("id", id));
            ViewPager banner = detail.findViewById(R.id.financing_viewpager_banner);
            // Waits for the adapter rather than for children, because no banner pages are
            // expected.
            StandIn.await("the car without pictures", () -> banner.getAdapter() != null);
            assertEquals(goods(id).getString("name"), text(detail, R.id.name_tv));
            assertEquals(0, banner.getChildCount());
        }
    }

    @Test
    public void detailsWithoutTheirGoodsIgnorePurchaseAndShare() {
        // The next goods-info request fails and goods 999 is not in server state, so neither
        // screen has its goods; share and purchase must then start nothing and show no dialog.
        StandIn.server().failNext("/app/api/getgoodsinfo");
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), CarPriceDetailFirstActivity.class).putExtra("id", 1);
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), FamousConvergeDetail.class).putExtra("id", 999); // no such goods
        for (Intent intent : new Intent[]{failed, gone}) {
            Activity detail = StandIn.open(intent);
            detail.findViewById(R.id.toolbar_btn_share_icon).performClick();
            detail.findViewById(R.id.carprice_bigpurchase).performClick();
            assertNull(shadowOf(detail).getNextStartedActivity());
            assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        }
    }

    @Test
    public void auctionDetailsTakeOneMoreStepOffThePriceWhenTheirCountdownEnds() throws Exception {
        Class<?>[] screens = {CarPriceDetailFirstActivity.class, FamousConvergeDetail.class};
        int[] ids = {29, 44};
        for (int i = 0; i < ids.length; i++) {
            JSONObject g = goods(ids[i]);
            // depreciate_time is in minutes, so period is in seconds; a start_time two periods and
            // a minute back puts the goods just past its second step.
            long period = g.getLongValue("depreciate_time") * 60, step = g.getLongValue("depreciate_money");
            g.put("start_time", System.currentTimeMillis() / 1000 - 2 * period - 60); // two steps taken
            Activity detail = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), screens[i])
                    .putExtra("isAuction", 1).putExtra("id", ids[i]));
            double price = g.getDoubleValue("price") * 10000;
            // For example, price 30 and step 5000: (300000 - 10000) / 10000 is 29.0, and the
            // double's string form gives "29.0万".
            StandIn.await("two steps off", () -> text(detail, R.id.price_tv).equals((price - 2 * step) / 10000 + "万"));
            // Each screen keeps its goods in a field named bean, reached by reflection to shorten
            // the countdown.
            Field bean = screens[i].getDeclaredField("bean");
            bean.setAccessible(true);
            ((ProductInfo) bean.get(detail)).setDrop_time(2); // as if minutes had passed: the countdown's last two seconds
            StandIn.await("the third step on " + screens[i].getSimpleName(),
                    () -> text(detail, R.id.price_tv).equals((price - 3 * step) / 10000 + "万"));
        }
    }

    /** The HTML content with its image loaded in place, and the banner built from the album. */
    private static void htmlAndBanner(Activity detail, JSONObject goods) {
        TextView content = detail.findViewById(R.id.content_tv);
        // The content must contain the base description and exactly one image span whose source is
        // built from the goods id.
        assertTrue(content.getText().toString().contains(goods.getString("base_description")));
        ImageSpan[] images = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals("http://img.shop.example/img/goods" + goods.getIntValue("id") + "_1.png", images[0].getSource());
        StandIn.await("the content's image", () -> images[0].getDrawable().getBounds().width() > 0);

        // The picture count label must read 3 for these goods.
        assertEquals("3", text(detail, R.id.imgmax_tv));
        ViewPager banner = detail.findViewById(R.id.financing_viewpager_banner);
        StandIn.await("the banner", () -> banner.getAdapter() != null && banner.getChildCount() > 0);
    }

    private static void share(Activity detail, String link) {
        detail.findViewById(R.id.toolbar_btn_share_icon).performClick();
        // Share goes through a chooser, whose started intent wraps the ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void service(Activity detail) {
        detail.findViewById(R.id.carprice_bigservice).performClick();
        Activity service = StandIn.next(detail);
        assertTrue(service instanceof OnlineCustomerServiceActivity);
        assertEquals("在线客服", text(service, R.id.toolbar_title_text));
        WebView web = service.findViewById(R.id.webView_webView);
        // The service page must load exactly the url extra carried by its own intent.
        assertEquals(service.getIntent().getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Clicks a tab on a newly launched main screen; idling the main looper runs the pending work
     * so the tab's content is in place on return.
     */
    private static Activity tab(int tab) {
        Activity main = StandIn.launch();
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Opens a filter popup, taps its row with this text once the rows have arrived, and checks the chip. */
    private static void choose(Activity main, int button, String row, int chip, int chipText) {
        // The whole round is retried inside await: open the popup, look for the row, and if it is
        // missing dismiss the popup so the next try opens a fresh one.
        StandIn.await("the row " + row, () -> {
            main.findViewById(button).performClick();
            ListView rows = popupRows();
            for (int i = 0; i < rows.getCount(); i++) {
                // The row is compared with the adapter item itself, so the popup's items must be
                // the label strings.
                if (row.equals(rows.getItemAtPosition(i))) {
                    rows.performItemClick(null, i, i);
                    return true;
                }
            }
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
            return false;
        });
        // A chip id of 0 skips the chip check, as the sort popup needs.
        if (chip != 0) {
            assertEquals(View.VISIBLE, main.findViewById(chip).getVisibility());
            assertEquals(row, ((TextView) main.findViewById(chipText)).getText().toString());
        }
    }

    private static ListView popupRows() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup must be showing before its list is read.
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.popuwindow_listView);
    }

    private static void drop(Activity main, int chip) {
        main.findViewById(chip).performClick();
        // A dropped chip must be hidden at once, with no wait.
        assertEquals(View.GONE, main.findViewById(chip).getVisibility());
    }

    private static void rows(ListView list, Predicate<JSONObject> which) {
        rows(list, which, BY_ID, 10);
    }

    private static void rows(ListView list, Predicate<JSONObject> which, Comparator<JSONObject> order, int limit) {
        List<Integer> ids = goods(which, order, limit);
        // The expected ids are fixed before the wait; the lambda compares them with a fresh read
        // of the list each time.
        StandIn.await("the rows " + ids, () -> ids(list).equals(ids));
    }

    private static List<Integer> ids(ListView list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            // Rows of GoodsList are read as such and every other row is cast to FamousList, so any
            // other type throws ClassCastException.
            ids.add(row instanceof GoodsList ? ((GoodsList) row).getId() : ((FamousList) row).getId());
        }
        return ids;
    }

    /** The ids of the stand-in's goods that match, in this order, at most limit of them. */
    private static List<Integer> goods(Predicate<JSONObject> which, Comparator<JSONObject> order, int limit) {
        List<Integer> ids = new ArrayList<>();
        // Reads the goods from server state at call time, so changes a test has put into a record
        // are seen.
        StandIn.server().state().getJSONArray("goods").stream().map(g -> (JSONObject) g).filter(which).sorted(order)
                .limit(limit).forEach(g -> ids.add(g.getIntValue("id")));
        return ids;
    }

    private static JSONObject goods(int id) {
        // get throws NoSuchElementException when no goods has this id.
        return (JSONObject) StandIn.server().state().getJSONArray("goods").stream()
                .filter(g -> ((JSONObject) g).getIntValue("id") == id).findFirst().get();
    }

    private static void fields(Activity detail, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(detail, ids[i]));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Predicate<JSONObject> price(double from, double below) {
        // from is inclusive and below exclusive: price(20, 30) takes 20 but not 30.
        return g -> g.getDoubleValue("price") >= from && g.getDoubleValue("price") < below;
    }

    private static Predicate<JSONObject> tag(int tag) {
        // A goods with no tags array makes getJSONArray return null and this predicate throw
        // NullPointerException.
        return g -> g.getJSONArray("tags").contains(tag);
    }

    private static String text(ListView list, int row, int id) {
        // Builds a new row view from the adapter with no recycled view, so the text reflects the
        // row's current data rather than what is on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** "0天0小时4分59秒" in seconds. */
    private static long seconds(String time) {
        // Splits on runs of the unit characters: "0天0小时4分59秒" gives 0, 0, 4, 59, and ((0 * 24 + 0)
        // * 60 + 4) * 60 + 59 = 299.
        String[] p = time.split("[天小时分秒]+");
        return ((Long.parseLong(p[0]) * 24 + Long.parseLong(p[1])) * 60 + Long.parseLong(p[2])) * 60 + Long.parseLong(p[3]);
    }
}
