/*
 * Walks through typical library use from start to end, printing instead of asserting. It prints
 * signed request URLs for one domain and token, then stores an avatar in the shared bitmap cache
 * and reads it back beside a missing key, which prints null. Next it writes two log lines to
 * external storage and prints the file they land in. Last, it fills the shared XMPP login settings
 * and prints them.
 */
package udesk.core;

import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import udesk.core.bitmap.UdeskBitmapConfig;
import udesk.core.bitmap.UdeskBitmapMemoryCache;
import udesk.core.xmpp.XmppInfo;

/**
 * What an app does with the library, under Robolectric: run it with mvn -q test -Dtest=UdeskCoreExample
 */
@RunWith(RobolectricTestRunner.class)
public class UdeskCoreExample {

    @Test
    public void run() throws Exception {
        String domain = "demo.example.com", token = "my-sdk-token";
        System.out.println(UdeskHttpJsonUrl.getUserFieldJsonUrl(domain, token));
        System.out.println(UdeskHttpJsonUrl.getIMJsonUrl("user 7", domain, token));
        // A domain that already has a scheme keeps https, while the bare domain used above gets
        // http.
        System.out.println(UdeskHttpJsonUrl.getArticlesSearchJsonUrl("refund", "https://" + domain, token));

        UdeskBitmapConfig.mMemoryCache = new UdeskBitmapMemoryCache();
        UdeskBitmapConfig.mMemoryCache.putBitmap("avatar", Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        Bitmap avatar = UdeskBitmapConfig.mMemoryCache.getBitmap("avatar");
        System.out.println("cached avatar: " + avatar.getWidth() + "x" + avatar.getHeight()
                + ", missing: " + UdeskBitmapConfig.mMemoryCache.getBitmap("logo"));

        // storeLog writes nothing unless storage reports mounted, so the shadow state must be set
        // before logging, and the directory's parent must exist first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(UdeskLogUtil.SAVE_LOG_DIR_PATH).getParentFile().mkdirs();
        UdeskLogUtil.storeLog("example", "connected");
        UdeskLogUtil.storeLog("example", "message sent");
        for (File log : new File(UdeskLogUtil.SAVE_LOG_DIR_PATH).listFiles()) {
            System.out.println(log.getName() + ":\n" + new String(Files.readAllBytes(log.toPath())));
        }

        XmppInfo xmpp = XmppInfo.getInstance();
        xmpp.setLoginName("customer-7");
        xmpp.setLoginServer("im.example.com");
        System.out.println("xmpp: " + xmpp.getLoginName() + "@" + xmpp.getLoginServer() + ":" + xmpp.getLoginPort());
    }
}
