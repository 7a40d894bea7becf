/*
 * Hosts the emoji input panel: a horizontal tab strip plus a container that shows one child panel
 * at a time. Tab 0 is DefaultFaceFragment, tab 1 is GameFaceFragment, and each tab from 2 on is a
 * CustomFaceFragment for one custom group. A tab click reaches initEvent's listener, which calls
 * switchFragment to hide the previous child and show or add the new one. Custom groups arrive
 * asynchronously from FaceManager in initData and are passed to setTabList. setTabList rebuilds
 * the custom panels and the adapter data, so tab position minus 2 indexes both lists alike. Emoji
 * events from every child are relayed through one forwarding listener to emojiClickListener.
 */
package com.fenrivel.android.im.uikit.component.face.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.fragment.KotlinBaseFragment
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.face.FaceManager
import com.fenrivel.android.im.uikit.component.face.data.Emoji
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroup
import com.fenrivel.android.im.uikit.interfaces.OnEmojiClickListener
import com.fenrivel.android.im.uikit.interfaces.OnMallClickListener
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * showCustomerFace decides whether the game and custom tabs exist; the adapter copies its value
 * when first created, so changing it later does not change the tab count.
 */
class FaceFragment(var showCustomerFace: Boolean = false) : KotlinBaseFragment() {

    /**
     * Fallback child fragment tags, used only when a group has no id; custom tags get the group's
     * offset appended.
     */
    companion object {
        const val TAG_FACE_FRAGMENT = "TAG_FACE_FRAGMENT"
        const val TAG_GAME_FACE_FRAGMENT = "TAG_GAME_FACE_FRAGMENT"
        const val TAG_CUSTOM_FACE_FRAGMENT = "TAG_CUSTOM_FACE_FRAGMENT"
    }

    /**
     * Read on each event by subEmojiClickListener, so it can be reassigned at any time and the
     * change reaches every child panel.
     */
    var emojiClickListener: OnEmojiClickListener? = null
    var mallClickListener: OnMallClickListener? = null

    private var faceGroupList: RecyclerView? = null
    private var mallTabIcon: View? = null
    private var mallTabIconContainer: View? = null
    private var faceGroupLayout: View? = null

    /**
     * Created on first access and kept by this fragment, so it outlives each view; onDestroyView
     * detaches its listener and data.
     */
    private val mAdapter by lazy {
        InputMoreContainerAdapter(showCustomerFace)
    }

    private val mFaceFragment by lazy {
        DefaultFaceFragment()
    }

    private val mGameFaceFragment by lazy {
        GameFaceFragment()
    }

    /**
     * Kept the same length as the adapter's custom groups, because both are filled from the same
     * list in setTabList; tab position p maps to index p - 2.
     */
    private val mCustomFaceFragments = ArrayList<CustomFaceFragment>()
    var mCustomerFaceColumns = 7

    /**
     * The child last requested through switchFragment; it is hidden on the next switch, and
     * setTabList checks whether it is still the default panel.
     */
    private var mCurrentFragment: KotlinBaseFragment? = null

    /*当前选择的列表下标*/
    var mCurrentGroupIndex = 0

    /*是否隐藏发礼物icon*/
    var hideSendGiftIcon = false

    /**
     * 是否隐藏说图下的内容
     */
    var hideFaceBottomBar = false

    override fun resourceId(): Int {
        return R.layout.chat_fragment_input_more_container
    }

