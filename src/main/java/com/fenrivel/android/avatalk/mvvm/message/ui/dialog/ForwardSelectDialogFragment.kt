/*
 * A bottom-sheet dialog lets the user pick a conversation to forward the current chat's selected
 * messages to, either one message at a time or merged into one record. The caller sets
 * conversationList, messageInfoList, mChatInfo and oneByOneForward before showing it. initData
 * fills the main list from conversationList, and typing in the search bar filters that same list
 * by title into a second list, which replaces the first while the bar has focus. A tap in either
 * list goes to selectToForward, which sends the messages through the group or single chat view
 * model. Each view model's forwardResult then either runs the success callback and dismisses, or
 * re-enables tapping and shows the error.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.databinding.DialogfragmentForwardSelectBinding
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ForwardSelectAdapter
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ForwardSelectSearchAdapter
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.GroupChatViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.SingleChatViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.model.MessageInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description: 选择转发对象
 */
class ForwardSelectDialogFragment : AvatalkBaseDialog<Nothing>() {

    override fun resourceId(): Int = R.layout.dialogfragment_forward_select
    override fun viewModelClass() = null
    /**
     * Read once by initData for the main list and again on every search text change as the source
     * to filter.
     */
    var conversationList: MutableList<ConversationInfo>? = null

    private val binding: DialogfragmentForwardSelectBinding by FragmentViewBinding(
        DialogfragmentForwardSelectBinding::class.java,
        this
    )

    private val mListAdapter by lazy { ForwardSelectAdapter() }
    private val mSearchAdapter by lazy { ForwardSelectSearchAdapter() }
    var messageInfoList: List<MessageInfo>? = null           //当前聊天所选中要转发的消息列表
    var mChatInfo: ChatInfo? = null                          //当前聊天对象信息
    /**
     * When true, selectToForward calls forwardMessageOneByOne; when false, it calls
     * forwardMessageMerge with a generated title.
     */
    var oneByOneForward = true                               //是否是一条条转发消息,否则是合并转发

    /**
     * Runs only when either view model reports success, just before the dialog dismisses itself.
     */
    var onForwardSuccessCallback: (() -> Unit)? = null
    private val mSingleChatViewModel: SingleChatViewModel by viewModel()
    private val mGroupChatViewModel: GroupChatViewModel by viewModel()

