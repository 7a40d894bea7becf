package com.fenrivel.android.viewmodels

import org.koin.core.module.Module

/**
 * Starts empty; the read-only List type means callers replace it, not append.
 */
var allModuleList: List<Module> = ArrayList()
