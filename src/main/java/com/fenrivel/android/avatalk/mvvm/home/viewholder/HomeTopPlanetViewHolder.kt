/*
 * Backs the top area of a home list. bindData stores the home response, copies its recommend list
 * and restarts mLoopForRecommend on mHandler, schedules the planet rebuild, and refreshes the
 * online-count text. initSphereView converts each SphereInfo through covert2Planet into an
 * id-keyed map and hands its values to homePlanetAdapter. As a LifecycleObserver, pause and
 * destroy clear all pending messages on mHandler, and resume reposts the loop. mHandler,
 * mLoopForRecommend and the view fields are assigned from outside; when mHandler is set,
 * mLoopForRecommend must be set first, because reading an uninitialized lateinit throws.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.base.widget.planet.model.PlanetInfo
import com.fenrivel.android.avatalk.base.widget.planet.view.AvatalkPlanetsView
import com.fenrivel.android.avatalk.model.NewHomeResponse
import com.fenrivel.android.avatalk.model.RecommendInfo
import com.fenrivel.android.avatalk.model.SphereInfo
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.party.RecommendChatRoomModel
import com.fenrivel.android.avatalk.ui.home.adapter.HomePlanetAdapter
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class HomeTopPlanetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleObserver {


    /**
     * Refilled in place from planetInfos on each rebuild and passed to homePlanetAdapter.
     */
    private val planetInfoList: MutableList<PlanetInfo> = ArrayList<PlanetInfo>()
    /**
     * Keyed by PlanetInfo.id, so a later sphere with the same id replaces an earlier one, and a
     * sphere not marked new removes any entry with its id.
     */
    private val planetInfos: ArrayMap<String, PlanetInfo> = ArrayMap<String, PlanetInfo>()

    private val homePlanetAdapter = HomePlanetAdapter()
    private var mHomePlanetModel: NewHomeResponse? = null
    var homeAvatalkPlanetView: AvatalkPlanetsView? = null


    //推荐设置部分
    var index = 0
    var interval = 10
    lateinit var mLoopForRecommend: Runnable
    var mHandler: Handler? = null
    var recommendInfos = arrayListOf<RecommendInfo<*>>()
    var onPlanetTagClickListener: ((planetInfo: PlanetInfo) -> Unit)? = null

    var onRecommendRoomClickListener: ((item: RecommendChatRoomModel) -> Unit)? = null
    var onRecommendUserClickListener: ((item: UserInfo) -> Unit)? = null
    var recommendRoom: RecommendChatRoomModel? = null
    var recommendUser: UserInfo? = null
    var tvPeopleNumber: TextView? = null
    var onlineTotal = 0
    var ivRecommendRoom: ImageView? = null
    var ivRecommendHead: ShapeableImageView? = null
    var recommendGander: LinearLayout? = null
    var recommendUserGander: IconfontTextView? = null
    var recommendUserAge: TextView? = null
    var recommendNameTv: TextView? = null


    fun bindData(
        homePlanetModel: NewHomeResponse?,
        needUpdateCurrentItem: Boolean? = false,
        lifecycleOwner: LifecycleOwner
    ) {
        mHomePlanetModel = homePlanetModel
        homePlanetModel?.apply {
            this@HomeTopPlanetViewHolder.interval = interval
            // Only a non-empty recommend list replaces recommendInfos and restarts the loop; a
            // null or empty list leaves the previous items and any running loop as they were.
            if (recommend != null && recommend.isNotEmpty()) {
                recommendInfos.clear()
                recommendInfos.addAll(recommend)
                // Clearing every queued callback first keeps a second copy of the loop from
                // running beside the old one.
                mHandler?.removeCallbacksAndMessages(null)
                mHandler?.post(mLoopForRecommend)
            }
            // Runs 200 ms later on the planet view's queue and is skipped entirely while
            // homeAvatalkPlanetView is null.
            homeAvatalkPlanetView?.postDelayed({
                initSphereView(homePlanetModel.sphere)
            }, 200)

            // A zero or negative total keeps the previously shown count.
            if (homePlanetModel.online_total > 0) {
                this@HomeTopPlanetViewHolder.onlineTotal = homePlanetModel.online_total
                updateOnlineNumber()
            }

        }

    }


    private fun initSphereView(spheres: List<SphereInfo?>?) {
        // A null or empty list leaves the map, the list and the adapter unchanged.
        if (spheres.isNullOrEmpty()) {
            return
        }
        // Cleared on each rebuild, so only this batch of spheres counts.
        planetInfos.clear()
        for (sphereInfo in spheres) {
            val p = covert2Planet(sphereInfo)
            if (p != null) {
                // covert2Planet returns non-null only for a non-null sphereInfo, so this !! cannot
                // throw.
                if (sphereInfo!!.isNew) {
                    planetInfos.put(p.id, p)
                } else {
                    // Order matters: [A new, A not new] ends without A, while [A not new, A new]
                    // keeps A.
                    planetInfos.remove(p.id)
                }
            }
        }
        // If no entry survives, the adapter keeps showing its previous list.
        if (planetInfos.size > 0) {
            planetInfoList.clear()
            planetInfoList.addAll(ArrayList(planetInfos.values))
            homePlanetAdapter.setPlanetInfos(planetInfoList)
            homePlanetAdapter.notifyDataSetChanged()
        }
    }


    private fun updateOnlineNumber() {
        // With onlineTotal 25, the text is "25 " plus the string, and the span covers indices 0 to
        // 2, colouring only the digits.
        val sAll = onlineTotal.toString() + " " + ResourcesUtils.getString(R.string.str_people_are_here)

        val textBuilder = SpannableString(sAll)
        val span1 =
            ForegroundColorSpan(ResourcesUtils.getColor(R.color.textColorPrimary2))
        if (onlineTotal.toString().length < sAll.length) {
            textBuilder.setSpan(span1, 0, onlineTotal.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvPeopleNumber?.text = textBuilder

    }


    /**
     * 转planet
     */
    private fun covert2Planet(sphereInfo: SphereInfo?): PlanetInfo? {
        if (sphereInfo == null) {
            return null
        }
        val p = PlanetInfo()
        p.type = sphereInfo.type
        // Any other type yields a PlanetInfo with only type set. It is still returned non-null and
        // stored under the default id of PlanetInfo.
        if ("user" == sphereInfo.type) {
            p.name = sphereInfo.nickname
            p.id = sphereInfo.uid
            p.gender = sphereInfo.gender
        } else if ("chatroom" == sphereInfo.type || "hall" == sphereInfo.type) {
            p.name = sphereInfo.name
            p.id = sphereInfo.party_id
        }
        return p
    }

    fun onViewRecycled() {

    }

    fun onViewAttachedToWindow() {

    }


    private fun updateRecommendView() {

    }


    /**
     * With showUser true, the head and gender views show and the room image is GONE. With false,
     * the room image shows, the head goes INVISIBLE and keeps its space, and the gender view is
     * GONE.
     */
    private fun updateRecommendView(showUser: Boolean) {
        if (ivRecommendRoom != null) {
            ivRecommendRoom?.visibility = if (showUser) View.GONE else View.VISIBLE
        }
        if (ivRecommendHead != null) {
            ivRecommendHead?.visibility = if (showUser) View.VISIBLE else View.INVISIBLE
        }
        if (recommendGander != null) {
            recommendGander?.visibility = if (showUser) View.VISIBLE else View.GONE
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onHomePause() {
        // Dropping all queued messages halts the recommendation loop while the owner is paused.
        mHandler?.removeCallbacksAndMessages(null)
        LogUtils.d("HomeTopPlanetViewHolder --> onHomePause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onHomeResume() {
        mHandler?.removeCallbacksAndMessages(null)
        // Clears first so the restart after 600 ms never doubles a loop still queued.
        mHandler?.postDelayed(mLoopForRecommend, 600)
        LogUtils.d("HomeTopPlanetViewHolder --> onHomeResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onHomeDestroy() {
        // Clears the handler so no queued callback runs after the owner is destroyed.
        mHandler?.removeCallbacksAndMessages(null)
        LogUtils.d("HomeTopPlanetViewHolder --> onHomeDestroy")
    }

}
