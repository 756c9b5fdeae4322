/*
 * Checks the two outputs of UdeskLogUtil. The first is Android log calls, gated by the static
 * DEBUG flag. The second is storeLog, which appends timestamped lines to a file under
 * SAVE_LOG_DIR_PATH only while external storage is mounted. Robolectric shadows supply the log
 * buffer and the storage state.
 */
package udesk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UdeskLogUtilTest {

    @Test
    public void infoIsLoggedOnlyInDebug() {
        UdeskLogUtil.DEBUG = false;
        UdeskLogUtil.i("chat", "hidden");
        assertTrue(ShadowLog.getLogsForTag("chat").isEmpty());
        UdeskLogUtil.DEBUG = true;
        UdeskLogUtil.i("chat", "shown");
        // DEBUG is reset before the assertion, so a failure cannot leave it switched on for later
        // tests.
        UdeskLogUtil.DEBUG = false;
        assertEquals("shown", ShadowLog.getLogsForTag("chat").get(0).msg);
    }

    @Test
    public void storeLogAppendsTimestampedLinesToOneFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(UdeskLogUtil.SAVE_LOG_DIR_PATH);
        dir.getParentFile().mkdirs();
        UdeskLogUtil.storeLog("chat", "one");
        UdeskLogUtil.storeLog("chat", "two");
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        // Both calls land in the one file, named Log_, then three pairs of two-digit fields, then
        // three more digits and .txt.
        assertTrue(files[0].getName().matches("Log_\\d\\d-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d_\\d{3}\\.txt"));
        String text = new String(Files.readAllBytes(files[0].toPath()));
        // Each line holds a 21-character timestamp, the tag between >> and <<, and the message,
        // then a carriage return followed by the platform line separator.
        String line = "[\\d_-]{21}  >>chat<<  %s\r" + System.lineSeparator();
        assertTrue(text.matches(String.format(line, "one") + String.format(line, "two")));
    }

    @Test
    public void storeLogWritesNothingWhenStorageIsNotMounted() {
        File dir = new File(UdeskLogUtil.SAVE_LOG_DIR_PATH);
        File[] left = dir.listFiles(); // from the other test, when it ran first in this sandbox
        for (int i = 0; left != null && i < left.length; i++) {
            left[i].delete();
        }
        // The directory itself is removed so the final check can tell whether storeLog created it
        // again.
        dir.delete();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        UdeskLogUtil.storeLog("chat", "lost");
        assertFalse(dir.exists());
    }
}
