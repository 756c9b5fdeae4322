/*
 * Keeps decoded bitmaps in memory keyed by URL, in an LruCache whose size is counted in bytes of
 * bitmap data. The default budget is an eighth of the maximum heap, so a 256 MiB heap gives 32
 * MiB. Once the budget is exceeded, the least recently used entries are evicted.
 */
package udesk.core.bitmap;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

import udesk.core.utils.SystemTool;

public final class UdeskBitmapMemoryCache implements UdeskImageDisplayer.ImageCache {
	private LruCache<String, Bitmap> lruCache;
	private int maxSize = 0;

	public UdeskBitmapMemoryCache() {
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		initCache(cacheSize);
	}

	public UdeskBitmapMemoryCache(int cacheSize) {
		initCache(cacheSize);
	}

	@SuppressLint("NewApi")
	private void initCache(int cacheSize) {
		// The budget is kept so that clean can rebuild an empty cache of the same size.
		maxSize = cacheSize;
		lruCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				super.sizeOf(key, bitmap);
				// Both branches return bytes, matching the byte budget. Older platforms lack
				// getByteCount, so row bytes times height is used there.
				if (SystemTool.getSDKVersion() >= Build.VERSION_CODES.HONEYCOMB_MR1) {
					return bitmap.getByteCount();
				} else {
					return bitmap.getRowBytes() * bitmap.getHeight();
				}
			}
		};
	}

	@Override
	public void remove(String url) {
		lruCache.remove(url);
	}

	@Override
	public void clean() {
		// Replaces the whole LruCache instead of evicting entries, which drops every bitmap at
		// once.
		initCache(maxSize);
	}

	@Override
	public Bitmap getBitmap(String url) {
		return lruCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		// An existing entry for the URL is kept, not replaced, and the lookup also marks it as
		// most recently used.
		if(getBitmap(url) == null){
			lruCache.put(url, bitmap);
		}
	}

}
