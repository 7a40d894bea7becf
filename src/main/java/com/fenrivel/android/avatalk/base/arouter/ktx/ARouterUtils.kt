/*
 * Property delegates that defer the ARouter provider lookup until first access, either by the
 * provider's type or by an explicit route path.
 */
@file:JvmName("ARouterUtils")

package com.fenrivel.android.avatalk.base.arouter.ktx

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

//方式1，通过泛型获取  默认路径
inline fun <reified T : IProvider> routerServices(): Lazy<T> = lazy {
    ARouter.getInstance().navigation(T::class.java)
}

//方式2，通过泛型获取 指定路径
inline fun <reified T : IProvider> routerServices(path: String): Lazy<T> = lazy {
    ARouter.getInstance().build(path).navigation() as T
}
