package com.fenrivel.android.avatalk.base.model

/**
 * The gender values of a user stand in the model library; this name keeps working for the
 * callers that use it from here.
 */
typealias GenderType = com.fenrivel.android.model_library.model.login.GenderType
