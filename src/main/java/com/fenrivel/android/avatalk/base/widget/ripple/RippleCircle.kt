/*
 * Holds a circle's radius and integer alpha, both mutable after construction.
 */
package com.fenrivel.android.avatalk.base.widget.ripple

class RippleCircle(var radius: Float, var alpha: Int)
