/*
 * Provides the search input field: the keyboard's search action submits a keyword, keywords posted
 * elsewhere are written back into the field, and a clear button appears only while there is text.
 * Keywords and the clear signal travel through searchLiveData and resultBackLiveData on a
 * SearchViewModel owned by the host activity. Keyboard open and close events switch the field's
 * focus and background.
 */
package com.fenrivel.android.home.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.FragmentSearchBinding
import com.fenrivel.android.home.search.viewmodel.SearchViewModel
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.getViewModel

class SearchFragment : AvatalkBaseFragment() {
    private val viewBinding by FragmentViewBinding(FragmentSearchBinding::class.java, this)

    // 与宿主 Activity 共享的 ViewModel
    internal val activityViewModel: SearchViewModel by lazy {
        // The activity is the owner here, so this is the instance the activity and its other
        // fragments share, unlike the fragment-scoped SearchViewModel returned by
        // setStateViewModel.
        getKoin().getViewModel(
            ViewModelParameters(SearchViewModel::class, requireActivity(), null, null)
        )
    }

    override fun setStateViewModel(): AvatalkBaseViewModel = getViewModel<SearchViewModel>()

    override fun resourceId() = R.layout.fragment_search

    override fun initView() {

        SoftKeyBoardUtil.SoftKeyboardStateHelper(viewBinding.root,
            object : SoftKeyBoardUtil.SoftKeyboardStateListener {
                override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                    viewBinding.etSearch.requestFocus()
                    viewBinding.etSearch.setBackgroundResource(R.drawable.bg_game_edit_text_focus)
                }

                override fun onSoftKeyboardClosed() {
                    viewBinding.etSearch.clearFocus()
                    viewBinding.etSearch.setBackgroundResource(R.drawable.bg_game_edit_text_default)
                }
            })

        // The 500 ms delay gives the view time to attach before the keyboard is forced open; the
        // open callback above then focuses the field.
        viewBinding.etSearch.postDelayed({ SoftKeyBoardUtil.showSoftKeyBoardByForce() }, 500)
    }

    override fun initEvent() {
        viewBinding.tvCancel.clickWithTrigger {
            requireActivity().finish()
        }
        // Only IME_ACTION_SEARCH is consumed; any other action returns false so default handling
        // still runs.
        viewBinding.etSearch.setOnEditorActionListener { v, actionID, _ ->
            if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                search(v.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        // A keyword posted by search also arrives here, rewriting the same text and moving the
        // cursor to its end.
        activityViewModel.searchLiveData.observe(this) {
            viewBinding.etSearch.setText(it)
            viewBinding.etSearch.setSelection(viewBinding.etSearch.length())
        }
        viewBinding.ivClear.clickWithTrigger {
            viewBinding.etSearch.setText("")
            // Clearing the field posts true on resultBackLiveData so observers of the shared view
            // model can react to the emptied search.
            activityViewModel.resultBackLiveData.postValue(true)
        }
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The icon is visible only when the text is non-null with length above zero; null
                // or empty text hides it.
                viewBinding.ivClear.visibility =
                    if ((s != null) and ((s?.length ?: 0) > 0)) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun search(keyword: String?) {
        // Null or blank input returns early: no text change, no keyboard hide, no post.
        if (keyword.isNullOrBlank()) return
        viewBinding.etSearch.setText(keyword)
        viewBinding.etSearch.setSelection(keyword.length)
        SoftKeyBoardUtil.hideKeyBoard(viewBinding.etSearch)
        // postValue delivers on the main thread later, after which the searchLiveData observer
        // sets the field again.
        activityViewModel.searchLiveData.postValue(keyword)
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
    }
}
