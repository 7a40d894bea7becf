package com.fenrivel.android.im.uikit.base

import androidx.fragment.app.Fragment

/**
 * A panel fragment that can take the place of the input layout's "more" area.
 */
open class BaseInputFragment : Fragment()
