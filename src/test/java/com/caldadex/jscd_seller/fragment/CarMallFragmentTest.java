package com.caldadex.jscd_seller.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.StandIn;
import com.caldadex.jscd_seller.model.entity.mall.GoodsList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarMallFragmentTest {

    @Test
    public void listsTheServedCarsAndPagesUpToNoData() {
        List<String> served = new ArrayList<>();
        for (Object item : StandIn.server().state().getJSONArray("goods")) {
            JSONObject goods = (JSONObject) item;
            if (goods.getIntValue("cid") == 9 && goods.getIntValue("isbidding") == 0) {
                served.add(goods.getString("name"));
            }
        }
        Activity main = StandIn.launch();
        ListView list = main.findViewById(R.id.famous_content_view);
        StandIn.await("the first page", () -> list.getCount() == 10);
        int pages = 1;
        while (list.getCount() < served.size()) {
            int before = list.getCount();
            StandIn.pull(main.findViewById(R.id.famous_refresh_view), list, true);
            StandIn.await("page " + ++pages, () -> list.getCount() > before);
        }
        StandIn.pull(main.findViewById(R.id.famous_refresh_view), list, true);
        StandIn.await("the end of the list", () -> "没有更多的了".equals(ShadowToast.getTextOfLatestToast()));

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            shown.add(((GoodsList) list.getItemAtPosition(i)).getName());
        }
        assertEquals(served, shown);
        assertEquals((served.size() + 9) / 10, pages);
    }
}
