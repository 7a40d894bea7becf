package com.fenrivel.android.viewmodels

import org.koin.core.module.Module

/**
 * Starts empty; the module lists append their modules to it.
 */
var allModuleList: MutableList<Module> = ArrayList()
