/*
 * Draws a vertical strip of index labels with a search icon in the first row, and maps a finger's
 * vertical position to the row under it. Rows come from indexDatas, which is passed with
 * sourceDatas to an IDataHelper's getIndex. computeIndexHeight splits the padded height evenly
 * among the rows, and onDraw and computePressIndexLocation both use that row height, so drawn rows
 * and touched rows line up. Touches set currentIndex and currentSelected, repaint the view and
 * report to mOnIndexPressListener. When the gesture ends, currentIndex is cleared and
 * onMotionEventEnd is sent.
 */
package com.fenrivel.android.avatalk.location.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fenrivel.android.avatalk.location.callback.OnIndexPressListener
import com.fenrivel.android.avatalk.location.widget.helper.IDataHelper
import com.fenrivel.android.avatalk.location.widget.helper.IndexDataHelper

class LetterView: View {
    /**
     * Receives onIndexChange only when the touched row differs from the last selected one, and
     * onMotionEventEnd when a gesture finishes.
     */
    var mOnIndexPressListener: OnIndexPressListener? = null
    private var mWidth = 0
    private val mPaint = Paint()
    private val mCircleBgPaint = Paint()
    var mTextColor = -14670544
    var mPressTextColor = -0x1
    var mSelectTextColor = -0x1
    private var mPressBackground = 0
    private var mUnpressBgcolor = 0
    /**
     * The setter also updates the fill of the circle drawn behind the highlighted row, so the next
     * draw uses the new color.
     */
    var mSelectBgColor = -10629510
        set(value) {
            field = value
            mCircleBgPaint.color = value
            mCircleBgPaint.isAntiAlias = true
        }
    private var letterTextSize = 10
    private var indexHeght = 0
    private val DEFAULT_INDEX = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")
    /**
     * Starts as A–Z plus # until sourceDatas is set. Its size fixes the row count for measuring,
     * row height, drawing and hit-testing.
     */
    private var indexDatas: MutableList<String> = DEFAULT_INDEX.toMutableList()
    private val indexBounds = Rect()
    var sourceDatas: List<String>? = null
        /**
         * The JvmName gives this generated setter a different JVM name, so it does not clash with
         * the explicit setSourceDatas below.
         */
        @JvmName("assignSourceDatas")
        set(value) {
            // the search entry always comes first
            val datas: MutableList<String> = ArrayList()
            datas.add(SEARCH_TAG)
            value?.let { datas.addAll(it) }
            field = datas
            // The list is stored before initIndexDatas runs, because that method reads the field
            // back.
            initIndexDatas()
            invalidateMySelft()
        }

