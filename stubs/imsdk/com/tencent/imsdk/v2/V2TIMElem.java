// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/** Base of the content elements of a message. */
public abstract class V2TIMElem implements Serializable {

    /** Bytes done of a download. */
    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    /**
     * "Downloads" the file of an element: the stand-in's files stay where the sender's device put
     * them (same machine), so this copies source to target.
     */
    static void download(String source, String target, V2TIMDownloadCallback callback) {
        File from = source == null ? null : new File(source);
        if (from == null || !from.isFile() || target == null) {
            V2TIMManager.post(() -> {
                if (callback != null) callback.onError(V2TIMManager.ERR_FILE, "file not found: " + source);
            });
            return;
        }
        File to = new File(target);
        long total = from.length();
        try {
            if (!from.getCanonicalPath().equals(to.getCanonicalPath())) {
                File dir = to.getParentFile();
                if (dir != null) dir.mkdirs();
                try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            V2TIMManager.post(() -> {
                if (callback != null) callback.onError(V2TIMManager.ERR_FILE, String.valueOf(e.getMessage()));
            });
            return;
        }
        V2TIMManager.post(() -> {
            if (callback == null) return;
            callback.onProgress(new V2ProgressInfo(total, total));
            callback.onSuccess();
        });
    }
}
