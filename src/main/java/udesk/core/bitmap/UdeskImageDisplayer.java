/*
 * Defines the contract for an in-memory bitmap store keyed by url. Each implementation decides how
 * it evicts entries and how put treats an existing key.
 */
package udesk.core.bitmap;

import android.graphics.Bitmap;

public class UdeskImageDisplayer {

    /**
     * A store of bitmaps by url, such as UdeskBitmapMemoryCache, held in UdeskBitmapConfig.mMemoryCache.
     */
    public interface ImageCache {
        void remove(String url);

        void clean();

        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }
}
