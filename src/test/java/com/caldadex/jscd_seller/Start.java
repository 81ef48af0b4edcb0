package com.caldadex.jscd_seller;

import android.app.Activity;
import android.widget.ListView;

import com.caldadex.jscd_seller.model.entity.mall.GoodsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the app in its host, Robolectric, as Android would: the stand-in up, the proxy
 * settings pointing at it, then the manifest's launcher activity started with its Application. Prints what
 * the first screen shows. Run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity main = StandIn.launch();
        ListView list = main.findViewById(R.id.famous_content_view);
        StandIn.await("the car list", () -> list.getCount() > 0);
        System.out.println(main.getClass().getSimpleName() + ", tab 1, the car mall:");
        for (int i = 0; i < list.getCount(); i++) {
            GoodsList car = (GoodsList) list.getItemAtPosition(i);
            System.out.println("  " + car.getName() + "  " + car.getPrice() + "万");
        }
    }
}
