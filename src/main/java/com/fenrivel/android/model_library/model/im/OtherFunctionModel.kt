package com.fenrivel.android.model_library.model.im

/**
 * @描述 其他功能样式
 */
data class OtherFunctionModel(val label: String, val icon: Int)
