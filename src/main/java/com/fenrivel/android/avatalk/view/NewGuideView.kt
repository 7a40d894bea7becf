/*
 * A tappable guide bubble whose text, background, text color, arrow color and arrow position come
 * from GuidView XML attributes. Whether it shows is decided from the guide preferences: it appears
 * only when the per-user "register" flag is true and nothing has been stored yet under its own
 * key. Tapping it, or calling setViewGone, hides it and by default stores the key so it stays
 * hidden for that user. showGuide re-runs the same check later.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.ImageViewCompat
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.databinding.CommonNewGuideViewBinding
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.jetbrains.anko.textColor

class NewGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var mGuideText: String? = null
        set(value) {
            field = value
            binding.GuidText.text = value
        }
    /**
     * Declared before the init block so that it is already initialized when init assigns
     * mGuideText, whose setter writes into it.
     */
    val binding by ViewGroupViewBinding(CommonNewGuideViewBinding::class.java, LayoutInflater.from(context))

    var mArrowType = -1    //箭头位置  1=左上 2=正上 3=右上 4=左 5=右 6=左下 7=正下 8=右下
    var mSPKey: String? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.common_new_guide_view, this, false)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GuidView)
        mGuideText = ta.getString(R.styleable.GuidView_guidText)
        val background = ta.getDrawable(R.styleable.GuidView_guideBackground)
        val textColor = ta.getColor(R.styleable.GuidView_guidTextColor,-1)
        val arrowColor = ta.getColor(R.styleable.GuidView_arrowColor,-1)

        mSPKey = ta.getString(R.styleable.GuidView_spKey)

        // -1 is the default when the attribute is absent; it matches no branch in initArrowView,
        // so no arrow is switched on.
        mArrowType = ta.getInt(R.styleable.GuidView_arrowType, -1)
        ta.recycle()

        background?.let {
            setGuideBackground(it)
        }

        // -1 is the fallback for a missing color, so the text color and the arrow tint are only
        // overridden when the attribute was given.
        if (textColor != -1){
            setGuideTextColor(textColor)
        }

        if (arrowColor!=-1){
            setGuideArrowColor(arrowColor)
        }

        initView()
    }

    fun initView(){
        mGuideText?.let { binding.GuidText.text = it }
        initArrowView()
        setOnClickListener {
            setViewGone()
        }
        // A view already GONE at this point, for example from its XML visibility, skips the
        // preference check and stays hidden until showGuide is called.
        if (visibility == GONE) return
        mSPKey?.let {
            val comlete = SPUtils.getGuideSP().getBoolean(formatKey("register"), false)
            val has = SPUtils.getGuideSP().getString(formatKey(it)).isNullOrEmpty().not()
            // Example: a true register flag and no stored value give VISIBLE. Once setViewGone has
            // stored the key, has is true and the view stays GONE. With a null mSPKey the
            // visibility is left as it was.
            visibility = if (!has && comlete) VISIBLE else GONE
        }
    }

    fun initArrowView(){
        when(mArrowType) {
            1 ->binding.ArrowLT.visibility = VISIBLE                //左上
            2 ->binding.ArrowCT.visibility = VISIBLE            //正上
            3 ->binding.ArrowRT.visibility = VISIBLE              //右上
            4 ->binding.ArrowL.visibility = VISIBLE             //左
            5 ->binding.ArrowR.visibility = VISIBLE      //右
            6 ->binding.ArrowLB.visibility = VISIBLE         //左下
            7 ->binding.ArrowCB.visibility = VISIBLE    //正下
            8 ->binding.ArrowRB.visibility = VISIBLE   //右下

        }
    }

    @JvmOverloads
    fun setViewGone(writeSP: Boolean = true){
        if (visibility == GONE) return
        mSPKey?.let { if (writeSP){
            // The key itself is stored as the value, and any non-empty string makes later checks
            // treat the guide as seen.
            SPUtils.getGuideSP().put(formatKey(it), it)
        }  }
        visibility = GONE
    }

    fun showGuide(spKey: String?){
        spKey?.let {
            val comlete = SPUtils.getGuideSP().getBoolean(formatKey("register"), false)
            val has = SPUtils.getGuideSP().getString(formatKey(it)).isNullOrEmpty().not()
            visibility = if (!has && comlete) VISIBLE else GONE
        }
    }

    fun showGuide(){
        showGuide(mSPKey)
    }


    fun setGuideText(guide: String?){
        guide?.let { binding.GuidText.text = it }
    }

    fun setGuideBackground(guide: Drawable){
        binding.GuidText.background = guide
    }
    fun setGuideTextColor(guide:Int){
        binding.GuidText.textColor = guide
    }

    fun setGuideArrowColor(color:Int){
        setTint(binding.ArrowLT, color)
        setTint(binding.ArrowLT, color)
        setTint(binding.ArrowCT, color)
        setTint(binding.ArrowRT, color)

        setTint(binding.ArrowL, color)
        setTint(binding.ArrowR, color)

        setTint(binding.ArrowLB, color)
        setTint(binding.ArrowCB, color)
        setTint(binding.ArrowRB, color)

    }

    private fun setTint(image: ImageView, color:Int){
        // 将颜色包装成ColorStateList
        val colorState = ColorStateList.valueOf(color)
        ImageViewCompat.setImageTintList(image, colorState)
    }

    private fun formatKey(key: String): String {
        // Keys are scoped to the current user id, so each account keeps its own seen guides and
        // its own register flag.
        return SPUtils.formatGuideKey(key, UserInfoManager.getInstance().uid)
    }
}
