/*
 * Shows the chat input's extra-function panel as a four-column grid of album, camera, call and
 * chatroom entries, and routes taps to lambdas the caller sets. The hide and lock properties for
 * call and chatroom change the shared itemList in place and then push it to mAdapter. Their
 * setters do nothing until the fragment is added, so initView rebuilds the list and replays all
 * four flags. Activities started with REQUEST_CODE_FILE or REQUEST_CODE_PHOTO send their result
 * back through onActivityResult to mCallback.
 */
package com.fenrivel.android.im.uikit.component.more

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.fragment.KotlinBaseFragment
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.databinding.ChatFragmentAddBinding

class AddInputMoreFragment : KotlinBaseFragment() {

    companion object {
        /**
         * Only these two request codes are handled in onActivityResult; every other result is
         * ignored after it is passed to super.
         */
        const val REQUEST_CODE_FILE = 1011
        const val REQUEST_CODE_PHOTO = 1012
    }

    private var binding: ChatFragmentAddBinding? = null

    /**
     * Each lambda receives the tapped item's current lock flag, so the listener decides what a
     * locked entry does; if the lambda is null, the tap does nothing.
     */
    var onAlbumClick: ((lock: Boolean) -> Unit)? = null
    var onCameraClick: ((lock: Boolean) -> Unit)? = null
    var onCallClick: ((lock: Boolean) -> Unit)? = null
    var onChatroomClick: ((lock: Boolean) -> Unit)? = null

    var mCallback: IUIKitCallBack? = null

    /**
     * Resource ids forwarded to every FrameIconButton on each bind; null keeps the button's
     * default background and text color.
     */
    var setFunPanelItemBackground: Int? = null
    var setFunPanelItemTextColor: Int? = null

    /**
     * The setter stores the value even while the fragment is not added, so initView can apply it
     * later; null is treated like false.
     */
    var hideCall: Boolean? = false
        set(value) {
            field = value
            updateCallVisible()
        }
    var lockCall: Boolean? = false
        set(value) {
            field = value
            updateCallStatus()
        }
    var lockHall: Boolean? = false
        set(value) {
            field = value
            updateHallStatus()
        }
    var hideHall: Boolean? = false
        set(value) {
            field = value
            updateHallVisible()
        }

    private fun updateHallStatus() {
        if (isAdded.not()) {
            return
        }
        // Flips lock on the existing entry in place; while chatroom is hidden there is no entry,
        // and only the stored lockHall value counts when it is re-added.
        val item = itemList.find { it.type == FunctionData.TYPE_CHATROOM }
        item?.lock = lockHall == true
        mAdapter.setList(itemList)
    }

    private fun updateHallVisible() {
        if (isAdded.not()) {
            return
        }
        val item = itemList.find { it.type == FunctionData.TYPE_CHATROOM }
        if (hideHall == true) {
            item?.let { itemList.remove(it) }
        } else if (item == null) {
            // The type constant doubles as the preferred position, capped at the list size: with
            // call hidden the list is album, camera (size 2), so 3.coerceAtMost(2) puts chatroom
            // at index 2, the end.
            itemList.add(FunctionData.TYPE_CHATROOM.coerceAtMost(itemList.size), FunctionData(R.string.iconf_house, ResourcesUtils.getString(R.string.im_chat_room), lockHall == true, FunctionData.TYPE_CHATROOM))
        }
        mAdapter.setList(itemList)
    }

    private fun updateCallStatus() {
        if (isAdded.not()) {
            return
        }
        val item = itemList.find { it.type == FunctionData.TYPE_CALL }
        item?.lock = lockCall == true
        mAdapter.setList(itemList)
    }

    private fun updateCallVisible() {
        if (isAdded.not()) {
            return
        }
        val item = itemList.find { it.type == FunctionData.TYPE_CALL }
        if (hideCall == true) {
            item?.let { itemList.remove(it) }
        } else if (item == null) {
            // Same rule for call: from album, camera, chatroom, 2.coerceAtMost(3) is 2, which
            // restores the album, camera, call, chatroom order.
            itemList.add(FunctionData.TYPE_CALL.coerceAtMost(itemList.size), FunctionData(R.string.iconf_phone, ResourcesUtils.getString(R.string.im_call), lockCall == true, FunctionData.TYPE_CALL))
        }
        mAdapter.setList(itemList)
    }

