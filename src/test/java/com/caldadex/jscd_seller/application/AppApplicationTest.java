/*
 * Checks the application Robolectric creates from the manifest: its user agent, an initialised
 * image loader and no saved user. It then saves a login whose token times lie far in the past and
 * checks that running onCreate again clears it.
 */
package com.caldadex.jscd_seller.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldadex.jscd_seller.model.entity.system.AppAuth;
import com.caldadex.jscd_seller.model.entity.system.UserInfo;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startsFromTheManifestWithClientAndImageLoaderAndNoLogin() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertEquals("android app 1.0", ShareUtils.getUserAgent());
        assertTrue(ImageLoader.getInstance().isInited());
        assertNull(ShareUtils.getUserInfo());

        // A login saved long ago is cleared at the next start.
        AppAuth old = new AppAuth();
        old.setRefresh_token("r");
        old.setRefresh_token_valid_time(600);
        old.setToken_last_update_time(1000);
        UserInfo info = new UserInfo();
        info.setApp_auth(old);
        ShareUtils.saveUserInfo(info);
        // onCreate is called a second time on the same application so that its start-up check sees
        // the user saved just above.
        app.onCreate();
        assertNull(ShareUtils.getUserInfo());
    }
}
