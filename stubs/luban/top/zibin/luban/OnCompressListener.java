// Replaces Luban's OnCompressListener (top.zibin:Luban 1.1.8, not served): the callbacks of one
// compression, delivered on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
