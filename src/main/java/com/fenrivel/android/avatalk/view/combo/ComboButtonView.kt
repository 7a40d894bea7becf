/*
 * Draws a round combo button (a filled circle or an icon, a ring track, a shrinking progress arc
 * and centred text) and turns taps and long presses into a running count reported through bound
 * callbacks. Each accepted tap goes through click(), which adds stepLength to count, vibrates,
 * rebuilds the ten-second ring countdown and grows the view's layout size a little. The count
 * listener fires when count crosses a multiple of baseNum. Holding the finger down for
 * longPressConditionTime starts a repeating task on periodTimer that posts a click to the main
 * thread every longPressPeriodTime until release or until conditionCallback refuses. initCombo
 * must run before touches so the timers, tasks and ring animator exist; when the ring reaches zero
 * the idle listener runs, the counters reset and release() drops the timers, the animators and
 * every listener.
 */
package com.fenrivel.android.avatalk.view.combo

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Vibrator
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.graphics.drawable.toBitmap
import com.fenrivel.android.avatalk.R
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Delegates CoroutineScope to MainScope(), which supplies the scope for the vibration launched in
 * click().
 */
class ComboButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), CoroutineScope by MainScope() {
    /**
     * checkPressTimer fires the one-shot long-press check and periodTimer runs the repeated
     * clicks; only initTimer creates them, and after release they are null, so the safe-call
     * schedules do nothing.
     */
    private var checkPressTimer: Timer? = null
    private var periodTimer: Timer? = null //连点定时器
    private var checkPressTask: TimerTask? = null
    private var periodTimerTask: TimerTask? = null//连点定时任务
    private var conditionCallback: ((Int) -> Boolean)? = null
    private var clickScaleAnimator: ValueAnimator? = null


    /**
     * Running total passed to the listeners; bindCount and click raise it and reset sets it to
     * zero.
     */
    private var count = 0
    /**
     * How many baseNum thresholds have already been reported, so countListener fires once per
     * crossing: with baseNum 100, going from 199 to 200 gives 200/100 = 2 > 1, so show becomes 2
     * and the listener gets 200.
     */
    private var show = 0
    private var textProgressValue = 0
    /**
     * Sweep of the progress arc in degrees, from 360 for a full ring down to 0; the ring animator
     * writes it and onDraw reads it.
     */
    private var ringProgressValue = 360
    private val idolTime = (10 * 1000).toLong()  //圆环10s后消失
    private var stepLength = 1 //连续点击数值累计
    private val baseNum = 100  //跳数基数

    /**
     * Target scale of the next grow animation; it rises by 0.02 per click up to 1.4, and reset
     * sets it back to 1.
     */
    private var scaleFactor = 1F

    private var longPressPeriodTime = 200L       //连点间隔时间
    private var longPressConditionTime = 2 * 1000L    //检测连点条件时间

    //参数
    private var mText: String? = null
    private var mTextColor = 0
    private var mTextSize = 0
    private var mInCircleColor = 0
    private var mRingColor = 0
    private var mRingBackgroundColor = 0
    private var mRingGap = 0
    private var mRingWidth = 0
    private var mRingBackgroundWidth = 0
    private var mTextStylePath: String? = null

    private var bim: Bitmap? = null

    /**
     * Base size in pixels, used for non-exact measuring and as the unscaled size that the grow
     * animation multiplies.
     */
    private var initWidth = 0
    private var initHeight = 0

    private val mpaint: Paint
    private val textPaint: TextPaint
    private val rectF: RectF
    private val bimRectF: RectF
    private val textSizeRect: Rect   //文字尺寸

    private var idolListener: (() -> Unit)? = null
    private var clickListener: ((Int) -> Unit)? = null
    private var countListener: ((Int) -> Unit)? = null
    private var deBounceClickListener: ((Int) -> Unit)? = null
    private var clickScaleAnimation: ScaleAnimation? = null
    private var ringValueAnimator: ValueAnimator? = null

