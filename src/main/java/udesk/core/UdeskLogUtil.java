/*
 * Writes debug log lines to logcat and can also append them to a text file on external storage.
 * Calls to i do nothing unless DEBUG is true, and the file copy also needs fileLoggingEnabled.
 * storeLog keeps the current file path in static state and names a new file from the timestamp
 * when none is set. It drops the path once the file reaches 10 MiB, so the next call starts a new
 * file.
 */
package udesk.core;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;

public class UdeskLogUtil {

    public static boolean DEBUG = false;

    public static final String SAVE_LOG_DIR_PATH = Environment.getExternalStorageDirectory()
            .getPath() + "/udeskapi";// 存放日志的路径

    //log文件时间格式器
    private final static SimpleDateFormat timeFormat = new SimpleDateFormat("yy-MM-dd_HH-mm-ss_SSS");

    //当前写入的路径
    private static String currentLogPath = null;
    private static boolean fileLoggingEnabled = false;

    /**
     * 打印信息日志
     *
     * @param strModule 模块名字
     * @param strErrMsg 错误描述
     */
    public static void i(String strModule, String strErrMsg) {
        if (DEBUG) {
            Log.i(strModule, strErrMsg);
            if (fileLoggingEnabled)
                storeLog(strModule, strErrMsg);
        }
    }

    /**
     * Does nothing when external storage is not mounted. Each call opens the file in append mode
     * and closes it after writing one line.
     */
    public static void storeLog(String strModule, String strErrMsg) {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File dir = new File(SAVE_LOG_DIR_PATH);
            if (!dir.exists()) {
                // mkdir creates only the last directory level. On failure the error goes to logcat
                // and the line is not stored.
                if (!dir.mkdir()) {
                    Log.e(strModule, "Failed to create directory " + SAVE_LOG_DIR_PATH);
                    return;
                }
            }

            FileOutputStream fileStream;
            String strDateTime;
            // SimpleDateFormat is not thread-safe, so formatting runs under its lock. The same
            // timestamp prefixes the line and, for a new file, forms its name.
            synchronized (timeFormat) {
                strDateTime = timeFormat.format(System.currentTimeMillis());
            }
            if (currentLogPath == null)
                currentLogPath = SAVE_LOG_DIR_PATH + "/Log_" + strDateTime + ".txt";

            File f = new File(currentLogPath);
            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            PrintWriter printWriter;
            try {
                fileStream = new FileOutputStream(f, true);
                printWriter = new PrintWriter(fileStream);
                synchronized (timeFormat) {
                    printWriter.println(strDateTime + "  >>" + strModule
                            + "<<  "
                            + strErrMsg
                            + '\r');
                    printWriter.flush();
                    printWriter.close();
                    // 当日志文件超过10M的时候,重新产生一个日志文件。
                    if (f.length() >= 10 * 1024 * 1024) {
                        // 10 * 1024 * 1024 is 10,485,760 bytes. Clearing the path makes the next
                        // call create a file named after its own timestamp.
                        currentLogPath = null;
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