    override fun initView() {
        binding.searchBar.setHint(ResourcesUtils.getString(R.string.forward_button))
        binding.searchBar.setCancelVisible(View.GONE)
        binding.memberlist.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mListAdapter
        }
        binding.searchlist.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mSearchAdapter
        }
    }

    /**
     * Window attributes are set here rather than in initView because the dialog's window only
     * exists once the dialog has started.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true) //点击外面消失
        val layoutParams = dialog?.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        // The sheet fills the screen height minus 100 dp, leaving a strip above it. For example, a
        // 2400 px screen at density 3.0 gives 2400 - 300 = 2100 px.
        layoutParams?.height = (resources.displayMetrics.heightPixels - resources.displayMetrics.density * 100).toInt()
        layoutParams?.width = resources.displayMetrics.widthPixels
        dialog?.window?.attributes = layoutParams
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
    }


    override fun initEvent() {
        binding.iconfClose.clickWithTrigger {
            dismiss()
        }
        binding.searchBar.setOnSearchTextChangeListener(object : SearchBar.OnSearchTextChangeListener {
            override fun onSearchTextChanged(text: String) {
                if (text == null)
                    return
                mSearchAdapter.searchKey = text
                // A blank key clears the results and hides the empty view; a non-blank key
                // updates it.
                if (text.isBlank()) {
                    mSearchAdapter.setData(null)
                    binding.emptyView.visibility = View.GONE
                } else {
                    val searchData = arrayListOf<ConversationInfo>()
                    conversationList?.forEach {
                        // This is a case-sensitive substring match, and a null title never
                        // matches. For example, the key "Team" matches "Dev Team" but not "team
                        // chat".
                        if (it?.title?.contains(text) == true)
                            searchData.add(it)
                    }
                    mSearchAdapter.setData(searchData)
                    // The key is non-blank on this branch, so an empty result shows the not-exist
                    // text rather than a blank empty view.
                    if (mSearchAdapter.itemCount > 0) {
                        binding.emptyView.visibility = View.GONE
                    } else {
                        showEmptyView(mSearchAdapter.searchKey)
                    }
                }
            }

            override fun onSearchCancel() {
                binding.searchBar.setCancelVisible(View.GONE)
                binding.searchBar.hideKeyBoard()
                binding.searchBar.clearSearch()
                binding.searchBar.clearFocus()
            }

            override fun onKeyboardShow(show: Boolean) {}
        })

        // Focus decides which list is shown. When the bar gains focus with no text, the search
        // adapter is cleared so results from an earlier search do not reappear.
        binding.searchBar.setOnFocusChangeListener { v, hasFocus ->
            LogUtils.d("ContactListFragment setOnFocusChangeListener hasFocus:$hasFocus")
            if (hasFocus) {
                binding.searchBar.setCancelVisible(View.VISIBLE)
                binding.memberlist.visibility = View.GONE
                binding.searchlist.visibility = View.VISIBLE
                if (binding.searchBar.getSearchText().isNullOrEmpty()) {
                    mSearchAdapter.setData(null)
                }
            } else {
                binding.searchBar.setCancelVisible(View.GONE)
                binding.memberlist.visibility = View.VISIBLE
                binding.searchlist.visibility = View.GONE
                binding.searchBar.hideKeyBoard()
            }
        }

        // Both adapters route taps to the same handler, so the repeat-tap guard covers both lists
        // together.
        mListAdapter.onContactClick = {
            selectToForward(it)
        }
        mSearchAdapter.onContactClick = {
            selectToForward(it)
        }
    }

    private var hasClickForward = false

    /**
     * Guards against repeat taps: once set, further taps do nothing until a forward fails, which
     * clears the flag. It stays set if the list is null.
     */
    private fun selectToForward(conversationInfo: ConversationInfo) {
        if (hasClickForward)
            return
        // This is true when the target is the chat the messages came from. The value is passed
        // through to the view model unchanged.
        val isSingleForward = mChatInfo?.id == conversationInfo.id
        hasClickForward = true
        // The view model is chosen by the source chat's type. The target's type travels separately
        // as conversationInfo.isGroup, and a null target id is sent as an empty string.
        if (mChatInfo?.isGroupChat == true) {
            messageInfoList?.let {
                if (oneByOneForward) {
                    mGroupChatViewModel.forwardMessageOneByOne(
                        it,
                        conversationInfo.isGroup,
                        isSingleForward,
                        conversationInfo.id ?: ""
                    )
                } else {
                    // The merge title joins the user's nickname and the source chat name. For
                    // example, "Li" and "Team" give "Li and Team Chat History" from a group chat,
                    // and "Li and Team" from a single chat.
                    val nickname = UserInfoManager.getInstance().userInfo.nickname
                    mGroupChatViewModel.forwardMessageMerge(
                        it,
                        conversationInfo.isGroup,
                        isSingleForward,
                        conversationInfo.id ?: "",
                        "$nickname and ${mChatInfo?.chatName} Chat History"
                    )
                }
            }
        } else {
            messageInfoList?.let {
                if (oneByOneForward) {
                    mSingleChatViewModel.forwardMessageOneByOne(
                        it,
                        conversationInfo.isGroup,
                        isSingleForward,
                        conversationInfo.id ?: ""
                    )
                } else {
                    val nickname = UserInfoManager.getInstance().userInfo.nickname
                    mSingleChatViewModel.forwardMessageMerge(
                        it,
                        conversationInfo.isGroup,
                        isSingleForward,
                        conversationInfo.id ?: "",
                        "$nickname and ${mChatInfo?.chatName}"
                    )
                }
            }
        }
    }


    /**
     * With an empty key the empty view shows blank text, and otherwise it shows the user-not-exist
     * string. In both cases the view is made visible.
     */
    private fun showEmptyView(searchKey: String?) {
        if (searchKey.isNullOrEmpty()) {
            binding.emptyView.setEmptyText("")
        } else {
            binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.user_not_exist))
        }
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * The nulls are dropped so the main list only holds real conversations.
     */
    override fun initData() {
        mListAdapter.setData(conversationList?.filterNotNull() as List<ConversationInfo>)
    }

    override fun initObserve() {
        super.initObserve()
        // Both view models are registered because either one may run the forward, depending on the
        // source chat type.
        addLoadingObserve(mSingleChatViewModel)
        addLoadingObserve(mGroupChatViewModel)

        // On failure, the guard is cleared so the user can tap another or the same conversation
        // again. On success it stays set, because the dialog is closing.
        mSingleChatViewModel.forwardResult.observe(this) {
            if (it.isSuccess) {
                onForwardSuccessCallback?.invoke()
                dismiss()
            } else {
                hasClickForward = false
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }

        // This mirrors the single chat observer, so group-sourced forwards end the same way.
        mGroupChatViewModel.forwardResult.observe(this) {
            if (it.isSuccess) {
                onForwardSuccessCallback?.invoke()
                dismiss()
            } else {
                hasClickForward = false
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }
    }
}
