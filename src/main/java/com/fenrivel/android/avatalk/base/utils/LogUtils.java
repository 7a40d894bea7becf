/*
 * Static logging facade over the xlog Log class, with levels mapped to priority codes: 0 verbose,
 * 1 debug, 2 info, 3 warn and 4 error. Verbose, debug, info and http output is printed only while
 * ALLOW_LOG is true. Warnings are also printed when BaseApp reports NEED_LOG, and error output is
 * printed regardless of either flag. When a tag is empty, the caller's class, method and line are
 * read from the stack and prefixed with TAG_PREFIX. Every message passes through print, which
 * splits long text into numbered chunks before println picks the Log method.
 */
package com.fenrivel.android.avatalk.base.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Formatter;
import java.util.Map;

import org.json.JSONObject;

public class LogUtils {

    private static final boolean IS_SAVE_LOG = true;

    /**
     * Defaults to false, so until something sets it true only error output appears, plus warnings
     * when NEED_LOG is set.
     */
    public static boolean ALLOW_LOG;
    /**
     * Prefixed to generated tags and used as the tag when print receives null; setting it to empty
     * leaves generated tags bare.
     */
    public static String TAG_PREFIX = "AvatalkBaseApplication";
    private static String PATH_LOG_INFO = BaseApp.BasePath + "/log/";

    public static void http(String info) {
        if (!ALLOW_LOG) {
            return;
        }

        // Logged at debug priority (1) under the fixed tag "http".
        print(1, "http", info);
        point(PATH_LOG_INFO, "http", info);
    }

    public static String makeUrl(String url, JSONObject params) {
        // Appends a '?' when the URL has none, then the whole JSON text, so makeUrl("a/b",
        // {"k":1}) gives a/b?{"k":1}.
        StringBuilder urlString = new StringBuilder(url);
        if (urlString.indexOf("?") < 0) {
            urlString.append('?');
        }
        if (params != null) {
            urlString.append(params.toString());
        } else {
            urlString.append("params=null");
        }
        return urlString.toString().replace("?&", "?");
    }

    public static String makeUrl(String url, Map<String, String> params) {
        // Adds each entry as &name=value, then collapses "?&" to "?". For example, "host/p" with
        // {a=1, b=2} becomes host/p?a=1&b=2, while "host/p?x=0" becomes host/p?x=0&a=1&b=2. Entry
        // order follows the map's keySet, and a null map throws on size().
        StringBuilder urlString = new StringBuilder(url);
        if (urlString.indexOf("?") < 0) {
            urlString.append('?');
        }
        if (params.size() > 0) {
            for (String name : params.keySet()) {
                urlString.append('&');
                urlString.append(name);
                urlString.append('=');
                urlString.append(String.valueOf(params.get(name)));
            }
        }
        return urlString.toString().replace("?&", "?");
    }

    public static void d(String tag, JSONObject msg) {
        d(makeUrl(tag, msg));
    }

    public static void d(String tag, Map<String, String> msg) {
        d(makeUrl(tag, msg));
    }

