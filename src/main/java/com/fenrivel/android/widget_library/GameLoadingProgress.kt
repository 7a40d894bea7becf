/*
 * Draws a rounded progress bar: a card-coloured track, a gradient fill whose width follows
 * `progress` (0–100), and a repeating `ic_underway` image that scrolls across the filled part. A
 * coroutine loop started on attach or when visible, and cancelled on detach or when hidden, moves
 * the image offsets in `offsetArr` on the UI thread and requests redraws. `onSizeChanged` builds
 * the clip paths, the gradient, the scaled image and an off-screen bitmap that `onDraw` needs, so
 * `onDraw` draws nothing until the view has a size.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GameLoadingProgress(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : View(context, attrs, defStyleAttr) {

    companion object { const val TAG = "GameLoadingProgress" }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = compatColor(R.color.page_layer_color_card_bg)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Outline of the whole bar; every draw clips the canvas to it, so the track, fill and image
     * take its rounded shape.
     */
    private var fullPath: Path? = null
    /**
     * Filled part of the bar; `onDraw` sets its `right` edge from `progress` and calls `update()`
     * on each frame.
     */
    private var progressPath: GameClipPath? = null
    /**
     * `ic_underway` scaled to the bar height and drawn at each x in `offsetArr`.
     */
    private var underway: Bitmap? = null
    /**
     * Start and end colours of the fill gradient.
     */
    private val arr = intArrayOf(
        compatColor(R.color.gradient_color_primary_start),
        compatColor(R.color.gradient_color_primary_end)
    )
    private val shaderMatrix = Matrix()

    /**
     * Off-screen layer the moving image is drawn into, clipped to the filled part, then copied
     * onto the view.
     */
    private var arrowBitmap: Bitmap? = null
    private var arrowCanvas: Canvas? = null
    private val underwayPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Value set from the `game_progress` attribute or by callers; it forwards to `progress`, which
     * redraws.
     */
    var game_progress = 0
        set(value) {
            progress = value
            field = value
        }

    // 进度百分比
    var progress: Int = 0
        set(value) {
            // Setting 0 empties the offsets, and the next animation tick adds a fresh one at
            // `start`. `postInvalidate` lets this setter be called from any thread.
            field = value
            if (value == 0) {
                offsetArr.clear()
            }
            postInvalidate()
        }

    /**
     * 协程任务
     */
    private var job: Job? = null
    /**
     * x positions in pixels of each copy of the moving image, oldest first.
     */
    private val offsetArr = ArrayList<Float>()
    /**
     * Entry x for a new image copy, just left of the bar. At density 2 it is -17 * 2 + 0.5 = -33.5
     * px.
     */
    private val start = (-17.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toFloat()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GameLoadingProgress, defStyleAttr, 0)

        progress = array.getInt(R.styleable.GameLoadingProgress_game_progress, 0)

        array.recycle()

        // Seeds the first image copy so the animation has something to move.
        offsetArr.add(start)
    }

    private fun startAnim() {
        // Attach and visibility changes both call this, so an already running loop is kept rather
        // than doubled.
        if (job?.isActive == true) {
            return
        }
        // The 10 ms ticks run off the main thread, but each change to `offsetArr` and each redraw
        // is posted to the UI thread.
        job = MainScope().launch(Dispatchers.IO) {
            while (isActive) {
                delay(10L)
                if (width == 0) {
                    continue
                }
                val f = progress / 100f
                // Right edge of the fill in pixels; with width 400 and progress 25 it is 100.
                val cur = f * width
                post {
                    for (i in 0 until offsetArr.size) {
                        offsetArr[i] += 1.5f
                    }
                    // Each copy moves 1.5 px per tick. When the newest has reached x ≥ 0 a new one
                    // enters at `start`, so the copies stay evenly spaced. From -33.5 this takes
                    // 23 ticks, to x = 1.0.
                    if ((offsetArr.lastOrNull() ?: 0f) >= 0) {
                        // 添加 保证连续性
                        offsetArr.add(start)
                    }
                    val first = offsetArr.firstOrNull()
                    // A copy is dropped once it passes the fill's right edge. At most one is
                    // removed per tick.
                    if (first != null && first >= cur) {
                        offsetArr.removeFirst()
                    }
                    invalidate()
                    LogUtils.i(TAG, "active")
                }
            }
        }
    }

    private fun cancelAnim() {
        // Clearing `job` lets the next `startAnim` launch a new loop.
        job?.cancel()
        job = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.i(TAG, "onAttachedToWindow ${visibility == View.VISIBLE}")
        startAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.i(TAG, "onDetachedFromWindow ${visibility == View.VISIBLE}")
        cancelAnim()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        LogUtils.i(TAG, "onVisibilityChanged ${visibility == View.VISIBLE}")

        if (visibility == View.VISIBLE) {
            startAnim()
        } else {
            cancelAnim()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Any mode other than EXACTLY falls back to 400 dp by 20 dp, whatever size the parent
        // offers.
        val widthMeasureSize = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            (400.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
        }
        val heightMeasureSize = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            (20.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
        }

        setMeasuredDimension(widthMeasureSize, heightMeasureSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val fullClipRight = w.toFloat()
        val fullClipBottom = h.toFloat()

        fullPath = GameClipPath(
            0f,
            0f,
            fullClipRight,
            fullClipBottom,
            (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toFloat(),
            (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toFloat()
        )

        val right = w * (progress / 100f)
        val bottom = fullClipBottom
        progressPath = GameClipPath(
            0f,
            0f,
            right,
            bottom,
            (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toFloat(),
            (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toFloat()
        )

        progressPaint.shader = LinearGradient(
            0f, 0f,
            width.toFloat(), height.toFloat(),
            arr, null, Shader.TileMode.MIRROR
        )


        // 根据bar的实际高度缩放 underway 图片
        val bitmap = compatDrawable(R.drawable.ic_underway)!!.toBitmap()
        // Keeps the image's aspect ratio at the bar height: a 30×60 image in a 40 px bar becomes
        // 20×40.
        val ratio = fullClipBottom / bitmap.height
        // Frees the scaled image from an earlier size before replacing it.
        if (underway?.isRecycled == false) {
            underway?.recycle()
        }
        underway = Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), h, true)

        // Layer with the same size as the view; it is rebuilt on each size change.
        arrowBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        arrowCanvas = Canvas(arrowBitmap!!)
        // In right-to-left layouts the view is flipped on both axes, so fill and motion start from
        // the right.
        if (LanguageUtil.getInstance().isRtl()) {
            scaleX = -1f
            scaleY = -1f
        } else {
            scaleX = 1f
            scaleY = 1f
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        val fullPath = fullPath ?: return
        val progressPath = progressPath ?: return
        val arrowCanvas = arrowCanvas ?: return
        val arrowBitmap = arrowBitmap ?: return

        // Wipes last frame's image copies from the layer.
        arrowCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
        // 按整体形状裁剪画布
        canvas.clipPath(fullPath)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)

        val f = progress / 100f
        val right = width * f
        progressPath.right = right
        progressPath.update()
        // 按进度比例缩放渐变
        shaderMatrix.setScale(f, 1f)

        arrowCanvas.apply {
            setBitmap(arrowBitmap)
            // Image copies drawn after this are cut to the filled shape.
            clipPath(progressPath)
            drawColor(0, PorterDuff.Mode.CLEAR)
        }
        // 复用同一个 Shader，只更新其 LocalMatrix
        progressPaint.shader.setLocalMatrix(shaderMatrix)
        canvas.drawPath(progressPath, progressPaint)

        underway?.apply {
            if (isRecycled) {
                // This `return` exits `onDraw` itself. If the image was freed, nothing past the
                // fill is drawn.
                return
            }
            offsetArr.forEach {
                arrowCanvas.drawBitmap(this, it, 0f, underwayPaint)
            }
            // Copies the clipped image copies onto the view, which is already clipped to the full
            // bar shape.
            canvas.drawBitmap(arrowBitmap, 0f, 0f, underwayPaint)
        }
    }
}
