package com.fenrivel.android.model_library.model.home

/**
 * 首页热门
 */
data class HomeHotModel(val background: String?, val content: List<Content>?)
