/*
 * A bar of four tabs (battle, hot, top, game list) plus a search icon, inflated into this
 * ConstraintLayout and animated by a MotionLayout inside it. Callers register a click handler per
 * tab, mark the selected tab with resetChecked followed by one check method, and move the
 * MotionLayout to its start, end or per-tab state. A tab's showStar flag also acts as its selected
 * state: a click on a tab already showing its star is ignored, so callers must keep the check
 * calls in step with their own selection.
 */
package com.fenrivel.android.weco_game.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.weco_game.R
import com.fenrivel.android.weco_game.databinding.ViewWecoGameHomeBarLayoutBinding
import com.fenrivel.android.widget_library.BarTabView

class WecoGameHomeBarView : ConstraintLayout {
    /**
     * Assigned in the three-argument constructor, which the other two delegate to, so it is set
     * before any getter can run.
     */
    private var binding: ViewWecoGameHomeBarLayoutBinding

    fun getBattleBarId(): Int{
        return  getBattleBarView().id
    }

    fun getGameListBarId(): Int{
        return  getGameListBarView().id
    }

    fun getHotBarId(): Int {
        return binding.hotBar.id
    }

    fun getTopBarId(): Int {
        return binding.topBar.id
    }

    fun getHotBarView(): BarTabView {
        return binding.hotBar
    }

    fun getTopBarView(): BarTabView {
        return binding.topBar
    }

    fun getBattleBarView(): BarTabView {
        return binding.battleBar
    }

    fun getGameListBarView(): BarTabView {
        return binding.gameListBar
    }

    fun getBarSearchView(): AppCompatImageView {
        return binding.barSearch
    }

    fun getMotionLayout(): MotionLayout {
        return binding.motionLayout
    }

   /**
    * The handler returns early while this tab already shows its star, so tapping the selected tab
    * does not call onEvent again.
    */
   fun  onBattleBarClick(onEvent:() -> Unit){
        getBattleBarView().clickWithTrigger { if(getBattleBarView().showStar){
            return@clickWithTrigger
        }   ;
            onEvent()
        }
   }

    /**
     * Same guard as the battle tab, keyed on the hot tab's star.
     */
    fun  onHotBatClick(onEvent:() -> Unit){
        getHotBarView().clickWithTrigger { if(getHotBarView().showStar){
            return@clickWithTrigger
        }   ;
            onEvent()
        }
    }

    fun  onTopBatClick(onEvent:() -> Unit){
        getTopBarView().clickWithTrigger {  if(getTopBarView().showStar){
            return@clickWithTrigger
        } ;onEvent() }
    }

    fun  onGameListBarClick(onEvent: () -> Unit){
        getGameListBarView().clickWithTrigger {  if(getGameListBarView().showStar){
            return@clickWithTrigger
            } ;onEvent() }
    }

    /**
     * Clears the star and sets the dim label colour on all four tabs; the check methods do not
     * clear the other tabs, so call this first.
     */
    fun resetChecked(){
        getHotBarView().showStar=false
        getTopBarView().showStar=false
        getHotBarView().tabNameColor = R.color.font_color_addition
        getTopBarView().tabNameColor = R.color.font_color_addition
        getBattleBarView().showStar=false
        getGameListBarView().showStar=false
        getBattleBarView().tabNameColor = R.color.font_color_addition
        getGameListBarView().tabNameColor = R.color.font_color_addition
    }
    /**
     * Marks the hot tab as selected with its star and the title colour, which also makes its click
     * handler ignore further taps.
     */
    fun checkHotBar(){
        getHotBarView().showStar=true
        getHotBarView().tabNameColor = R.color.font_color_title
    }
    fun checkTopBar(){
        getTopBarView().showStar=true
        getTopBarView().tabNameColor = R.color.font_color_title
    }
    fun  checkBattleBar(){
        getBattleBarView().showStar=true
        getBattleBarView().tabNameColor = R.color.font_color_title
    }
    fun  checkGameListBarBar(){
        getGameListBarView().showStar=true
        getGameListBarView().tabNameColor = R.color.font_color_title
    }
    fun toStart(){
        getMotionLayout().transitionToStart()
    }
    fun toEnd(){
        getMotionLayout().transitionToEnd()
    }
    /**
     * toOne to toFour move to the battle, hot, top and game list states, in that order.
     */
    fun toOne(){
        getMotionLayout().transitionToState(R.id.battleBarTab)
    }
    fun toTwo(){
        getMotionLayout().transitionToState(R.id.hotBarTab)
    }
    fun toThree(){
        getMotionLayout().transitionToState(R.id.topBarTab)
    }
    fun toFour(){
        getMotionLayout().transitionToState(R.id.gameListBarTab)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
    /**
     * The shorter constructors pass null attributes and style 0 down to the three-argument
     * constructor.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        // Inflated with this view as parent and attachToRoot true, so the layout's children become
        // children of this ConstraintLayout.
        binding = ViewWecoGameHomeBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