    /**
     * mCurrentGroupIndex, hideSendGiftIcon and hideFaceBottomBar are read here only, so they must
     * be set before the view is built to take effect.
     */
    override fun initView() {
        faceGroupList = getView()?.findViewById(R.id.faceGroupList)
        mallTabIcon = getView()?.findViewById(R.id.mall_tab_icon)
        mallTabIconContainer = getView()?.findViewById(R.id.mall_tab_icon_container)
        faceGroupLayout = getView()?.findViewById(R.id.faceGroupLayout)

        faceGroupList?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        faceGroupList?.adapter = mAdapter
        // Lets the remembered tab be highlighted; for a custom tab the highlight only appears once
        // setTabList adds that position.
        mAdapter.selectedIndex = mCurrentGroupIndex

        mallTabIconContainer?.visibility = if (hideSendGiftIcon) View.GONE else View.VISIBLE

        // Custom groups are shown again by setTabList once they are loaded.
        if (showCustomerFace && mCurrentGroupIndex == 1) {
            switchFragment(mGameFaceFragment, TAG_GAME_FACE_FRAGMENT)
        } else {
            switchFragment(mFaceFragment, TAG_FACE_FRAGMENT)
        }
        faceGroupLayout?.visibility = if (hideFaceBottomBar) View.GONE else View.VISIBLE
    }

    override fun showProgressDialog(message: String) {
    }

    override fun dismissProgressDialog() {
    }

    /**
     * Given to every child panel instead of the outer listener, so each event is forwarded to
     * whatever emojiClickListener holds at that moment.
     */
    private val subEmojiClickListener = object : OnEmojiClickListener {
        override fun onEmojiDelete() {
            emojiClickListener?.onEmojiDelete()
        }

        override fun onEmojiClick(emoji: Emoji?) {
            emojiClickListener?.onEmojiClick(emoji)
        }

        override fun onCustomFaceClick(groupIndex: Int, emoji: Emoji?) {
            emojiClickListener?.onCustomFaceClick(groupIndex, emoji)
        }

        override fun onEmojiLongClick(view: View, emoji: Emoji?) {
            emojiClickListener?.onEmojiLongClick(view, emoji)
        }
    }

    /**
     * Runs after the adapter has set its selectedIndex, and records the index so setTabList can
     * restore a custom tab.
     */
    override fun initEvent() {
        mAdapter.onTabSelectListener = { group, index ->
            when (index) {
                0 -> {
                    mFaceFragment.scrollToTop()
                    // The adapter passes a null group for tabs 0 and 1, so these tags are always
                    // the fixed constants.
                    switchFragment(mFaceFragment, group?.id ?: TAG_FACE_FRAGMENT)
                }
                1 -> {
                    mFaceFragment.scrollToTop()
                    switchFragment(mGameFaceFragment, group?.id ?: TAG_GAME_FACE_FRAGMENT)
                }
                else -> {
                    // Only tabs 2 and up land here. For example, tab 3 uses
                    // mCustomFaceFragments[1], and if that group's id is null the tag is
                    // TAG_CUSTOM_FACE_FRAGMENT_1.
                    val customFaceFragment = mCustomFaceFragments[index - 2]
                    customFaceFragment.faceGroup = group
                    switchFragment(
                        customFaceFragment,
                        group?.id ?: TAG_CUSTOM_FACE_FRAGMENT + "_" + (index - 2)
                    )
                }
            }
            mCurrentGroupIndex = index
        }
        mFaceFragment.emojiClickListener = subEmojiClickListener
        mGameFaceFragment.emojiClickListener = subEmojiClickListener
        mallTabIcon?.onClick {
            mallClickListener?.onMallClick()
        }
    }

    override fun initData() {
        FaceManager.getInstance().getCustomEmojiList { emojiGroup ->
            activity?.runOnUiThread {
                setTabList(emojiGroup)
            }
        }
    }

    override fun initObserve() {
    }

    override fun lazyLoadData() {
    }

