// Stand-in for tech.renlefen.logger.LogUtils of the mini-game SDK: its file log (here logcat, under
// the file's tag) and the helpers that format log lines.
package tech.renlefen.logger;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtils {
    public static void file(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** " name=value" for a log line built field by field. */
    public static String buildField(String name, Object value) {
        return " " + name + "=" + value;
    }

    /** The throwable with its stack trace, as one string. */
    public static String getErrorInfo(Throwable throwable) {
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
