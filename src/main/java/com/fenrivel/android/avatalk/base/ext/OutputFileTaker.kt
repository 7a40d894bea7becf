package com.fenrivel.android.avatalk.base.ext

import java.io.File

/**
 * 文件输出路径的接受体
 *
 */
private class OutputFileTaker(var file: File? = null) {
}
