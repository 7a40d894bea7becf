/*
 * Turns text into a QR code bitmap with ZXing. QRCodeWriter encodes the content into a BitMatrix,
 * each module becomes one ARGB pixel in an int array, and that array is copied into an ARGB_8888
 * Bitmap. createQRCodeBitmap takes the charset, error correction and margin hints from the caller.
 * createColorQRCodeBitmap fixes those hints and can then tint the dark modules with the gradient
 * from colorBitmap. Both return null on empty content or when encoding throws a WriterException.
 */
package com.fenrivel.android.avatalk.base.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object QRCodeUtils {

    /**
     * Each hint is optional: a null or empty string leaves it out of the map, so ZXing falls back
     * to its own default for that hint.
     */
    fun createQRCodeBitmap(
        content: String?,
        widthPix: Int,
        heightPix: Int,
        character_set: String?,
        error_correction: String?,
        margin: String?,
        color_black: Int,
        color_white: Int
    ): Bitmap? {
        if (TextUtils.isEmpty(content)) {
            return null
        }
        val width: Int
        val height: Int
        width = widthPix
        height = heightPix
        if (width < 0 || height < 0) {
            return null
        }

        //配置参数
        var multiFormatWriter: QRCodeWriter? = null
        try {
            multiFormatWriter = QRCodeWriter()
            val hints = Hashtable<EncodeHintType, Any>()
            // 设置字符集编码类型
            if (!TextUtils.isEmpty(character_set)) {
                // 设置字符集编码类型
                hints[EncodeHintType.CHARACTER_SET] = character_set!!
            }
            // 容错等级
            if (!TextUtils.isEmpty(error_correction)) {
                hints[EncodeHintType.ERROR_CORRECTION] = error_correction!!
            }
            // 边框距
            if (!TextUtils.isEmpty(margin)) {
                hints[EncodeHintType.MARGIN] = margin!!
            }

            // 2.将配置参数传入到QRCodeWriter的encode()方法,生成 BitMatrix(位矩阵)对象
            val bitMatrix = multiFormatWriter.encode(
                content!!, BarcodeFormat.QR_CODE, width,
                height, hints
            )

            // 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值
            val pixels = IntArray(width * height)
            // Row-major fill: module (x, y) goes to index y * width + x, so with width 192 the
            // module at x = 5, y = 2 lands at 389. A set bit gets color_black and a clear bit gets
            // color_white.
            for (y in 0 until height) { //下面这里按照二维码的算法，逐个生成二维码的图片，
                //两个for循环是图片横列扫描的结果
                for (x in 0 until width) {
                    if (bitMatrix[x, y]) {
                        pixels[y * width + x] = color_black
                    } else {
                        pixels[y * width + x] = color_white
                    }
                }
            }

            // 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Stride equals width because the array holds the rows back to back with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            // Only WriterException is caught; it is printed and control falls through to return
            // null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * With the defaults it draws a 192 by 192 black-on-transparent code and then applies the
     * gradient tint.
     */
    fun createColorQRCodeBitmap(
            content: String?,
            foregColor: Int = Color.BLACK,
            backColor: Int = Color.TRANSPARENT,
            widthPix: Int = 192,
            heightPix: Int = 192,
            needColor: Boolean = true,
    ): Bitmap? {
        if (TextUtils.isEmpty(content)) {
            return null
        }
        val width: Int
        val height: Int
        width = widthPix
        height = heightPix

        //配置参数
        var multiFormatWriter: QRCodeWriter? = null
        try {
            multiFormatWriter = QRCodeWriter()
            val hints = Hashtable<EncodeHintType, Any>()
            // 设置字符集编码类型
            if (!TextUtils.isEmpty("UTF-8")) {
                // 设置字符集编码类型
                hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            }
            // 容错等级
            if (!TextUtils.isEmpty("L")) {
                hints[EncodeHintType.ERROR_CORRECTION] = "L"
            }
            // 边框距
            if (!TextUtils.isEmpty("1")) {
                hints[EncodeHintType.MARGIN] = "1"
            }

            // 2.将配置参数传入到QRCodeWriter的encode()方法,生成 BitMatrix(位矩阵)对象
            val bitMatrix = multiFormatWriter.encode(
                    content!!, BarcodeFormat.QR_CODE, width,
                    height, hints
            )

            // 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值
            val pixels = IntArray(width * height)
            // Here y walks the columns and x walks the rows, but bitMatrix[y, x] and index x *
            // width + y still address column y of row x. The pixel layout is therefore the same
            // row-major one as above.
            for (y in 0 until width) {
                //下面这里按照二维码的算法，逐个生成二维码的图片，
                //两个for循环是图片横列扫描的结果
                for (x in 0 until height) {
                    if (bitMatrix[y, x]) {
                        pixels[x * width + y] = foregColor
                    } else {
                        pixels[x * width + y] = backColor
                    }
                }
            }

            // 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

            val paint = Paint()
            // SRC_IN keeps the gradient color only where the QR bitmap is opaque, scaled by its
            // alpha. With black on transparent, dark modules take the gradient and the background
            // stays transparent; an opaque backColor would be tinted as well.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

            if(needColor){
                val colorBit = colorBitmap(bitmap.width,bitmap.height)
                // The canvas wraps the code bitmap itself, so the tint is drawn in place on the
                // bitmap that is returned.
                val canvas = Canvas(bitmap)
                canvas.drawBitmap(colorBit, 0f, 0f, paint)
            }

            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Fills a new bitmap of the given size with a five-stop linear gradient from the bottom-left
     * to the top-right corner, used as the source layer of the SRC_IN tint.
     */
    private fun colorBitmap(width: Int, heigh: Int):Bitmap{

        val colors = arrayOf(
            0xFF00FFFF.toInt(), 0xFF12D4FF.toInt(), 0xFF9766FF.toInt(), 0xFFE545FF.toInt(), 0xFF5626FF.toInt()
        )

        val gradientDrawable
                = GradientDrawable(GradientDrawable.Orientation.BL_TR, colors.toIntArray())

        val bitmap = Bitmap.createBitmap(width, heigh, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // A drawable draws only inside its bounds, so they must span the whole canvas.
        gradientDrawable.setBounds(0, 0, canvas.width, canvas.height)
        gradientDrawable.draw(canvas)

        return bitmap
    }
}