    /**
     * Batches every change into one transaction. The previous child is hidden rather than removed,
     * so its state and scroll position survive. If the target is not yet added, a fragment already
     * registered under the tag is shown instead, and only when none exists is the target added to
     * faceContainer.
     */
    private fun switchFragment(fragment: KotlinBaseFragment, tag: String) {
        try {
            LogUtils.d("FaceFragment switchFragment tag:$tag")
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            // When the target is already current and added, the transaction stays empty and only
            // the commit runs.
            if (mCurrentFragment != fragment) {
                mCurrentFragment?.let {
                    transaction.hide(it)
                }
                if (fragment.isAdded) {
                    transaction.show(fragment)
                } else {
                    // Finds a fragment the child manager still holds under this tag but this
                    // instance does not know about, so no second copy is added.
                    val f: Fragment? = childFragmentManager.findFragmentByTag(tag)
                    if (f != null) {
                        LogUtils.d("FaceFragment switchFragment 1")
                        transaction.show(f)
                    } else {
                        LogUtils.d("FaceFragment switchFragment 2")
                        transaction.remove(fragment)
                        transaction.add(R.id.faceContainer, fragment, tag)
                    }
                }
            } else {
                if (!fragment.isAdded) {
                    val f: Fragment? = childFragmentManager.findFragmentByTag(tag)
                    if (f != null) {
                        LogUtils.d("FaceFragment switchFragment 3")
                        transaction.show(f)
                    } else {
                        LogUtils.d("FaceFragment switchFragment 4")
                        transaction.remove(fragment)
                        transaction.add(R.id.faceContainer, fragment, tag)
                    }
                }
            }
            mCurrentFragment = fragment
            // Commits even after state has been saved, avoiding IllegalStateException. Such a
            // change can be lost if the state is restored.
            transaction.commitAllowingStateLoss()
        } catch (e: Throwable) {
            // Any failure is logged, and mCurrentFragment keeps its value if the exception happens
            // before it is assigned.
            LogUtils.printStackTrace(e)
        }
    }

    /**
     * A null list gives no custom panels and no custom tabs. Each call makes new panel instances.
     */
    fun setTabList(customFaceList: List<EmojiGroup>?) {
        mCustomFaceFragments.clear()
        customFaceList?.forEach {
            val customFaceFragment = CustomFaceFragment()
            customFaceFragment.emojiClickListener = subEmojiClickListener
            mCustomFaceFragments.add(customFaceFragment)
        }
        mAdapter.setCustomFaceList(customFaceList)
        // Example: a remembered index of 3 gives 1, so with at least two groups the second custom
        // panel is shown. Indices 0 and 1 give negative values and skip the restore.
        val restoreIndex = mCurrentGroupIndex - 2
        // Only while initView's default panel stands in for a selected custom tab.
        if (getView() != null && mCurrentFragment == mFaceFragment && restoreIndex in mCustomFaceFragments.indices) {
            // The view check ignores results that arrive after the view is gone.
            val group = customFaceList?.getOrNull(restoreIndex)
            mCustomFaceFragments[restoreIndex].faceGroup = group
            switchFragment(
                mCustomFaceFragments[restoreIndex],
                group?.id ?: TAG_CUSTOM_FACE_FRAGMENT + "_" + restoreIndex
            )
        }
    }

    /**
     * Drops the panels and the tab callback so that a late click or data load cannot act on a
     * fragment without a view.
     */
    override fun onDestroyView() {
        mCustomFaceFragments.clear()
        mAdapter.onTabSelectListener = null
        mAdapter.setCustomFaceList(null)
        super.onDestroyView()
    }

