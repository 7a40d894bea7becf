/*
 * A bottom dialog that offers six fixed avatars in a three-column grid and stores the chosen one
 * in a ViewModel shared with the host activity. When the view is created, the current choice is
 * read from that ViewModel and marked with a check on the matching cell. Tapping a cell writes the
 * item back to the shared ViewModel and closes the dialog. The grid is a vlayout DelegateAdapter
 * wrapping one grid sub-adapter. Window gravity, transparency and animation are set in initView,
 * and onStart applies them again along with a fixed height and full screen width.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.luck.picture.lib.tools.ScreenUtils
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.databinding.DialogRegisterSelectAvatarBinding
import com.fenrivel.android.avatalk.mvvm.login.AvatarItem
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Typed with Nothing and returning null from viewModelClass, so the dialog has no ViewModel of its
 * own and works only through the shared one.
 */
class SelectAvatarDialog : AvatalkBaseDialog<Nothing>() {

    private val binding: DialogRegisterSelectAvatarBinding by FragmentViewBinding(
        DialogRegisterSelectAvatarBinding::class.java,
        this
    )
    /**
     * Scoped to the host activity, so the selection outlives this dialog and is visible to the
     * activity's other screens.
     */
    private val mActivityScopeViewModel: NewRegisterViewModel by sharedViewModel()
    /**
     * Overwritten by every onCreateViewHolder call; it holds only the most recently inflated cell.
     */
    lateinit var mView: View
    lateinit var mAdapter: DelegateAdapter
    /**
     * Compared to list entries by id only, so an equal id marks a cell as checked even if other
     * fields differ.
     */
    var selectedItemInfo: AvatarItem? = null

    /**
     * Grid positions 0–5 map to ids 1–6, and each id is unique, which the check-mark logic relies
     * on.
     */
    private val mAvatarList = arrayListOf(
        AvatarItem(1, "avatar/3d.21.webp", "head/w48/3d.21.webp", R.mipmap.avatar_male_4, R.mipmap.avatar_bg_1, "man"),
        AvatarItem(2, "avatar/38-man.webp", "head/w48/38-man.webp", R.mipmap.avatar_male_1, R.mipmap.avatar_bg_1, "man"),
        AvatarItem(3, "avatar/44-man.webp", "head/w48/44-man.webp", R.mipmap.avatar_male_2, R.mipmap.avatar_bg_2, "man"),
        AvatarItem(4, "avatar/3d.22.webp", "head/w48/3d.22.webp", R.mipmap.avatar_female_4, R.mipmap.avatar_bg_4, "woman"),
        AvatarItem(5, "avatar/47-woman.webp", "head/w48/47-woman.webp", R.mipmap.avatar_female_1, R.mipmap.avatar_bg_2, "woman"),
        AvatarItem(6, "avatar/46-woman.webp", "head/w48/46-woman.webp", R.mipmap.avatar_female_3, R.mipmap.avatar_bg_4, "woman")
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A one-time snapshot taken here: null when nothing was chosen yet, and later LiveData
        // changes are not picked up.
        selectedItemInfo = mActivityScopeViewModel.avatarInfo.value
    }

    override fun resourceId(): Int {
        return R.layout.dialog_register_select_avatar
    }

    override fun initData() {

    }

    override fun initView() {
        // Skipped entirely when the fragment has no context.
        context?.let { context ->
            val layoutManager =
                VirtualLayoutManager(context)
            mAdapter = DelegateAdapter(layoutManager)
            // DelegateAdapter takes its grid layout from this sub-adapter's onCreateLayoutHelper.
            mAdapter.addAdapter(mAvatarAdapter)
            binding.AvatarRecyclerView?.layoutManager = layoutManager
            binding.AvatarRecyclerView?.adapter = mAdapter
        }
        //设置布局属性
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.BottomToTopAnim
        params?.dimAmount = 0.5f
        window?.attributes = params
    }

    override fun initEvent() {
        binding.dialogCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    /**
     * The window exists by onStart, and this runs on every restart, so size and gravity are
     * enforced here. Height is 395dp in pixels, for example 1185px at 3x density, and width is the
     * full display width.
     */
    public override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes

        //设置背景透明
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        lp?.apply {
            gravity = Gravity.BOTTOM
            height = ScreenUtils.dip2px(context, 395f)
            width = resources.displayMetrics.widthPixels
            windowAnimations = com.fenrivel.android.avatalk.location.R.style.BottomToTopAnim
        }
        window?.attributes = lp
    }


    // 头像选择Adapter
    private val mAvatarAdapter: DelegateAdapter.Adapter<AvatarViewHolder> =
        object : DelegateAdapter.Adapter<AvatarViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
                mView = LayoutInflater.from(context).inflate(R.layout.adapter_register_avatar_item, parent, false)
                return AvatarViewHolder(mView)
            }

            override fun getItemCount(): Int {
                // Always six, from the fixed list.
                return mAvatarList.size
            }

            override fun onCreateLayoutHelper(): LayoutHelper {
                // With three columns, the six items form two rows. Cells are 12dp apart, with 15dp
                // margins on the left, right and bottom.
                val gridHelper = GridLayoutHelper(3)
                gridHelper.setGap(DisplayUtils.dp2px(12f))
                gridHelper.setMarginBottom(DisplayUtils.dp2px(15f))
                gridHelper.setMarginLeft(DisplayUtils.dp2px(15f))
                gridHelper.setMarginRight(DisplayUtils.dp2px(15f))
                return gridHelper
            }

            override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
                val itemItem = mAvatarList[position]
                GlideUtil.loadSmallImage(context, itemItem.avatarRes, imageView = holder.mAvatarImg)
                holder.mAvatarBg?.setBackgroundResource(itemItem.avatarBgRes)
                // With a null selection no cell shows the check mark.
                if (selectedItemInfo != null && selectedItemInfo?.id == itemItem.id) {
                    holder.checkedView?.visibility = View.VISIBLE
                } else {
                    holder.checkedView?.visibility = View.GONE
                }
                // Re-set on each bind, so a recycled holder always acts on its current item. The
                // local selectedItemInfo is not updated because the dialog closes right away.
                holder.itemView.setOnClickListener {
                    mActivityScopeViewModel?.updateSelectedInfo(itemItem)
                    dismiss()
                }
            }
        }

    /**
     * The lookups are nullable, so a missing view id leaves that field null and binding skips it.
     */
    class AvatarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mAvatarImg: ImageView? = view.findViewById(R.id.ivAvatar)
        var mAvatarBg: RelativeLayout? = view.findViewById(R.id.rlAvatarBG)
        var checkedView: IconfontTextView? = view.findViewById(R.id.dialog_item_check)
    }
}