    var itemList = arrayListOf<FunctionData>()

    override fun lazyLoadData() {
    }

    override fun showProgressDialog(message: String) {
    }

    override fun dismissProgressDialog() {
    }

    override fun resourceId(): Int {
        return R.layout.chat_fragment_add
    }

    override fun initView() {
        view?.let { binding = ChatFragmentAddBinding.bind(it) }
        // The layout manager, decoration and adapter are attached only once, so repeated initView
        // calls do not stack extra 12dp decorations.
        if (binding?.funcionList?.adapter == null) {
            binding?.funcionList?.run {
                layoutManager = GridLayoutManager(context, 4)
                addItemDecoration(MyItemDecoration())
                adapter = mAdapter
            }
        }
        //点击事件放在adapter中处理
        itemList.clear()
        itemList.add(FunctionData(R.string.iconf_photo, ResourcesUtils.getString(R.string.photo_album), false, FunctionData.TYPE_ALBUM))
        itemList.add(FunctionData(R.string.iconf_camera, ResourcesUtils.getString(R.string.shoot), false, FunctionData.TYPE_CAMERA))
        itemList.add(FunctionData(R.string.iconf_phone, ResourcesUtils.getString(R.string.im_call), false, FunctionData.TYPE_CALL))
        itemList.add(FunctionData(R.string.iconf_house, ResourcesUtils.getString(R.string.im_chat_room), false, FunctionData.TYPE_CHATROOM))
        mAdapter.setList(itemList)
        // Status runs before visibility, so lock is set while both entries are still present and
        // hidden ones are removed afterwards; an entry that is re-added later takes its lock
        // straight from lockCall or lockHall.
        updateCallStatus()
        updateCallVisible()
        updateHallStatus()
        updateHallVisible()
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun initObserve() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE_FILE && requestCode != REQUEST_CODE_PHOTO) {
            return
        }
        when (resultCode) {
            Activity.RESULT_OK -> {
                // If data is null or carries no uri, onSuccess receives null; any other result
                // code, such as a cancel, sends nothing.
                val uri = data?.data
                mCallback?.onSuccess(uri)
            }

        }
    }

    class MyItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the top gap is set: 12dp above every cell, including the first row.
            outRect.top = DisplayUtils.dp2px(12f)
        }
    }

    /**
     * lock is mutable so the update methods can change an entry without replacing it; type picks
     * the click lambda and, on re-insert, the position.
     */
    data class FunctionData(val iconfont: Int, val label: String, var lock: Boolean = false, val type: Int) {
        companion object {
            const val TYPE_ALBUM = 0
            const val TYPE_CAMERA = 1
            const val TYPE_CALL = 2
            const val TYPE_CHATROOM = 3
        }
    }

    private val mAdapter = object : BaseQuickAdapter<FunctionData, BaseViewHolder>(R.layout.weco_input_more_item) {
        override fun convert(holder: BaseViewHolder, item: FunctionData) {
            // The listener reads item.lock at tap time from the same object that the status
            // methods mutate, so it sees later lock changes.
            holder.itemView.setOnClickListener {
                when (item.type) {
                    FunctionData.TYPE_ALBUM -> {
                        onAlbumClick?.invoke(item.lock)
                    }
                    FunctionData.TYPE_CAMERA -> {
                        onCameraClick?.invoke(item.lock)
                    }
                    FunctionData.TYPE_CALL -> {
                        onCallClick?.invoke(item.lock)
                    }
                    FunctionData.TYPE_CHATROOM -> {
                        onChatroomClick?.invoke(item.lock)
                    }
                }
            }
            holder.getView<FrameIconButton>(R.id.frameIconButton).apply {
                setIconfont(item.iconfont)
                setText(item.label)
                lock = item.lock
                // Both values are re-applied on every bind, so changing them on the fragment takes
                // effect at the next setList.
                setFunPanelItemBackground = this@AddInputMoreFragment.setFunPanelItemBackground
                setFunPanelItemTextColor = this@AddInputMoreFragment.setFunPanelItemTextColor
            }

        }
    }

}
