/*
 * Draws a vertical index strip of strings, A–Z and "#" by default, with one equal-height cell per
 * entry. A circle sits behind the touched or last selected entry, and an icon is drawn for the
 * "search" entry. Setting sourceDatas prepends "search", passes the list and indexDatas to
 * IndexDataHelper.getIndex, recomputes the cell height and redraws. Touch down and move map y to a
 * clamped cell and report changes through OnIndexPressListener. Any other action clears the
 * pressed state and calls onMotionEventEnd. Cell height depends on both view height and entry
 * count, so resizing and new data both recompute it.
 */
package com.fenrivel.android.widget_library.letter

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
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.letter.helper.IDataHelper
import com.fenrivel.android.widget_library.letter.helper.IndexDataHelper

class LetterView : View {
    var mOnIndexPressListener: OnIndexPressListener? = null
    var sourceDatas: List<String>? = null
        set(value) {
            // A fresh list always starts with "search", so even a null value stores ["search"].
            // This means initIndexDatas never stops at its empty check.
            val list = arrayListOf<String>()
            list.add("search")
            if (value != null) {
                list.addAll(value)
            }
            field = list
            initIndexDatas()
            invalidateMySelft()
        }


    /**
     * 26 letters plus "#", 27 entries. indexDatas starts as a mutable copy of this array.
     */
    private val DEFAULT_INDEX = arrayOf(
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z",
        "#"
    )


    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // mContext must be assigned before dip2px, which dereferences the density with !! and
        // would throw on a null context.
        mContext = context
        // Example: 10 dp at density 3.0 gives (30 + 0.5).toInt() = 30 px. initPaint runs
        // afterwards so the paint gets this pixel size.
        letterTextSize = dip2px(10f)
        initPaint()
    }

    private val mPaint: Paint = Paint()
    private val mCircleBgPaint: Paint = Paint()

    var mTextColor: Int = 0xFF202530.toInt()
    var mPressTextColor: Int = Color.WHITE
    var mSelectTextColor: Int = Color.WHITE
    var mSelectBgColor: Int = 0xFF5DCE7A.toInt()
    /**
     * Both background colors are 0, a fully transparent color, so pressing does not visibly change
     * the background unless these are changed.
     */
    private var mPressBackground: Int = 0
    private var mUnpressBgcolor: Int = 0

    private var letterTextSize = 10
    //绘制
    private var indexDatas = DEFAULT_INDEX.toMutableList()

    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var isPress: Boolean = false
    private var indexHeght: Int = 0
    /**
     * currentIndex is the cell under the finger and is -1 after a touch ends. currentSelected
     * keeps the last reported cell and starts at 0, so the first entry is highlighted before any
     * touch.
     */
    private var currentIndex: Int = 0
    private var currentSelected: Int = 0

    private var mIndexDataHelper: IDataHelper? = null

    private var mContext: Context? = null
    private fun initPaint() {
        mPaint.textSize = letterTextSize.toFloat()
        mPaint.run {
            isAntiAlias = true
        }
        // The circle color is set here and refreshed from mSelectBgColor on each draw.
        mCircleBgPaint.color = mSelectBgColor
        mCircleBgPaint.isAntiAlias = true
    }

    private fun initIndexDatas() {
        if (sourceDatas.isNullOrEmpty()) {
            return
        }
        if (mIndexDataHelper == null) {
            mIndexDataHelper = IndexDataHelper()
        }
        // The cast is safe here because the empty check above has already excluded null.
        mIndexDataHelper?.getIndex(sourceDatas as List<String>, indexDatas)

        computeIndexHeight()

    }

    /**
     * Always returns true so the view receives the whole gesture. A null event, ACTION_UP,
     * ACTION_CANCEL and any other action all take the else branch.
     */
    override fun onTouchEvent(event: MotionEvent?):
            Boolean {
        when (event?.action) {
            //按下的时候
            MotionEvent.ACTION_DOWN -> {
                isPress = true

                setBackgroundColor(mPressBackground)
                computePressIndexLocation(event.y)
            }

            //移动的时候
            MotionEvent.ACTION_MOVE -> {

                computePressIndexLocation(event.y)
            }
            else -> {
                isPress = false
                setBackgroundColor(mUnpressBgcolor)
                // Resetting currentIndex leaves currentSelected unchanged, so the last chosen cell
                // stays highlighted after release.
                currentIndex = -1
                mOnIndexPressListener?.onMotionEventEnd()
            }

        }
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        computeIndexHeight()
    }

    private val indexBounds = Rect()
    private var bitmapSearch: Bitmap? = null

    /**
     * Measures the width as the widest text bounds plus horizontal padding. The height is the
     * tallest glyph height times the entry count, with no padding added. Example: 27 entries with
     * a tallest glyph of 22 px give 594. EXACTLY specs keep their given size. "search" is measured
     * as text here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var width = 0
        var height = 0
        //计算宽高  根据索引字符串
        for (index in indexDatas) {
            mPaint.getTextBounds(index, 0, index.length, indexBounds)
            width = Math.max(indexBounds.width() + paddingLeft + paddingRight, width)
            height = Math.max(indexBounds.height(), height)
        }
        height = height * indexDatas.size
        //根据测量模式以及测量的值 以及宽高的默认大小 确定最终的宽高。
        when (widthMode) {
            MeasureSpec.AT_MOST -> widthSize = Math.min(width, widthSize)
            MeasureSpec.UNSPECIFIED -> widthSize = width
        }
        when (heightMode) {
            MeasureSpec.AT_MOST -> heightSize = Math.min(height, heightSize)
            MeasureSpec.UNSPECIFIED -> heightSize = height
        }
        setMeasuredDimension(widthSize, heightSize)

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        for (index in 0 until indexDatas.size) {
            val indexText = indexDatas[index]
            //文字在每个索引格内垂直居中的偏移
            var fontMetrics = mPaint.fontMetrics

            // fontMetrics.top is negative, so this gives the baseline offset inside a cell.
            // Example: cell 20, top -10, bottom 3 gives (20 - 3 + 10) / 2 = 13.
            val topOffset = ((indexHeght - fontMetrics.bottom - fontMetrics.top) / 2).toInt()
            if (currentIndex == index ||
                currentSelected == index
            ) {
                // The search entry never gets a highlight circle.
                if (indexText != SEARCH_TAG) {
                    //文字背景
                    mPaint.color = mSelectTextColor
                    mCircleBgPaint.color = mSelectBgColor

                    // The circle is centered horizontally and sits a third of the font height
                    // above the baseline, with an 8 dp radius.
                    canvas?.drawCircle(
                        mWidth / 2f,
                        paddingTop + topOffset + indexHeght * index - getFontHeight(mPaint) / 3,
                        dip2px(8f).toFloat(),
                        mCircleBgPaint
                    )

                }


            } else {
                mPaint.color = mTextColor
            }


            if (indexText == SEARCH_TAG) {
                // The icon is decoded on first draw and then cached for later frames.
                if (bitmapSearch == null)
                    bitmapSearch = BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_letter_search
                    )
                // The bitmap is centered horizontally, with its top half a font height above the
                // cell's baseline.
                canvas?.drawBitmap(
                    bitmapSearch!!, mWidth / 2f - bitmapSearch!!.width / 2,
                    paddingTop + topOffset + indexHeght * index - getFontHeight(mPaint) / 2, null
                )
            } else {
                val textOffset =
                    (mWidth / 2 - mPaint.measureText(indexText) / 2)
                canvas?.drawText(
                    indexText, textOffset,
                    (paddingTop + topOffset + indexHeght * index).toFloat(), mPaint
                )
            }

        }
    }

    /**
     * 得到文字高度
     *
     * @param paint
     * @return
     */
    private fun getFontHeight(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        // ascent is negative, so this sum is the full glyph height.
        return fontMetrics.descent - fontMetrics.ascent
    }

    /**
     * The divisor is the entry count. Example: height 560 with 10 px padding top and bottom and
     * 27 entries gives 540 / 27 = 20 px. Content shorter than the entry count gives 0.
     */
    private fun computeIndexHeight() {
        //每个索引字母的高度
        indexHeght = (mHeight - paddingTop - paddingBottom) / Math.max(indexDatas.size, 1)
    }

    /**
     * The division is in floating point, so a zero cell height does not throw. Positive y becomes
     * Int.MAX_VALUE and clamps to the last entry, while zero or negative y clamps to 0.
     */
    private fun computePressIndexLocation(y: Float) {
        if (indexDatas.isNullOrEmpty()) {
            return
        }
        // Example: paddingTop 10, cell height 20 and y 75 give 65 / 20 = 3.25, which truncates to
        // cell 3.
        currentIndex = ((y - paddingTop) / indexHeght).toInt()

        // Clamping keeps drags above or below the strip on the first or last entry.
        if (currentIndex < 0) {
            currentIndex = 0
        } else if (currentIndex >= indexDatas.size) {
            currentIndex = indexDatas.size - 1
        }

        // Redraws on every down and move event, even when the cell is unchanged.
        invalidateMySelft()

        // The listener fires only when the cell changes, so dragging within a cell or touching the
        // already selected cell reports nothing. Positions count the "search" entry once
        // sourceDatas is set.
        if (currentSelected != currentIndex) {
            currentSelected = currentIndex
            mOnIndexPressListener?.onIndexChange(
                currentSelected,
                indexDatas[currentSelected]
            )
        }
    }

    /**
     * invalidate is only valid on the main thread; postInvalidate lets the sourceDatas setter run
     * from other threads.
     */
    private fun invalidateMySelft() {
        if (isMainThread()) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    private fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }

    private fun dip2px(dpValue: Float): Int {
        val scale = mContext?.resources?.displayMetrics?.density
        // Adding 0.5 before truncation rounds to the nearest pixel.
        return (dpValue * scale!! + 0.5f).toInt()
    }

    companion object {
        const val TAG = "LetterView"
        /**
         * The sourceDatas setter prepends the literal "search", and drawing compares against this
         * constant, so the two must match.
         */
        const val SEARCH_TAG = "search"
    }

}