    /**
     * The cast is to a nullable Vibrator, so a missing service gives null and vibrating is then
     * skipped.
     */
    private val vibrator: Vibrator? by lazy {
        val service =
            context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE)
        return@lazy service as Vibrator?
    }

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; the long-press check reads it
     * on the timer thread to decide whether to start repeating.
     */
    private var isPressEvent = false

    init {
        // A software layer lets the shadow layer that onDraw sets on mpaint show around the
        // circles and arc, which hardware rendering ignores on older platform versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ComboButtonView,
            defStyleAttr, 0
        )
        mText = array.getString(R.styleable.ComboButtonView_combo_text)
        mTextColor = array.getColor(
            R.styleable.ComboButtonView_combo_text_color, resources.getColor(R.color.black)
        )
        // Dimensions fall back to fixed defaults converted to pixels: 16sp text, 7dp gap, 10dp
        // ring and track widths, and a 130dp button.
        mTextSize = array.getDimensionPixelSize(
            R.styleable.ComboButtonView_combo_text_size,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics
            ).toInt()
        )

        mInCircleColor =
            array.getColor(
                R.styleable.ComboButtonView_combo_in_circle_color, resources.getColor(R.color.black)
            )
        mRingColor =
            array.getColor(
                R.styleable.ComboButtonView_combo_ring_color, resources.getColor(R.color.black)
            )
        mRingBackgroundColor =
            array.getColor(
                R.styleable.ComboButtonView_combo_ring_background_color, resources.getColor(
                    R.color.black
                )
            )
        mRingGap = array.getDimensionPixelSize(
            R.styleable.ComboButtonView_combo_ring_gap,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 7f, resources.displayMetrics
            ).toInt()
        )
        mRingWidth = array.getDimensionPixelSize(
            R.styleable.ComboButtonView_combo_ring_width,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
            ).toInt()
        )
        mRingBackgroundWidth = array.getDimensionPixelSize(
            R.styleable.ComboButtonView_combo_ring_background_width,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
            ).toInt()
        )
        mTextStylePath = array.getString(R.styleable.ComboButtonView_combo_text_style_path)

        bim = array.getDrawable(R.styleable.ComboButtonView_combo_in_circle_icon)?.toBitmap()

        initWidth = array.getDimensionPixelSize(
            R.styleable.ComboButtonView_combo_btn_width,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 130f, resources.displayMetrics
            ).toInt()
        )
        initHeight = array.getDimensionPixelSize(
            R.styleable.ComboButtonView_combo_btn_height,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 130f, resources.displayMetrics
            ).toInt()
        )
        //回收
        array.recycle()
        mpaint = Paint()
        textPaint = TextPaint()
        rectF = RectF()
        bimRectF = RectF()
        textPaint.textSize = mTextSize.toFloat()
        textSizeRect = Rect()
        // A custom font is loaded from assets only when a path is given; otherwise the paint keeps
        // its default typeface.
        if (!mTextStylePath.isNullOrEmpty())
            textPaint.setTypeface(Typeface.createFromAsset(resources.assets, mTextStylePath))

        // Text bounds are measured here and again in onMeasure; onDraw centres the text with
        // whatever textSizeRect last holds.
        textPaint.getTextBounds(mText ?: "", 0, mText?.length ?: 0, textSizeRect)

    }

    /**
     *  初始化combo
     */
    fun initCombo() {
        // Order matters: the timers must exist before tasks are scheduled, and initAnimation must
        // create ringValueAnimator before startRingValueAnimation can start it.
        initTimer()
        initCheckPressTask()
        initPeriodTimerTask()
        initAnimation()
        startRingValueAnimation() //默认就有动画
    }

    private fun initTimer() {
        checkPressTimer = Timer()
        periodTimer = Timer()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = 0
        var heightSize = 0
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        widthSize = MeasureSpec.getSize(widthMeasureSpec).toInt()
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        heightSize = MeasureSpec.getSize(heightMeasureSpec).toInt()
        // For AT_MOST and UNSPECIFIED the text bounds are refreshed into textSizeRect and the
        // width ends up as initWidth; only EXACTLY keeps the parent's size, and height follows the
        // same rule below.
        if (widthMode != MeasureSpec.EXACTLY) {
            textPaint.textSize = mTextSize.toFloat()
            textPaint.getTextBounds(mText ?: "", 0, mText?.length ?: 0, textSizeRect)
            widthSize = max(widthSize, textSizeRect.width())
            widthSize = initWidth
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            textPaint.textSize = mTextSize.toFloat()
            textPaint.getTextBounds(mText ?: "", 0, mText?.length ?: 0, textSizeRect)
            heightSize = max(heightSize, textSizeRect.height())
            heightSize = initHeight
        }

        setMeasuredDimension(widthSize, heightSize)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = measuredWidth / 2f
        val centerY = measuredHeight / 2f
        // The inner radius leaves room for the gap and the wider ring: a 390px-wide view with a
        // 21px gap and 30px widths gets 195 - 21 - 30 = 144.
        val radius = centerX - mRingGap - max(mRingBackgroundWidth, mRingWidth)
        if (null == bim) {
            mpaint.color = mInCircleColor
            mpaint.style = Paint.Style.FILL
            canvas.drawCircle(centerX, centerY, radius, mpaint)
        } else {
            // The icon is fitted into the view's bounds, inset on each side by the gap plus the
            // ring width, so it stays inside the ring.
            val space = mRingGap + mRingWidth.toFloat()
            bimRectF.set(space, space, measuredWidth - space, measuredHeight - space)
            canvas.drawBitmap(bim!!, null, bimRectF, null)
        }
        // The shadow and anti-alias settings stay on the shared mpaint, so from the second frame
        // onward the inner fill circle is drawn with them too.
        mpaint.setShadowLayer(40F, 0F, 0F, Color.argb(100, 254, 236, 134))
        mpaint.color = mRingBackgroundColor
        mpaint.style = Paint.Style.STROKE
        mpaint.isAntiAlias = true // 去除锯齿
        mpaint.isDither = true //设置图像的抖动
        mpaint.strokeWidth = mRingBackgroundWidth.toFloat()
        // The track circle sits half the wider ring width in from the edge; a 390px view with a
        // 30px width gives a radius of 165.
        canvas.drawCircle(
            centerX, centerY, centerX - max(
                mRingBackgroundWidth, mRingWidth
            ), mpaint
        )

        mpaint.color = mRingColor
        mpaint.style = Paint.Style.STROKE
        mpaint.strokeCap = Paint.Cap.ROUND
        mpaint.isAntiAlias = true // 去除锯齿
        mpaint.isDither = true //设置图像的抖动
        mpaint.strokeWidth = mRingWidth.toFloat()
        // The arc's bounds are inset by the track width, and the sweep starts at 270 degrees, the
        // top of the circle, running clockwise for ringProgressValue degrees.
        rectF.set(
            mRingBackgroundWidth.toFloat(),
            mRingBackgroundWidth.toFloat(),
            measuredWidth - mRingBackgroundWidth.toFloat(),
            measuredHeight - mRingBackgroundWidth.toFloat()
        )
        //绘制不断缩小的圆环进度
        canvas.drawArc(rectF, 270F, ringProgressValue.toFloat(), false, mpaint)
        textPaint.color = mTextColor
        textPaint.textSize = mTextSize.toFloat()
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.isDither = true
        // The measured text width centres the text horizontally; the baseline y is (measuredHeight
        // + textHeight/2)/2 with integer halving, so a 390px view and 40px text give (390 + 20) /
        // 2 = 205.
        canvas.drawText(
            mText ?: "", 0, mText?.length ?: 0,
            (measuredWidth - textSizeRect.width()) / 2f,
            ((measuredHeight + textSizeRect.height() / 2) / 2f),
            textPaint
        )
    }

    private fun initAnimation() {
        /**
         * 圆环动画
         */
        ringValueAnimator = ValueAnimator.ofInt(360, 0)
        ringValueAnimator?.apply {
            removeAllUpdateListeners()
            duration = idolTime
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                ringProgressValue = animatedValue
                invalidate()
                // The final frame yields 0, so this branch runs once per countdown that no click
                // interrupts, because a click cancels and replaces the animator first.
                if (animatedValue <= 0) {
                    idolListener?.invoke()
                    reset()
                    // release() drops every listener and both timers, so after an idle countdown
                    // no listener is told anything and long presses do not repeat until initCombo
                    // and the bind methods are called again.
                    release()
                }
            }
        }
    }

    /**
     * Besides zeroing the counters, it runs one grow animation from the base size to 1.02 times
     * it, because clickScaleAnimation2 adds 0.02 to the freshly reset factor.
     */
    fun reset() {
        count = 0
        show = 0
        scaleFactor = 1F
        clickScaleAnimation2()
    }

    /**
     * stepLength is set to the bound value as well, so bindCount(5) makes the next click reach 10;
     * the threshold check may fire countListener straight away.
     */
    fun bindCount(count: Int) {
        this.count = count
        stepLength = count
        if (this.count / baseNum > show) {
            show = this.count / baseNum
            countListener?.invoke(this.count)
        }
    }

    /**
     * Direct taps and repeated long-press clicks both come here, and both call it on the main
     * thread, which it needs because it touches animators and layout params.
     */
    private fun click() {
        count += stepLength
        // The running countdown is cancelled and replaced by a new full one that callers start, so
        // each click puts off the idle callback.
        ringValueAnimator?.cancel()
        launch(Dispatchers.IO) { vibrator?.vibrate(36L) }
        initAnimation()
        clickScaleAnimation2()
        clickListener?.invoke(count)
        if (this.count / baseNum > show) {
            show = this.count / baseNum
            countListener?.invoke(this.count)
        }
    }

    /**
     * The callback gets the current count and returns false to block a press or to stop repeated
     * clicks.
     */
    fun conditionCallback(conditionCallback: ((Int) -> Boolean)) {
        this.conditionCallback = conditionCallback
    }

    fun bindIdolListener(idolListener: () -> Unit) {
        this.idolListener = idolListener
    }

    fun bindClickListener(clickListener: ((Int) -> Unit)) {
        this.clickListener = clickListener
    }

    fun bindCountListener(countListener: ((Int) -> Unit)) {
        this.countListener = countListener
    }

    fun bindDebounceClickListener(clickListener: ((Int) -> Unit)) {
        this.deBounceClickListener = clickListener
    }

    /**
     * A cancelled Timer cannot take new tasks, so both timers are nulled and only initCombo makes
     * usable ones again.
     */
    fun release() {
        checkPressTimer?.cancel()
        checkPressTimer = null
        periodTimer?.cancel()
        periodTimer = null
        checkPressTask?.cancel()
        checkPressTask = null
        periodTimerTask?.cancel()
        periodTimerTask = null
        clickScaleAnimator?.cancel()
        clickScaleAnimator?.removeAllUpdateListeners()
        clickScaleAnimator = null
        ringValueAnimator?.cancel()
        ringValueAnimator?.removeAllUpdateListeners()
        ringValueAnimator = null

        clickListener = null
        deBounceClickListener = null
        countListener = null
        idolListener = null
        conditionCallback = null
    }

    private fun initCheckPressTask() {
        // Runs on the checkPressTimer thread after longPressConditionTime and starts repeating
        // only if the finger is still down.
        checkPressTask = object : TimerTask() {
            override fun run() {
                if (isPressEvent) {
                    periodTimerEvent()
                }
            }
        }
    }

    /**
     * 启动圆环动画
     */
    private fun startRingValueAnimation() {
        ringValueAnimator?.start()
    }

    private fun checkPressEvent() {
        // A TimerTask that has been scheduled or cancelled cannot be scheduled again, so each
        // press builds a new one.
        initCheckPressTask()
        if (null == checkPressTask) return
        //当按钮压下超过2s时启动连点任务
        checkPressTimer?.schedule(checkPressTask, longPressConditionTime)
    }

    private fun initPeriodTimerTask() {
        periodTimerTask = object : TimerTask() {             //开启定时连点
            override fun run() {
                // The timer thread hands each tick to the main thread with post, where the
                // condition, the click, the ring start and the debounce listener run in that
                // order.
                post(Runnable {
                    conditionCallback?.also {
                        val checked = it.invoke(count)
                        if (!checked) {
                            // Cancelling the task stops all its repeats. The periodTimer stays
                            // usable for the next press.
                            periodTimerTask?.cancel()
                            return@Runnable
                        }
                    }
                    click()
                    startRingValueAnimation()  //定时动画点击
                    deBounceClickListener?.invoke(count)
                })
            }
        }
    }

    private fun periodTimerEvent() {
        initPeriodTimerTask()
        if (null == periodTimerTask) return
        // The first repeat fires at once and then every longPressPeriodTime; with the defaults, a
        // press held for 2 s starts clicking once every 200 ms.
        periodTimer?.schedule(periodTimerTask, 0, longPressPeriodTime)
    }

    private fun clickScaleAnimation(scaleFactor: Float) {
        //缩放
        clickScaleAnimation = ScaleAnimation(
            1f, scaleFactor, 1f, scaleFactor, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        clickScaleAnimation?.apply {
            duration = 200
        }
        startAnimation(clickScaleAnimation)
    }

    private fun clickScaleAnimation2() {
        // The factor grows by 0.02 per call and is capped at 1.4, which about twenty calls from 1
        // reach.
        scaleFactor += 0.02F
        if (scaleFactor >= 1.4F) scaleFactor = 1.4F
        //获取布局对象
        val params = this.layoutParams
        // Each animation starts at 1, so the view snaps to its base size and grows to the current
        // factor; a factor of 1.1 with initWidth 390 ends at a width of 429.
        ValueAnimator.ofFloat(1F, scaleFactor).apply {
            clickScaleAnimator = this
            duration = 200
            removeAllUpdateListeners()
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                //改变控件尺寸，其本质是改变其布局参数
                params.width = (animatedValue * initWidth).toInt()
                params.height = (animatedValue * initHeight).toInt()
                layoutParams = params
            }
            start()
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A refusing condition consumes the press without counting, without setting
                // isPressEvent and without arming the long-press check.
                conditionCallback?.let {
                    val canTouch = it.invoke(count)
                    if (!canTouch) return true
                }
                isPressEvent = true
                click()
                deBounceClickListener?.invoke(count)
                startRingValueAnimation()  //定时动画点击
                ringValueAnimator?.reverse()
                // The one-shot check is armed last, after the first click has already counted.
                checkPressEvent()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPressEvent = false
                // Cancelling both tasks stops a pending long-press check and any repeated clicks;
                // nulling them lets the next press build new ones.
                checkPressTask?.cancel();checkPressTask = null
                periodTimerTask?.cancel();periodTimerTask = null
                startRingValueAnimation()  //定时动画点击
            }
        }
        return true
    }
}