    /**
     * Logs each entry as its own debug line of the form &name=value, reusing one builder that is
     * cleared after each line.
     */
    public static void d(Map<String, String> msg) {
        if (msg.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String name : msg.keySet()) {
                builder.append('&');
                builder.append(name);
                builder.append('=');
                builder.append(msg.get(name));
                d(builder.toString());
                builder.setLength(0);
            }
        }
    }

    public static void d(String msg) {
        if (!ALLOW_LOG) {
            return;
        }
        // The tag is taken from the stack here, so this method must be called directly by the code
        // being tagged; see getCallerStackTraceElement.
        print(1, generateTag(getCallerStackTraceElement()), msg);
    }

    public static void d(String tag, String msg) {
        if (!ALLOW_LOG) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag(getCallerStackTraceElement());
        }
        print(1, tag, msg);
    }

    public static void d(String msg, Throwable tr) {
        if (!ALLOW_LOG) {
            return;
        }
        print(1, generateTag(getCallerStackTraceElement()), msg, tr);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (!ALLOW_LOG) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag(getCallerStackTraceElement());
        }
        print(1, tag, msg, tr);
    }

    public static void r(String tag, String msg) {
        // Forwards to e, so it logs at error level whatever ALLOW_LOG says.
        e(tag, msg);
    }

    /**
     * Error methods skip the ALLOW_LOG check and always print, then also pass the message to point
     * with the log path.
     */
    public static void e(String msg) {
        String tag = generateTag(getCallerStackTraceElement());
        print(4, tag, msg);
        point(PATH_LOG_INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag(getCallerStackTraceElement());
        }
        print(4, tag, msg);
        point(PATH_LOG_INFO, tag, msg);
    }

    public static void e(String msg, Throwable tr) {
        String tag = generateTag(getCallerStackTraceElement());
        print(4, tag, msg, tr);
        // tr must be non-null, because its message is read for point after printing.
        point(PATH_LOG_INFO, tag, tr.getMessage());
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag(getCallerStackTraceElement());
        }
        print(4, tag, msg, tr);
        point(PATH_LOG_INFO, tag, tr.getMessage());
    }

    public static void i(String msg) {
        if (!ALLOW_LOG) {
            return;
        }
        print(2, generateTag(getCallerStackTraceElement()), msg);
    }

    public static void i(String tag, String msg) {
        if (!ALLOW_LOG) {
            return;
        }
        // Unlike the other info overloads, this one also forwards to point, and a null message
        // returns before any tag is generated.
        if (msg == null) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag(getCallerStackTraceElement());
        }
        print(2, tag, msg);
        point(PATH_LOG_INFO, tag, msg);
    }

    public static void i(String msg, Throwable tr) {
        if (!ALLOW_LOG) {
            return;
        }
        print(2, generateTag(getCallerStackTraceElement()), msg, tr);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (!ALLOW_LOG) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag(getCallerStackTraceElement());
        }
        print(2, tag, msg, tr);
    }

    public static void v(String msg) {
        if (!ALLOW_LOG) {
            return;
        }
        print(0, generateTag(getCallerStackTraceElement()), msg);
    }

    public static void v(String tag, String msg) {
        if (!ALLOW_LOG) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag(getCallerStackTraceElement());
        }
        print(0, tag, msg);
    }

    public static void v(String msg, Throwable tr) {
        if (!ALLOW_LOG) {
            return;
        }
        print(0, generateTag(getCallerStackTraceElement()), msg, tr);
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (!ALLOW_LOG) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag(getCallerStackTraceElement());
        }
        print(0, tag, msg, tr);
    }

    public static void w(String msg) {
        // Warnings pass when either ALLOW_LOG or BaseApp's NEED_LOG flag is true, and empty
        // messages are dropped.
        if (!ALLOW_LOG && !BaseApp.Companion.getNEED_LOG()) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());
        if (!TextUtils.isEmpty(msg)) {
            print(3, tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (!ALLOW_LOG && !BaseApp.Companion.getNEED_LOG()) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag(getCallerStackTraceElement());
        }
        if (!TextUtils.isEmpty(msg)) {
            print(3, tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (!ALLOW_LOG && !BaseApp.Companion.getNEED_LOG()) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag(getCallerStackTraceElement());
        }
        if (!TextUtils.isEmpty(msg)) {
            print(3, tag, msg, tr);
        }
    }

    public static void w(Throwable tr) {
        if (!ALLOW_LOG && !BaseApp.Companion.getNEED_LOG()) {
            return;
        }
        // Logs the throwable with an empty message; print still runs, since only null messages are
        // skipped.
        print(3, generateTag(getCallerStackTraceElement()), "", tr);
    }

    private static String generateTag(StackTraceElement caller) {
        String className = caller.getClassName();
        String callingClass = className.substring(className.lastIndexOf(".") + 1);
        String tag = String.format("%s.%s(Line:%d)", callingClass, caller.getMethodName(), caller.getLineNumber());
        String formatTag = !TextUtils.isEmpty(TAG_PREFIX) ? TAG_PREFIX + ":" + tag : tag;
        return formatTag;
    }

    private static StackTraceElement getCallerStackTraceElement() {
        // Index 4 steps over the stack-walk frames, this helper and the public LogUtils method to
        // reach that method's caller. The helper must therefore be invoked directly from the
        // public method; adding a call layer in between shifts the tag onto a LogUtils frame.
        return Thread.currentThread().getStackTrace()[4];
    }

    /**
     * Wraps one Formatter around one StringBuilder and clears the builder after each call, so
     * repeated format calls on a thread reuse the same objects.
     */
    private static class ReusableFormatter {
        private Formatter formatter;
        private StringBuilder builder;

        public ReusableFormatter() {
            builder = new StringBuilder();
            formatter = new Formatter(builder);
        }

        public String format(String format, Object... args) {
            formatter.format(format, args);
            String res = builder.toString();
            builder.setLength(0);
            return res;
        }
    }

    /**
     * One ReusableFormatter per thread, because Formatter and StringBuilder are not safe to share
     * across threads.
     */
    private static final ThreadLocal<ReusableFormatter> thread_local_formatter = new ThreadLocal<ReusableFormatter>() {
        @Override
        protected ReusableFormatter initialValue() {
            return new ReusableFormatter();
        }
    };

    public static String format(String format, Object... args) {
        return thread_local_formatter.get().format(format, args);
    }

    private static void print(int priority, String tag, String msg) {
        print(priority, tag, msg, null);
    }

    private static void print(int priority, String tag, String msg, Throwable tr) {
        if (msg == null) return;
        if (tag == null) tag = TAG_PREFIX;
        // Shortcut: in UTF-8, text under 1000 chars cannot exceed the 4000-byte chunk size, so it
        // is printed whole without encoding.
        if (msg.length() < 1000) {//如果msg长度小于1000 直接输出
            println(priority, tag, msg, tr);
            return;
        }
        byte[] bytes = msg.getBytes();
        // Chunks are measured in bytes of the default charset, so no printed chunk body carries
        // more than 4000 bytes.
        final int segmentSize = 1000 * 4;
        if (segmentSize >= bytes.length) {
            println(priority, tag, msg, tr);
            return;
        }

        int seq = 1;
        // Worked through for 9000 ASCII bytes: each pass keeps 3999 characters, because cutStr
        // drops the last one. That leaves 5001 and then 1002 bytes, which ends the loop, so three
        // lines go out, numbered (1), (2) and (3). The throwable, if any, is attached to every
        // chunk.
        while (segmentSize < bytes.length) {
            final String cutStr;
            // 截取字符串前部分
            cutStr = cutStr(bytes, segmentSize);
            // 输出前部分
            println(priority, tag, String.format("分段打印(%s):%s", seq, cutStr), tr);
            // 截取后一部分
            bytes = Arrays.copyOfRange(bytes, cutStr.getBytes().length, bytes.length);
            seq++;
        }
        // Whatever is left, at most 4000 bytes, is printed as the last numbered chunk.
        println(priority, tag, String.format("分段打印(%s):%s", seq, new String(bytes)), tr);
    }

    /**
     * 截取字符串,去掉最后一个字符以免截断多字节字符
     *
     * @param cutBys   需要截取的bytes
     * @param cutPoint
     * @return
     */
    private static String cutStr(byte[] cutBys, int cutPoint) {
        // A null array or a cut point below 1 gives null. A cut point at or beyond the end returns
        // the whole text with nothing removed.
        if (cutBys == null || cutPoint < 1) {
            return null;
        }
        if (cutPoint >= cutBys.length) {
            return new String(cutBys);
        }
        String cutStr = new String(Arrays.copyOf(cutBys, cutPoint));
        // Dropping the final char discards a multi-byte character that the byte cut may have
        // split. For a complete char, the drop only moves it into the next chunk, because print
        // advances by the re-encoded length of the kept text.
        return cutStr.substring(0, cutStr.length() - 1);
    }

    /**
     * Maps priority 4 to e, 2 to i, 0 to v and 3 to w; any other value, including the 1 used for
     * debug, goes to d. The throwable overload is chosen only when tr is non-null.
     */
    private static void println(int priority, String tag, String msg, Throwable tr) {
        switch (priority) {
            case 4:
                if (tr != null) {
                    Log.e(tag, msg, tr);
                } else {
                    Log.e(tag, msg);
                }
                break;
            case 2:
                if (tr != null) {
                    Log.i(tag, msg, tr);
                } else {
                    Log.i(tag, msg);
                }
                break;
            case 0:
                if (tr != null) {
                    Log.v(tag, msg, tr);
                } else {
                    Log.v(tag, msg);
                }
                break;
            case 3:
                if (tr != null) {
                    Log.w(tag, msg, tr);
                } else {
                    Log.w(tag, msg);
                }
                break;
            default:
                if (tr != null) {
                    Log.d(tag, msg, tr);
                } else {
                    Log.d(tag, msg);
                }
                break;
        }
    }

    public static void point(String property, String tag, String str) {
    }

    /**
     * 当文件路径不存在时创立文件路径
     *
     * @param filePath 文件路径.包括文件名
     */
    public static void createDipPath(String filePath) {
        // Takes everything before the last '/' as the directory; a path with no '/' makes
        // substring throw, and that happens outside the try.
        String fileDir = filePath.substring(0, filePath.lastIndexOf("/"));
        File file = new File(filePath);
        File dir = new File(fileDir);

        // Nothing is done when the file already exists. Otherwise the parent directories and an
        // empty file are created, and failures are only printed.
        if (!file.exists()) {
            dir.mkdirs();
            try {
                file.createNewFile();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isSDAva() {
        // Reports true when external storage is mounted; otherwise it falls back to whether the
        // external storage directory exists.
        boolean isSha = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (!isSha) {
            File f = Environment.getExternalStorageDirectory();
            return f.exists();
        }
        return true;
    }

    public static void printStackTrace(Throwable e) {
        // Computes the tag here so the stack lookup lands on this method's caller, then passes it
        // on as non-empty.
        printStackTrace(generateTag(getCallerStackTraceElement()), e);
    }

    /**
     * 打印异常栈
     *
     * @param tag 日志tag 为空时自动生成
     * @param e   异常stack 当为空时，不做任何打印操作
     */
    public synchronized static void printStackTrace(String tag, Throwable e) {
        // Synchronized, so concurrent traces are built and logged one at a time. Each frame goes
        // on its own CRLF-terminated line, with the exception message last ("null" when absent).
        // The whole text is logged through e, which ignores ALLOW_LOG and lets print split it into
        // chunks.
        if (e == null) return;
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag(getCallerStackTraceElement());
        }

        StringBuilder sb = new StringBuilder();
        StackTraceElement[] elements = e.getStackTrace();
        for (StackTraceElement temp : elements) {
            sb.append(temp.toString()).append("\r\n");
        }
        sb.append(e.getMessage()).append("\r\n");
        e(tag, sb.toString());
    }
}
