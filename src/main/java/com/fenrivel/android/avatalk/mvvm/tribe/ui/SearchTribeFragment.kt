/*
 * Fragment for searching tribes by name and applying to join them. Search bar text changes either
 * clear the view model's keyword and results or store the keyword and start a search. LiveData
 * observers then update the list, or show a snackbar on failure. The tribe scope view model is
 * shared with the hosting activity, while the search view model belongs to this fragment.
 * setEmptyView reads the stored keyword to pick its message, so the keyword must be set before
 * that call.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.databinding.FragmentSearchTribeLayoutBinding
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.SearchTribeViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchTribeFragment : AvatalkBaseFragment() {
    /**
     * The activity cast scopes this view model to the hosting activity's store, so the activity
     * must be attached when the property is first read.
     */
    private val mTribeScopeViewModel: TribeScopeViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })
    private val mSearchViewModel: SearchTribeViewModel by viewModel()

    private val binding: FragmentSearchTribeLayoutBinding by FragmentViewBinding(FragmentSearchTribeLayoutBinding::class.java, this)

    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun resourceId() = R.layout.fragment_search_tribe_layout

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .titleBarMarginTop(binding.titleSearchBar)
            .init()

        // Gives the layout's data binding direct access to the search view model.
        binding.vm = mSearchViewModel

        binding.titleSearchBar.apply {
            setHint(R.string.tribe_name_search_hint)
            setOnSearchTextChangeListener(onTextChangeListener)
            setCancelVisible(View.GONE)
        }
    }

    /**
     * Built when the fragment is constructed, so it already exists when initView hands it to the
     * search bar.
     */
    var onTextChangeListener: SearchBar.OnSearchTextChangeListener = object : SearchBar.OnSearchTextChangeListener {
        override fun onSearchTextChanged(query: String) {
            //如果为空:清空总数据集合,显示空布局,重置搜索关键词
            if (query?.trim().isNullOrEmpty()) {
                mSearchViewModel.searchKey.set("")
                mSearchViewModel.searchResultData.clear()
                setEmptyView(true)
            } else {
                //更新搜索关键词, 搜索
                mSearchViewModel.searchKey.set(query)
                mSearchViewModel.searchTribe(query?.trim())
            }
        }

        override fun onKeyboardShow(isVisible: Boolean) {

        }

        // Cancel reuses this fragment's back handling, which finishes the activity.
        override fun onSearchCancel() {
            onBackPressed()
        }
    }

    override fun initEvent() {
        binding.back.clickWithTrigger {
            onBackPressed()
        }
    }

    override fun initObserve() {
        super.initObserve()

        mSearchViewModel.onItemClickLiveData.observe(this, Observer {
        })

        // Only a list that is present and empty counts as empty here: a null list makes the
        // comparison false, so the recycler stays visible.
        mSearchViewModel.tribeSearchResultLiveData.observe(this, Observer {
            if (it.isSuccess) {
                //1.更新数据
                mSearchViewModel.updateResultData(it.response?.list)
                //2.更新显示
                setEmptyView(it.response?.list?.isEmpty() == true)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        })

        // The response is matched against each item's gid, and only the first match is updated. If
        // nothing matches, a successful join shows no toast.
        mSearchViewModel.applyJoinLiveData.observe(this, Observer {
            if (it.isSuccess) {
                //加入列表数据状态更新
                val filter =
                    mSearchViewModel.searchResultData.firstOrNull { current -> it.response == current.gid }
                filter?.let { current ->
                    val indexOf = mSearchViewModel.searchResultData.indexOf(current)
                    // The status is set before notifyItemChanged so the rebound row sees the new
                    // value.
                    current.userStatus = 2
                    binding.recycler.adapter?.notifyItemChanged(indexOf)
                    //申请加入成功提示
                    ToastUtil.showSnackShortMessage(
                        binding.root,
                        ResourcesUtils.getString(R.string.tribe_applyed)
                    )
                }
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        })
    }

    /**
     * The keyword is still empty at this point, so the first screen shows the no-keyword tips and
     * the search field takes focus.
     */
    override fun lazyLoadData() {
        setEmptyView(true)
        binding.titleSearchBar.editRequestFocus()
    }


    /**
     * 空布局效果设置
     */
    fun setEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.recycler?.visibility = View.GONE
            binding.emptyView?.visibility = View.VISIBLE
            if (mSearchViewModel.searchKey.get().isNullOrEmpty()) {
                // 无搜索关键词，无数据
                binding.emptyView.setEmptyView(R.drawable.bg_apply_list_empty)
                // Noble users get a different tip string. Either string is parsed as HTML before
                // it is shown.
                val userInfo = UserInfoManager.getInstance().userInfo
                binding.emptyView.setEmptyText(
                    Html.fromHtml(
                        ResourcesUtils.getString(
                            if (userInfo.noble_info?.isNoble() == true) R.string.noble_tribe_search_tips_0
                            else R.string.tribe_search_tips_0
                        )
                    )
                )
                binding.emptyView.emptyTextView?.let {
                    it.setOnClickListener {
                        // Tapping the tip opens feedback only when the login check passes.
                        if (UserInfoManager.getInstance().checkIsLogin(context)) {
                            ChatMainActivity.startFeedback(context, "tribe")
                        }
                    }
                }
            } else {
                //有搜索关键词，无数据
                binding.emptyView.setEmptyView(R.drawable.empty_search_icon)
                // The keyword is wrapped in quotes between the two tip strings. Its position right
                // after the first tip and the opening quote sets the colored range. For example, a
                // 2-character search_tips_1 and the keyword "abc" give the range 4 to 7.
                val string =
                    getString(R.string.search_tips_1) + " \"" + mSearchViewModel.searchKey.get()
                        .toString() + "\" " + getString(R.string.search_tips_2)
                binding.emptyView.setEmptyText(
                    getSpannableString(
                        string,
                        getString(R.string.search_tips_1).length + 2,
                        getString(R.string.search_tips_1).length + 2 + mSearchViewModel.searchKey.get().toString().length
                    )
                )
                // An empty listener replaces the feedback listener that the no-keyword branch may
                // have set, so tapping the no-result message does nothing.
                binding.emptyView.emptyTextView?.let {
                    it.setOnClickListener {

                    }
                }
            }
        } else {
            binding.recycler?.visibility = View.VISIBLE
            binding.emptyView?.visibility = View.GONE
        }
    }


    /**
     * 空布局文本变色处理
     */
    fun getSpannableString(string: String, start: Int, end: Int): SpannableString {
        val ss = SpannableString(string)
        val span = ForegroundColorSpan(ResourcesUtils.getColor(R.color.colorPrimary))
        // setSpan treats end as exclusive, so a range of 4 to 7 colors characters 4, 5 and 6,
        // which is exactly the keyword.
        ss.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return ss
    }


    override fun initData() {

    }

    override fun onBackPressed() {
        // Back closes the whole hosting activity instead of popping this fragment.
        activity?.finish()
    }
}
