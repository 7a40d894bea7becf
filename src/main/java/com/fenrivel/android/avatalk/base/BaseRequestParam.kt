/*
 * Empty open base class that request parameter types can extend.
 */
package com.fenrivel.android.avatalk.base

open class BaseRequestParam {
}
