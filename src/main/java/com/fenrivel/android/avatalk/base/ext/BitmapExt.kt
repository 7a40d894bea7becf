/*
 * Blurs a bitmap with RenderScript. It shrinks the source by scale and runs the blur intrinsic
 * from one allocation into another backed by a second bitmap. It then copies the result back and
 * frees all four RenderScript objects.
 */
package com.fenrivel.android.avatalk.base.ext

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlin.math.roundToInt

fun Bitmap.blur(context: Context, radius: Float, scale: Float = 1f): Bitmap {
    // The result keeps these scaled sizes, so 1000x800 at scale 0.25 becomes 250x200. A scale that
    // rounds a side to 0 makes this call throw.
    val scaleBitmap = Bitmap.createScaledBitmap(
        this,
        (width * scale).roundToInt(),
        (height * scale).roundToInt(),
        false
    )
    val blurBitmap = Bitmap.createBitmap(scaleBitmap)

    val renderScript = RenderScript.create(context)
    val intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    val input = Allocation.createFromBitmap(renderScript, scaleBitmap)
    val output = Allocation.createFromBitmap(renderScript, blurBitmap)

    intrinsicBlur.setRadius(radius)
    intrinsicBlur.setInput(input)
    intrinsicBlur.forEach(output)
    output.copyTo(blurBitmap)

    input.destroy()
    output.destroy()
    intrinsicBlur.destroy()
    renderScript.destroy()

    return blurBitmap
}
