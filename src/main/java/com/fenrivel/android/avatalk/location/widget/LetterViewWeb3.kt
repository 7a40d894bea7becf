/*
 * Renders an alphabet index column whose first row is a search icon and selects rows as a finger
 * slides along it. Colors are fixed private values, and the icon is decoded from a drawable
 * resource the first time the search row is drawn. sourceDatas triggers index building through an
 * IDataHelper, then a resize or data change sets the per-row height. Touch handling converts Y to
 * a clamped row, repaints and notifies mOnIndexPressListener on every down and move event. When
 * the gesture ends, the listener gets onMotionEventEnd.
 */
package com.fenrivel.android.avatalk.location.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fenrivel.android.avatalk.location.R
import com.fenrivel.android.avatalk.location.callback.OnIndexPressListener
import com.fenrivel.android.avatalk.location.widget.helper.IDataHelper
import com.fenrivel.android.avatalk.location.widget.helper.IndexDataHelper
import kotlin.math.max
import kotlin.math.min

class LetterViewWeb3: View {
    var mOnIndexPressListener: OnIndexPressListener? = null
    private var mWidth = 0
    private val mPaint = Paint()
    private val mCircleBgPaint = Paint()
    private val mTextColor = Color.WHITE
    /**
     * Applied to the highlighted label, which is drawn over a circle in mSelectBgColor.
     */
    private val mSelectTextColor = 0xff7965EE.toInt()

    private val mSelectBgColor = Color.WHITE
    private var mPressBackground = 0
    private var mUnpressBgcolor = 0


    private var letterTextSize = 10
    private var indexHeght = 0
    private val DEFAULT_INDEX = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")
    /**
     * Defaults to A–Z and # until sourceDatas arrives. Every layout and touch calculation uses its
     * size.
     */
    private var indexDatas: MutableList<String> = DEFAULT_INDEX.toMutableList()
    private val indexBounds = Rect()

    var sourceDatas: List<String>? = null
        set(value) {
            // the search entry always comes first
            val datas: MutableList<String> = ArrayList()
            datas.add(SEARCH_TAG)
            value?.let { datas.addAll(it) }
            field = datas
            // The field must be assigned first because initIndexDatas reads sourceDatas back.
            initIndexDatas()
            invalidateMySelft()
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
        // Empty or absent data leaves indexDatas as it was.
        if (sourceDatas == null || sourceDatas!!.isEmpty()) return
        if (mIndexDataHelper == null) {
            mIndexDataHelper = IndexDataHelper()
        }
        sourceDatas?.let { mIndexDataHelper?.getIndex(it, indexDatas) }
        // Rows may have been added or removed, so the per-row height is refreshed.
        computeIndexHeight()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // actionMasked drops the pointer-index bits, and extra fingers touching or lifting do not
        // end the gesture.
        when (event?.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
            }
            // The first touch applies the pressed background and picks a row immediately.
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
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        // Row height is derived from the new height, so it is refreshed after each resize.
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
        // The widest label plus left and right padding sets the content width. The tallest label
        // times the row count sets the content height.
        for (i in 0 until indexCount) {
            val currentIndex = indexDatas.get(i)
            mPaint.getTextBounds(currentIndex, 0, currentIndex.length, indexBounds)
            maxBoundWidth = max(indexBounds.width() + paddingLeft + paddingRight, maxBoundWidth)
            totalBoundHeight = max(indexBounds.height(), totalBoundHeight)
        }
        totalBoundHeight = totalBoundHeight * indexDatas.size
        // EXACTLY keeps the given size. AT_MOST takes the smaller of content and limit.
        // UNSPECIFIED takes the content size.
        when (specModeWidth) {
            MeasureSpec.EXACTLY -> {
            }
            MeasureSpec.AT_MOST -> specSizeWidth = min(maxBoundWidth,
                    specSizeWidth)
            MeasureSpec.UNSPECIFIED -> specSizeWidth = maxBoundWidth
            else -> {
            }
        }
        when (specModeHeight) {
            MeasureSpec.EXACTLY -> {
            }
            MeasureSpec.AT_MOST -> specSizeHeight = min(totalBoundHeight,
                    specSizeHeight)
            MeasureSpec.UNSPECIFIED -> specSizeHeight = totalBoundHeight
            else -> {
            }
        }
        setMeasuredDimension(specSizeWidth, specSizeHeight)
    }

