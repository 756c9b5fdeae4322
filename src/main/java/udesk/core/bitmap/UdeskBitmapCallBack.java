/*
 * Image-load callback whose hooks all default to no-ops, so subclasses override only what they
 * use.
 */
package udesk.core.bitmap;

import android.graphics.Bitmap;

public abstract class UdeskBitmapCallBack {
    public void onSuccess(Bitmap bitmap) {
    }

    public void onFailure(Exception ex) {
    }
    public void onPreLoad(){};
    public void onFinish(){};
    public void onDoHttp(){};

}
