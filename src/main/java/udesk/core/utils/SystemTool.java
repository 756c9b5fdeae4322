/*
 * Reports the device's Android API level, read from Build.
 */
package udesk.core.utils;

import android.os.Build;

public class SystemTool {

    /**
     * The API level of the running Android.
     */
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
