/*
 * Declares a FileProvider subclass that adds nothing to the androidx FileProvider behaviour.
 */
package com.fenrivel.android.im.uikit.util;

import androidx.core.content.FileProvider;

public class TUIKitFileProvider extends FileProvider {
}
