/*
 * Shows a bottom sheet for picking a group member to mention. It holds a lettered member list with
 * an index bar, and a search list that takes its place while the search bar has focus. The caller
 * supplies memberList and the onContactClick and onAtAllClick callbacks. initData hands the
 * non-null members to the list adapter, and each change to the search text filters the same
 * memberList into the search adapter. Any pick is passed to the matching callback, and then the
 * dialog closes.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.databinding.DialogfragmentAtMemberBinding
import com.fenrivel.android.avatalk.location.callback.OnIndexPressListener
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.AtMemberListAdapter
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.AtMemberSearchAdapter
import com.fenrivel.android.im.uikit.model.GroupMemberInfo

class AtMemberDialogFragment : AvatalkBaseDialog<Nothing>() {

    override fun viewModelClass() = null
    /**
     * Bound through the fragment delegate; every view used below is read from this binding.
     */
    private val binding : DialogfragmentAtMemberBinding by FragmentViewBinding(DialogfragmentAtMemberBinding::class.java,this)


    override fun resourceId(): Int = R.layout.dialogfragment_at_member

    /**
     * Source for both lists; null entries are skipped by initData and by the search filter.
     */
    var memberList: List<GroupMemberInfo?>? = null
    private val mListAdapter by lazy { AtMemberListAdapter() }
    private val mSearchAdapter by lazy { AtMemberSearchAdapter() }
    /**
     * Each RecyclerView gets its own vertical LinearLayoutManager; the letter index handler casts
     * memberlist's manager back to LinearLayoutManager, so it must stay one.
     */
    override fun initView() {
        binding.searchBar.apply {
            setHint(ResourcesUtils.getString(R.string.contact_list_search_hint))
            setCancelVisible(View.GONE)
        }
        binding.memberlist.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mListAdapter
        }
        binding.searchlist.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mSearchAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        // Pins the window to the bottom edge at full screen width, then writes the changed
        // attributes back with setAttributes.
        val attributes = dialog?.window?.attributes
        attributes?.apply {
            gravity = Gravity.BOTTOM
            // The height is the screen height minus 100dp; e.g. a 2400 px screen at density 3
            // gives 2400 - 300 = 2100 px.
            height = (resources.displayMetrics.heightPixels - 100 * resources.displayMetrics.density).toInt()
            width = resources.displayMetrics.widthPixels
        }
        dialog?.window?.setAttributes(attributes)
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
    }


    override fun initEvent() {
        binding.iconfClose.clickWithTrigger {
            dismiss()
        }
        binding.letterView.apply {
            // Touching a letter asks the list adapter for its row for that letter and scrolls that
            // row to the top of the viewport (offset 0), rather than just into view.
            mOnIndexPressListener = object : OnIndexPressListener {
                override fun onIndexChange(index: Int, text: String?) {
                    text?.let {
                        val positionByFirstLetter = mListAdapter.getIndexByFirstLetter(it)
                        val linearLayoutManager = binding.memberlist.layoutManager as LinearLayoutManager
                        linearLayoutManager.scrollToPositionWithOffset(positionByFirstLetter, 0)
                    }

                }

                override fun onMotionEventEnd() {

                }

            }
        }

        binding.searchBar.setOnSearchTextChangeListener(object : SearchBar.OnSearchTextChangeListener {
            override fun onSearchTextChanged(text: String) {
                text?.let {
                    // The key is stored on the search adapter first, because showEmptyView reads
                    // it back from there.
                    mSearchAdapter.searchKey = text
                    val data=ArrayList<GroupMemberInfo>()
                    // Case-sensitive substring match on account, nameCard or remark, where one hit
                    // among the three is enough. An empty text matches every member with any of
                    // these fields non-null, since contains of an empty string is true.
                    memberList?.forEach {
                       if (it != null && (it.account?.contains(text)== true
                          || it.nameCard?.contains(text)  == true
                           || it.remark?.contains(text) == true)){
                           data.add(it)
                       }
                    }
                    mSearchAdapter.setData(data)
                    // A non-empty result hides the empty view; otherwise showEmptyView builds the
                    // no-results message from the current key.
                    if (mSearchAdapter.itemCount > 0) {
                        binding.emptyView.visibility = View.GONE
                    } else {
                        showEmptyView(mSearchAdapter.searchKey)
                    }
                }
            }

            // Hides the cancel button and keyboard, clears the text and drops focus; the focus
            // listener below swaps the lists back when the bar loses focus.
            override fun onSearchCancel() {
                binding.searchBar.apply {
                    setCancelVisible(View.GONE)
                    hideKeyBoard()
                    clearSearch()
                    clearFocus()
                }
            }

            override fun onKeyboardShow(show: Boolean) {
            }
        })

        // Focus decides which list shows. With focus, the search list replaces the member list and
        // the letter bar is hidden. Without it, the reverse happens and the keyboard is hidden.
        binding.searchBar.setOnFocusChangeListener { _, hasFocus ->
            LogUtils.d("ContactListFragment setOnFocusChangeListener hasFocus:${hasFocus}")
            if (hasFocus) {
                binding.searchBar.setCancelVisible(View.VISIBLE)
                binding.memberlist.visibility = View.GONE
                binding.searchlist.visibility = View.VISIBLE

                binding.letterView.visibility = View.GONE
                binding.searchBar.setCancelVisible(View.VISIBLE)
            } else {
                binding.searchBar.setCancelVisible(View.GONE)

                binding.memberlist.visibility = View.VISIBLE
                binding.searchlist.visibility = View.GONE


                binding.letterView.visibility = View.VISIBLE
                binding.searchBar.setCancelVisible(View.GONE)
                binding.searchBar.hideKeyBoard()
            }
        }

        // @All reports the localized "all" label and the fixed marker string as its second
        // argument, then closes.
        mListAdapter.onAtAllClick = {
            onAtAllClick?.invoke(ResourcesUtils.getString(R.string.all),"__kImSDK_MesssageAtALL__")
            dismiss()
        }

        // Picks from either list go to the same onContactClick callback and then dismiss the
        // dialog.
        mListAdapter.onContactClick = {
            onContactClick?.invoke(it)
            dismiss()
        }

        mSearchAdapter.onContactClick = {
            onContactClick?.invoke(it)
            dismiss()
        }
    }

    /**
     * A null or empty key leaves a blank message. Otherwise the key is wrapped in double quotes
     * and placed into the formatted no-results string, and only that quoted part is colored, found
     * with indexOf; e.g. the key ab colors the four characters "ab".
     */
    private fun showEmptyView(searchKey: String?) {
        if (searchKey.isNullOrEmpty()) {
            binding.emptyView.setEmptyText("")
        } else {
            val searchKeyStr = "\"${searchKey}\""
            val noResultsText = ResourcesUtils.getString(com.fenrivel.android.avatalk.location.R.string.there_are_no_xxx_results, searchKeyStr)
            val spannableString = SpannableString(noResultsText)
            val foregroundColorSpan =
                ForegroundColorSpan(ResourcesUtils.getColor(R.color.location_search_result_foreground_color))
            val startIndex = noResultsText.indexOf(searchKeyStr)
            spannableString.setSpan(
                foregroundColorSpan,
                startIndex,
                startIndex + searchKeyStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.emptyView.setEmptyText(spannableString)
        }
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * Set by the caller; if left null, taps still dismiss the dialog but report nothing.
     */
    var onContactClick: ((GroupMemberInfo) -> Unit)? = null
    var onAtAllClick: ((String,String) -> Unit)? = null


    /**
     * Non-null members go to the list adapter together with the letter index view; the search list
     * stays empty until the search text changes.
     */
    override fun initData() {
        mListAdapter.setData(memberList?.filterNotNull() as List<GroupMemberInfo>,binding.letterView)
    }
}
