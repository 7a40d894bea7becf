// Replaces YYEVA-Android's com.yy.yyeva.view.EvaAnimViewV3 (library not served): the newer player
// view of the same library, with the same calls; it plays like EvaAnimView.
package com.yy.yyeva.view

import android.content.Context
import android.util.AttributeSet

open class EvaAnimViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EvaAnimView(context, attrs, defStyleAttr)
