// Stand-in for QAPM's common.util.e (Tencent QAPM SDK, not served; obfuscated names kept as
// CustomReport.kt calls them, nothing decoded): a_5.b() is QAPM's working directory in the app's
// files; a_5.a(dir, zipPath, append, entries) writes the named texts into a zip file and answers
// whether that worked.
package com.tencent.qapmsdk.common.util;

import android.content.Context;

import com.tencent.qapmsdk.base.meta.BaseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class e {
    public static final e a_5 = new e();

    private e() {
    }

    public String b() {
        Context context = BaseInfo.a;
        File base = context != null ? new File(context.getFilesDir(), "qapm")
                : new File(System.getProperty("java.io.tmpdir"), "qapm");
        base.mkdirs();
        return base.getAbsolutePath();
    }

    public boolean a(String dir, String zipPath, boolean append, Map<String, String> entries) {
        if (zipPath == null || entries == null) {
            return false;
        }
        File zip = dir != null ? new File(dir, zipPath) : new File(zipPath);
        File parent = zip.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip, append))) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                out.putNextEntry(new ZipEntry(entry.getKey()));
                if (entry.getValue() != null) {
                    out.write(entry.getValue().getBytes(StandardCharsets.UTF_8));
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException ex) {
            return false;
        }
    }
}