    /**
     * Builds the tab strip. Position 0 is the default tab, position 1 the game tab, and positions
     * 2 and up are custom groups; without showCustomerFace there is only position 0.
     */
    class InputMoreContainerAdapter(private val showCustomerFace: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var ITEM_FACE = 0
            private set
        val ITEM_GAME_FACE = 1
        val ITEM_CUSTOM_FACE = 2

        private var mEmojiGroup = ArrayList<EmojiGroup>()

        /**
         * Called with the tapped position, and with the group only for custom tabs.
         */
        var onTabSelectListener: ((EmojiGroup?, position: Int) -> Unit)? = null

        var selectedIndex: Int = 0

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_adapter_group_list_item, parent, false)
            )
        }

        /**
         * Each bind redraws the highlight by comparing its position with selectedIndex.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MyViewHolder) {
                when (getItemViewType(position)) {
                    ITEM_FACE -> {
                        holder.setLocalImage(R.drawable.chat_ic_face, position, selectedIndex)
                    }
                    ITEM_GAME_FACE -> {
                        holder.setLocalImage(R.drawable.chat_ic_favorites, position, selectedIndex)
                    }
                    ITEM_CUSTOM_FACE -> {
                        // Position 2 maps to mEmojiGroup[0].
                        mEmojiGroup[position - 2].apply {
                            holder.setGroupIcon(this, position, selectedIndex)
                        }
                    }
                }
                // The listener keeps the position from this bind; because every click calls
                // notifyDataSetChanged, each tab is rebound and gets a fresh position.
                holder.itemView.setOnClickListener {
                    when (getItemViewType(position)) {
                        ITEM_FACE -> {
                            selectedIndex = position
                            onTabSelectListener?.invoke(null, position)
                            // Redraws all tabs so the old highlight is cleared and the new one is
                            // shown.
                            notifyDataSetChanged()
                        }
                        ITEM_GAME_FACE -> {
                            selectedIndex = position
                            onTabSelectListener?.invoke(null, position)
                            notifyDataSetChanged()
                        }
                        ITEM_CUSTOM_FACE -> {
                            selectedIndex = position
                            onTabSelectListener?.invoke(
                                mEmojiGroup[position - 2],
                                position
                            )
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        /**
         * Example: with showCustomerFace and 3 groups, the count is 2 + 3 = 5; without it, the
         * count is always 1, whatever the groups.
         */
        override fun getItemCount(): Int {
            var count = if (showCustomerFace) {
                2
            } else {
                1
            }
            if (showCustomerFace) {
                count += mEmojiGroup.size
            }
            return count
        }

        override fun getItemViewType(position: Int): Int {
            if (showCustomerFace) {
                return when (position) {
                    0 -> ITEM_FACE
                    1 -> ITEM_GAME_FACE
                    else -> ITEM_CUSTOM_FACE
                }
            } else {
                // Without custom faces, every position maps to the default tab.
                return when (position) {
                    0 -> ITEM_FACE
                    else -> ITEM_FACE
                }
            }
        }

        /**
         * A null or empty list clears the held groups.
         */
        fun setCustomFaceList(customFaceList: List<EmojiGroup>?) {
            // Copies the elements into the adapter's own list, so later changes to the caller's
            // list do not alter the tabs until this method is called again.
            mEmojiGroup.clear()
            if (!customFaceList.isNullOrEmpty()) {
                mEmojiGroup.addAll(customFaceList)
            }
            notifyDataSetChanged()
        }

        /**
         * Views are looked up once per holder; a missing id leaves its field null, and every
         * setter then skips it.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tabIcon: ImageView? = itemView.findViewById(R.id.tabIcon)
            var rootView: CardView? = itemView.findViewById(R.id.rootView)
            var selectContainer: View? = itemView.findViewById(R.id.selectContainer)
            var ivCharge: View? = itemView.findViewById(R.id.ivCharge)

            fun setLocalImage(resId: Int, position: Int, selectedIndex: Int) {
                tabIcon?.setImageResource(resId)
                if (position == selectedIndex) {
                    selectContainer?.setBackgroundResource(R.drawable.chat_input_face_bg)
                } else {
                    // Clearing the background matters because holders are recycled; otherwise a
                    // reused holder would keep an earlier highlight.
                    selectContainer?.backgroundDrawable = null
                }
            }

            /**
             * Loads the group's remote icon through GlideUtil and applies the same highlight rule
             * as the local tabs.
             */
            fun setGroupIcon(faceGroup: EmojiGroup, position: Int, selectedIndex: Int) {
                tabIcon?.let {
                    GlideUtil.loadSmallImage(
                        itemView.context,
                        faceGroup.icon_url,
                        imageView = it
                    )
                }
                if (position == selectedIndex) {
                    selectContainer?.setBackgroundResource(R.drawable.chat_input_face_bg)
                } else {
                    selectContainer?.backgroundDrawable = null
                }
                // ivCharge's visibility is set from is_free on every bind, so a recycled holder
                // never keeps the previous group's state.
                ivCharge?.visibility = if (faceGroup.is_free) View.VISIBLE else View.GONE
            }
        }
    }

}