    fun setSourceDatas(value: List<String>?) {
        sourceDatas = value
    }
    private var mHeight = 0
    private var mContext: Context? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        letterTextSize = dip2px(10f)
        initPaint()
    }

    private fun initPaint() {
        mPaint.textSize = letterTextSize.toFloat()
        mPaint.isAntiAlias = true
        mCircleBgPaint.color = mSelectBgColor
        mCircleBgPaint.isAntiAlias = true
    }

    private fun initIndexDatas() {
        // With no source data, the helper is skipped and indexDatas keeps its current rows.
        if (sourceDatas == null || sourceDatas!!.isEmpty()) return
        if (mIndexDataHelper == null) {
            mIndexDataHelper = IndexDataHelper()
        }
        sourceDatas?.let { mIndexDataHelper?.getIndex(it, indexDatas) }
        // The row count may have changed, so the row height is recomputed before the repaint.
        computeIndexHeight()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // actionMasked drops the pointer-index bits, and extra fingers touching or lifting do not
        // end the gesture.
        when (event?.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
            }
            // A down event switches to the pressed background and selects the row at once, before
            // any move.
            MotionEvent.ACTION_DOWN -> {
                isPress = true
                setBackgroundColor(mPressBackground)
                computePressIndexLocation(event!!.getY())
            }
            MotionEvent.ACTION_MOVE -> {
                computePressIndexLocation(event!!.getY())
            }
            else -> {
                isPress = false
                setBackgroundColor(mUnpressBgcolor)
                currentIndex = -1
                mOnIndexPressListener?.onMotionEventEnd()
            }
        }
        // Returning true keeps the whole gesture, so move and up events keep arriving here.
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        // Row height depends on the final height, so it is recomputed after every resize.
        computeIndexHeight()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var specModeWidth = MeasureSpec.getMode(widthMeasureSpec)
        var specSizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        var specModeHeight = MeasureSpec.getMode(heightMeasureSpec)
        var specSizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        var indexCount = indexDatas.size
        var totalBoundHeight = 0
        var maxBoundWidth = 0
        // Width is the widest label plus horizontal padding. Height is the tallest label times the
        // row count, so 27 rows of 14px labels ask for 378px.
        for (i in 0 until indexCount) {
            val currentIndex = indexDatas.get(i)
            mPaint.getTextBounds(currentIndex, 0, currentIndex.length, indexBounds)
            maxBoundWidth = Math.max(indexBounds.width() + paddingLeft + paddingRight, maxBoundWidth)
            totalBoundHeight = Math.max(indexBounds.height(), totalBoundHeight)
        }
        totalBoundHeight = totalBoundHeight * indexDatas.size
        // EXACTLY keeps the parent's size. AT_MOST caps the content size at the parent's limit.
        when (specModeWidth) {
            MeasureSpec.EXACTLY -> {
            }
            MeasureSpec.AT_MOST -> specSizeWidth = Math.min(maxBoundWidth,
                    specSizeWidth)
            MeasureSpec.UNSPECIFIED -> specSizeWidth = maxBoundWidth
            else -> {
            }
        }
        when (specModeHeight) {
            MeasureSpec.EXACTLY -> {
            }
            MeasureSpec.AT_MOST -> specSizeHeight = Math.min(totalBoundHeight,
                    specSizeHeight)
            MeasureSpec.UNSPECIFIED -> specSizeHeight = totalBoundHeight
            else -> {
            }
        }
        setMeasuredDimension(specSizeWidth, specSizeHeight)
    }

    /**
     * While this is null, the search row draws nothing.
     */
    var bitmapSearch :Bitmap?=null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in indexDatas.indices) {
            val text = indexDatas[i]
            val fontMetrics = mPaint.getFontMetrics()
            // Centers the baseline in a row. For example, with a 20px row, top −10 and bottom 3,
            // (20 − 3 + 10) / 2 gives 13px below the row's top.
            val offset = ((indexHeght - fontMetrics.bottom - fontMetrics.top) / 2).toInt()
            // A row is highlighted while pressed or while it is the last selection. The search row
            // gets no circle.
            if (currentIndex == i || currentSelected == i) {
                if (text!=SEARCH_TAG) {
                    mPaint.setColor(mSelectTextColor)
                    // The circle center sits above the baseline by a third of the font height,
                    // with an 8dp radius.
                    canvas.drawCircle(mWidth / 2f,paddingTop + offset + indexHeght * i -getFontHeight(mPaint) / 3,dip2px(8f).toFloat(), mCircleBgPaint)
                }
            } else {
                mPaint.setColor(mTextColor)
            }
            if (text==SEARCH_TAG) {
                // The icon is centered horizontally, with its top half a font height above the
                // row's baseline.
                bitmapSearch?.also {search->
                    canvas.drawBitmap(search,(mWidth/2f)- (search.width/2),paddingTop + offset + indexHeght * (i) -getFontHeight(mPaint) / 2,null)
                }
            }else{
                // Subtracting half the measured text width centers each label on the view's
                // middle.
                canvas.drawText(text,mWidth / 2 - mPaint.measureText(text) / 2,(paddingTop + offset + indexHeght * i).toFloat(),mPaint)
            }
        }
    }

    private fun getFontHeight(paint: Paint): Float {
        val fm = paint.getFontMetrics()
        // Ascent is negative, so this difference is the full line height.
        return fm.descent - fm.ascent
    }

    private fun computeIndexHeight() {
        val s = mHeight - paddingTop - paddingBottom
        // Divides by the row count in indexDatas. For example, height 540 minus 20 padding over
        // 26 rows gives 20px rows. Integer division drops the remainder.
        indexHeght = s / indexDatas.size.coerceAtLeast(1)
    }

    private fun computePressIndexLocation(pressY: Float) {
        if (indexDatas.isEmpty()) return
        var offsetHeight = pressY - paddingTop
        // For example, pressY 95, paddingTop 10 and 20px rows give 85 / 20 = 4.25, so row 4.
        // Touches above or below the strip are clamped to the first or last row.
        currentIndex = (offsetHeight / indexHeght).toInt()
        if (currentIndex < 0) {
            currentIndex = 0
        } else if (currentIndex >= indexDatas.size) {
            currentIndex = indexDatas.size - 1
        }
        invalidateMySelft()
        // Moving inside the same row repaints but does not notify the listener again.
        if (currentSelected!=currentIndex) {
            currentSelected = currentIndex
            mOnIndexPressListener?.onIndexChange(currentIndex,indexDatas[currentIndex])
        }
    }

    private fun invalidateMySelft() {
        // invalidate is used on the main thread and postInvalidate elsewhere, so sourceDatas can
        // be set from a background thread.
        if (isMainThread()) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    private fun isMainThread(): Boolean {
        return Thread.currentThread() === Looper.getMainLooper().getThread()
    }

    private var isPress: Boolean = false
    private var currentIndex = 0
    private var currentSelected = 0
    private var mIndexDataHelper: IDataHelper? = null

    private fun dip2px(dpValue: Float): Int {
        // mContext is set in the constructor before the first call here.
        val scale: Float = mContext?.run { resources.displayMetrics.density }!!
        // Adding 0.5 rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 +
        // 0.5, so 28px.
        return (dpValue * scale + 0.5f).toInt()
    }

    companion object {
        const val SEARCH_TAG = "search"
        const val TAG = "LetterView"
    }
}
