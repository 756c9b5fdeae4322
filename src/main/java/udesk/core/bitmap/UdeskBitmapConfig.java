/*
 * Image-load settings; a cacheTime of 24 * 60 * 1000 ms equals 24 minutes.
 */
package udesk.core.bitmap;

public final class UdeskBitmapConfig {
	public int cacheTime = 24 * 60 * 1000;// 缓存过期时间单位毫秒
	public long delayTime = 0;// 延时加载时间
	public static UdeskImageDisplayer.ImageCache mMemoryCache;
}
