/*
 * Exercises UdeskBitmapMemoryCache both as the shared app cache in UdeskBitmapConfig and as a
 * standalone instance with a byte budget. With 400 bytes per bitmap, the 800-byte budget used
 * below holds exactly two.
 */
package udesk.core.bitmap;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UdeskBitmapMemoryCacheTest {

    private static Bitmap bitmap() {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888); // 400 bytes
    }

    @Test
    public void appCacheStoresAndRemovesBitmaps() {
        UdeskBitmapConfig.mMemoryCache = new UdeskBitmapMemoryCache();
        Bitmap a = bitmap();
        UdeskBitmapConfig.mMemoryCache.putBitmap("a", a);
        assertSame(a, UdeskBitmapConfig.mMemoryCache.getBitmap("a"));
        UdeskBitmapConfig.mMemoryCache.remove("a");
        assertNull(UdeskBitmapConfig.mMemoryCache.getBitmap("a"));
    }

    @Test
    public void evictsTheLeastRecentlyUsedPastTheByteBudget() {
        UdeskBitmapMemoryCache cache = new UdeskBitmapMemoryCache(800);
        cache.putBitmap("a", bitmap());
        cache.putBitmap("b", bitmap());
        // Reading a makes it the most recent entry, so adding c pushes the total to 1200 bytes and
        // evicts b, the least recently used.
        cache.getBitmap("a");
        cache.putBitmap("c", bitmap());
        assertNotNull(cache.getBitmap("a"));
        assertNull(cache.getBitmap("b"));
        assertNotNull(cache.getBitmap("c"));
    }

    @Test
    public void putKeepsTheOldEntryAndCleanEmptiesTheCache() {
        UdeskBitmapMemoryCache cache = new UdeskBitmapMemoryCache(800);
        Bitmap first = bitmap();
        cache.putBitmap("a", first);
        // A second put under an existing key is ignored instead of replacing the stored bitmap.
        cache.putBitmap("a", bitmap());
        assertSame(first, cache.getBitmap("a"));
        cache.clean();
        assertNull(cache.getBitmap("a"));
        // After clean the cache accepts new entries again.
        cache.putBitmap("a", bitmap());
        assertNotNull(cache.getBitmap("a"));
    }
}
