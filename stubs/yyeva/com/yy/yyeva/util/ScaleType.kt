// Replaces YYEVA-Android's com.yy.yyeva.util.ScaleType (library not served): how the video frame is
// fitted into the view.
package com.yy.yyeva.util

enum class ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