    private var bitmapSearch: Bitmap? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in indexDatas.indices) {
            val text = indexDatas[i]
            val fontMetrics = mPaint.getFontMetrics()
            // Baseline offset inside a row. For example, a 20px row with top −10 and bottom 3 puts
            // the baseline 13px down.
            val offset = ((indexHeght - fontMetrics.bottom - fontMetrics.top) / 2).toInt()
            // Both the pressed row and the last selection get the highlight color and circle. The
            // search row is drawn as an icon instead.
            if (currentIndex == i || currentSelected == i) {
                if (text != SEARCH_TAG) {
                    mPaint.setColor(mSelectTextColor)
                    canvas.drawCircle(mWidth / 2f,paddingTop + offset + indexHeght * i -getFontHeight(mPaint) / 3,dip2px(8f).toFloat(), mCircleBgPaint)
                }
            } else {
                mPaint.setColor(mTextColor)
            }
            if (text==SEARCH_TAG) {
                // The icon is decoded once, on first draw, and reused afterwards.
                if (bitmapSearch==null){
                    bitmapSearch = BitmapFactory.decodeResource(context.resources, R.drawable.ic_letter_search_web3)
                }
                // The icon is centered horizontally, with its top half a font height above the
                // row's baseline.
                canvas.drawBitmap(bitmapSearch!!,(mWidth / 2f) - bitmapSearch!!.width / 2,paddingTop + offset + indexHeght * (i) - getFontHeight(mPaint) / 2,null)
            }else {
                // Each label is centered horizontally by half its measured width.
                canvas.drawText(text,mWidth / 2 - mPaint.measureText(text) / 2,(paddingTop + offset + indexHeght * i).toFloat(),mPaint)
            }
        }
    }

    private fun getFontHeight(paint: Paint): Float {
        val fm = paint.getFontMetrics()
        return fm.descent - fm.ascent
    }

    private fun computeIndexHeight() {
        val s = mHeight - paddingTop - paddingBottom
        // The divisor is the row count in indexDatas. For example, 540 minus 20 padding over 26
        // rows gives 20px rows, and the remainder is dropped.
        indexHeght = s / max(indexDatas.size, 1)
    }

    private fun computePressIndexLocation(pressY: Float) {
        if (indexDatas.isEmpty()) return
        var offsetHeight = pressY - paddingTop
        // For example, a touch at y 95 with paddingTop 10 and 20px rows gives 85 / 20, so row 4.
        // Out-of-range rows are clamped to the ends.
        currentIndex = (offsetHeight / indexHeght).toInt()
        if (currentIndex < 0) {
            currentIndex = 0
        } else if (currentIndex >= indexDatas.size) {
            currentIndex = indexDatas.size - 1
        }
        invalidateMySelft()
        currentSelected = currentIndex
        // Unlike a change-only check, this reports on every down and move event, even within the
        // same row.
        mOnIndexPressListener?.onIndexChange(currentIndex, indexDatas[currentIndex])
    }

    private fun invalidateMySelft() {
        // invalidate on the main thread, postInvalidate elsewhere, so updates from other threads
        // still repaint.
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
        val scale: Float = mContext?.run { resources.displayMetrics.density }!!
        // Rounds to the nearest pixel. For example, 8dp at density 3 gives 24.5, which truncates
        // to 24.
        return (dpValue * scale + 0.5f).toInt()
    }

    companion object {
        const val SEARCH_TAG = "search"
        const val TAG = "LetterView"
    }
}
