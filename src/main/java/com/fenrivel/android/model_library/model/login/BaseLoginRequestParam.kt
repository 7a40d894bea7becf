/*
 * An open, empty base type for login request parameters.
 */
package com.fenrivel.android.model_library.model.login

open class BaseLoginRequestParam {
}
