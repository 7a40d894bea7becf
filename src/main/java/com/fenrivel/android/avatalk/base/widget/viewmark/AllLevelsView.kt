/*
 * Groups the wealth, charm and activation marks from one inflated layout and passes each a level
 * plus the shared is_mine_tab flag, so each mark decides its own visibility. A click on a mark
 * calls a nullable lambda that is read at click time. updateSelfVisibility hides the whole row
 * once all three marks hold zero, unless is_mine_tab is set.
 */
package com.fenrivel.android.avatalk.base.widget.viewmark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.base.model.MarkInfo
import com.fenrivel.android.avatalk.widget.R

/**
 * 魅力，财力，活跃度
 */
class AllLevelsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var wealthViewMark: WealthViewMark? = null

    private var charmViewMark: CharmViewMark? = null

    private var activationViewMark: ActivationViewMark? = null

    /**
     * The marks only see this flag when a value is set, so changing it later has no effect on a
     * mark until its next set call.
     */
    var is_mine_tab = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_all_levels, this, true)

        wealthViewMark = findViewById(R.id.wealthViewMark)
        charmViewMark = findViewById(R.id.charmViewMark)
        activationViewMark = findViewById(R.id.activationViewMark)

        context.obtainStyledAttributes(attrs, R.styleable.AllLevelsView).apply {
            is_mine_tab = getBoolean(R.styleable.AllLevelsView_is_mine_tab, false)
            recycle()
        }

        wealthViewMark?.setOnClickListener {
            onWealthViewMarkClickListener?.invoke()
        }
        charmViewMark?.setOnClickListener {
            onCharmViewMarkClickListener?.invoke()
        }
        activationViewMark?.setOnClickListener {
            onActiveViewMarkClickListener?.invoke()
        }

        // These calls run after is_mine_tab is read from the attributes, so the starting zeros
        // already get the right visibility: marks are hidden outside the mine tab and shown inside
        // it.
        setWealthValue(0)
        setCharmValue(0)
        setActivationValue(0)
    }

    fun setWealthValue(value: Int?) {
        wealthViewMark?.setValue(
            value = value ?: 0,
            is_mine_tab = is_mine_tab,
        )
    }

    fun setCharmValue(value: Int?) {
        charmViewMark?.setValue(
            value = value ?: 0,
            is_mine_tab = is_mine_tab,
        )
    }

    fun setActivationValue(value: Int?) {
        activationViewMark?.setValue(
            value = value ?: 0,
            is_mine_tab = is_mine_tab,
        )
    }

    fun updateSelfVisibility() {
        if (!is_mine_tab) {
            val visibility =
                if (wealthViewMark?.currentValue == 0 && charmViewMark?.currentValue == 0 && activationViewMark?.currentValue == 0) GONE
                else VISIBLE
            setVisibility(visibility)
        }
    }

    fun setMarkInfo(mark: MarkInfo?) {
        // A null mark changes nothing. A null level inside the mark is shown as 0 by the setters.
        mark?.let {
            setWealthValue(it.wealth_level)
            setActivationValue(it.active_level)
            setCharmValue(it.charm_level)
        }
    }

    var onWealthViewMarkClickListener: (() -> Unit)? = null

    var onCharmViewMarkClickListener: (() -> Unit)? = null

    var onActiveViewMarkClickListener: (() -> Unit)? = null
}
