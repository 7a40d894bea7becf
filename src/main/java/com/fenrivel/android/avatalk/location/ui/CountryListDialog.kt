/*
 * Shows a country picker whose rows come from CountryListDialogViewModel.getAllData() and hands
 * the chosen LocationBean to a caller-supplied listener before dismissing. initView builds the
 * system location source, wires the views and asks for permission; initEvent hooks up search, the
 * letter index and location callbacks; initData loads the full list and the letter index. The
 * search callbacks switch the adapter between the full list and a filtered list, and show or hide
 * the letter index and the empty view to match. The adapter's searchKey and showCurrentLocation
 * flags are shared state that every path sets, and mShowCurrentLocation is what they fall back to.
 */
package com.fenrivel.android.avatalk.location.ui

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.widget.EmptyView
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.location.AbstractLocation
import com.fenrivel.android.avatalk.location.LocationFactory
import com.fenrivel.android.avatalk.location.R
import com.fenrivel.android.avatalk.location.adapter.CountryListAdapter
import com.fenrivel.android.avatalk.location.base.BaseDialogFragment
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.location.bean.LocationType
import com.fenrivel.android.avatalk.location.callback.LocationCallback
import com.fenrivel.android.avatalk.location.callback.OnIndexPressListener
import com.fenrivel.android.avatalk.location.utils.CountryIconHelper
import com.fenrivel.android.avatalk.location.utils.LocationHttpHelper
import com.fenrivel.android.avatalk.location.utils.LocationResUtils
import com.fenrivel.android.avatalk.location.viewModel.CountryListDialogViewModel
import com.fenrivel.android.avatalk.location.widget.LetterView
import pub.devrel.easypermissions.EasyPermissions

/**
 * The base class is typed with Nothing and viewModelClass returns null, so the base supplies no
 * view model; CountryListDialogViewModel is created locally instead.
 */
class CountryListDialog : BaseDialogFragment<Nothing>() {
    private var rootView: RelativeLayout? = null

    private var txtCountry: TextView? = null

    private var letterView: LetterView? = null

    private var countrylist: RecyclerView? = null

    private var txtCancel: TextView? = null

    private var searchBarContainer: FrameLayout? = null

    private var searchBar: SearchBar? = null

    private var emptyContainer: RelativeLayout? = null

    private var mEmptyView: EmptyView? = null

    /**
     * The touch listener records the ACTION_DOWN coordinates here so that ACTION_UP can tell a tap
     * from a drag.
     */
    private var scrollX = 0F
    private var scrollY = 0F

    /**
     * Both are created on first access. mAdapter holds the searchKey and showCurrentLocation flags
     * that the search, cancel, select and show paths all overwrite.
     */
    private val mCountryListDialogViewModel by lazy { CountryListDialogViewModel() }
    private val mAdapter by lazy { CountryListAdapter() }
    /**
     * Called from the adapter's selection callback before the dialog clears its search and
     * dismisses.
     */
    private var onCountrySelectedListener: ((bean: LocationBean) -> Unit)? = null

    fun setOnCountrySelectedListener(listener: (LocationBean) -> Unit) {
        onCountrySelectedListener = listener
    }

    private var location: AbstractLocation? = null
    /**
     * Bound to the main looper, so taskUpdateLocation runs on the UI thread; onDismiss removes any
     * pending post.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    private val taskUpdateLocation = Runnable { location?.updateLocation() }

    /**
     * The caller's preference. Active filters force the adapter flag to false, and this value is
     * written back when the full list returns or a country is picked.
     */
    private var mShowCurrentLocation = true

    override fun resouceId(): Int {
        return R.layout.location_activity_countrylist
    }

    override fun initView() {
        // A new location source is made on each initView. It gets the English flag from the
        // helper, which defaults to true when no getter is registered.
        location = LocationFactory.create(LocationType.SYSTEM)
        context?.let { location?.init(it, LocationHttpHelper.INSTANCE.onIsEnglishGet?.invoke() ?: true) }


        emptyContainer = findViewById(R.id.emptyContainer)

        rootView = findViewById(R.id.rootView)
        txtCountry = findViewById(R.id.txtCountry)
        txtCancel = findViewById(R.id.txtCancel)
        letterView = findViewById(R.id.letterView)
        countrylist = findViewById(R.id.countrylist)
        searchBarContainer = findViewById(R.id.searchBarContainer)
        initLetterView()
        initSearchBar()


        countrylist?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // dp2px returns null when the fragment has no context, and then both rounded backgrounds
        // are skipped. For example, density 2.75 gives 22 px radii.
        dp2px(8f)?.let {
            rootView?.background = DrawableHelper.createDrawable(
                resources.getColor(R.color.location_rootview_bg_color),
                null, null, floatArrayOf(it, it, 0f, 0f)
            )

            txtCountry?.background = DrawableHelper.createDrawable(
                resources.getColor(R.color.white),
                null, null, floatArrayOf(it, it, 0f, 0f)
            )
        }


        // Built in code and centred in emptyContainer. It starts hidden and is shown only by
        // showEmptyView.
        mEmptyView = EmptyView(context)
        var params =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        mEmptyView?.layoutParams = params
        hideEmptyView()
        // The icon helper is initialised only when the English getter exists; otherwise it is left
        // untouched.
        LocationHttpHelper.INSTANCE.onIsEnglishGet?.let {
            CountryIconHelper.INSTANCE.init(
                BaseApp.context,
                it.invoke()
            )
        }

        mAdapter.imageBaseUrl = LocationHttpHelper.INSTANCE.onImageBaseUrlGet?.invoke()

        emptyContainer?.apply {
            mEmptyView?.let { emptyContainer?.addView(it) }
        }

        // The callback refreshes the location only when every requested permission was granted.
        location?.requestPermission(this) { isAllGranted ->
            if (isAllGranted) {
                location?.updateLocation()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions gets the result so its own callbacks run. updateLocation is then called
        // whatever the outcome.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        location?.updateLocation()
    }

    private fun initLetterView() {
        context?.apply {
            letterView?.bitmapSearch =
                BitmapFactory.decodeResource(resources, R.drawable.ic_letter_search)
        }
    }

    private fun initSearchBar() {
        context?.apply {
            searchBar = SearchBar(this)
        }
        searchBar?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        searchBar?.hideCancel()
        searchBar?.setHint(getString(R.string.search_country_hint))
        searchBarContainer?.apply {
            searchBar?.let { addView(it) }
        }
    }

    override fun initEvent() {
        txtCountry?.setOnClickListener {
            searchBar?.hideKeyBoard()
        }

        mEmptyView?.setOnClickListener {
            searchBar?.hideKeyBoard()
        }

        emptyContainer?.setOnClickListener {
            searchBar?.hideKeyBoard()
        }

        // A tap (not a scroll) on the list hides the keyboard
        countrylist?.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                // This is the start point for the tap check on ACTION_UP.
                MotionEvent.ACTION_DOWN -> {
                    scrollX = motionEvent.x
                    scrollY = motionEvent.y
                }
                MotionEvent.ACTION_UP -> {
                    if (view.id != 0) {
                        // A tap means movement of at most 5 px on each axis. For example, down at
                        // (100,200) and up at (103,198) hides the keyboard, while up at (100,230)
                        // counts as a scroll.
                        if (Math.abs(scrollX - motionEvent.x) <= 5 && Math.abs(scrollY - motionEvent.y) <= 5) {
                            searchBar?.hideKeyBoard()
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // delivers item clicks.
            false
        }

        txtCancel?.setOnClickListener {
            dismiss()
        }

        letterView?.mOnIndexPressListener = (object : OnIndexPressListener {
            // A null letter does nothing. Otherwise the adapter maps the letter to a row position
            // and the list smooth-scrolls there.
            override fun onIndexChange(index: Int, text: String?) {

                text?.let {
                    // Scroll so that the first entry with this letter is at the top
                    val position: Int = mAdapter.getIndexByFirstLetter(text)
                    val scroller: LinearSmoothScroller =
                        object : LinearSmoothScroller(context) {
                            override fun getVerticalSnapPreference(): Int {
                                // SNAP_TO_START puts the target row at the top of the list instead
                                // of scrolling the minimum distance to bring it into view.
                                return SNAP_TO_START
                            }
                        }
                    scroller.targetPosition = position
                    countrylist?.layoutManager?.startSmoothScroll(scroller)
                }
            }

            override fun onMotionEventEnd() {
            }
        })

        searchBar?.setOnSearchTextChangeListener(object : SearchBar.OnSearchTextChangeListener {
            // Opening the keyboard with an empty query clears the list and shows a blank empty
            // view, so nothing is listed until the user types. Closing it either restores the full
            // list (empty query) or reapplies the same filter as onSearchTextChanged.
            override fun onKeyboardShow(show: Boolean) {

                LogUtils.d("onKeyboardShow= show:$show")

                if (show) {
                    if (searchBar?.getSearchText().isNullOrEmpty()) {
                        mAdapter.clearData()
                        showEmptyView("")
                        hideLetterView()
                    }
                } else {
                    mAdapter.showCurrentLocation = mShowCurrentLocation
                    val searchText = searchBar?.getSearchText()
                    if (searchText == "") {
                        showAllData()
                        hideEmptyView()
                        showLetterView()
                    } else {
                        letterView?.visibility = View.GONE
                        searchBar?.showCancel()
                        // A row is kept if it is an item row whose country starts with the query
                        // (case-insensitive), if it is a current-position row, or if its ccCode
                        // text contains the query. For example, "ch" keeps item rows "China" and
                        // "Chile" but not "Czechia".
                        val list =
                            mCountryListDialogViewModel.getAllData().filter {
                                (
                                        it.country?.lowercase()
                                            ?.startsWith((searchText ?: "").lowercase()) ?: false
                                                && it.itemType == LocationBean.ITEM_TYPE_ITEM
                                        ) || it.itemType == LocationBean.ITEM_TYPE_CURRENT_POSITION
                                        || it.ccCode.toString().contains("${searchText}")
                            }

                        mAdapter.searchKey = searchText
                        // While a filter is active, the adapter's own current-location display is
                        // switched off. Current-position rows still pass the filter above.
                        mAdapter.showCurrentLocation = false
                        mAdapter.setData(list)

                        if (list.isEmpty()) {
                            showEmptyView(searchText ?: "")
                        } else {
                            hideEmptyView()
                        }
                        hideLetterView()
                    }
                }
            }

            override fun onSearchTextChanged(text: String) {

                val search = text
                // Empty text has two outcomes. If the keyboard is still open, the blank state
                // matches onKeyboardShow. If it is closed, everything resets: letter index, cancel
                // button, adapter flags, full list.
                if (search.isNullOrEmpty()) {

                    if (searchBar?.isKeyboardShow() == true) {
                        mAdapter.clearData()
                        showEmptyView("")
                        hideLetterView()
                    } else {
                        letterView?.visibility = View.VISIBLE
                        searchBar?.hideCancel()
                        mAdapter.searchKey = ""
                        mAdapter.showCurrentLocation = mShowCurrentLocation
                        showAllData()
                        hideEmptyView()
                        showLetterView()
                    }

                } else {
                    letterView?.visibility = View.GONE
                    searchBar?.showCancel()
                    // This is the same predicate as in onKeyboardShow. Here the query cannot be
                    // null, so it is matched without a fallback.
                    val list = mCountryListDialogViewModel.getAllData().filter {
                        (it.country?.lowercase()?.startsWith(search.lowercase()) == true
                                && it.itemType == LocationBean.ITEM_TYPE_ITEM)
                                || it.itemType == LocationBean.ITEM_TYPE_CURRENT_POSITION
                                || it.ccCode.toString().contains(search)
                    }

                    mAdapter.searchKey = search
                    mAdapter.showCurrentLocation = false
                    mAdapter.setData(list)

                    // An empty result shows the quoted query in the empty view. A non-empty result
                    // hides it.
                    if (list.isEmpty()) {
                        showEmptyView(search)
                    } else {
                        hideEmptyView()
                    }
                    hideLetterView()
                }
            }

            // Restores the letter index and the full list, and clears the search text through the
            // search bar.
            override fun onSearchCancel() {
                letterView?.visibility = View.VISIBLE
                searchBar?.hideCancel()
                searchBar?.hideKeyBoard()
                searchBar?.clearSearch()
                showAllData()
            }
        })

        // The selected bean goes to the caller first. The search is then cleared and the adapter
        // flag restored, so the next show starts from the unfiltered state.
        mAdapter.onCountrySelectedListener = {
            onCountrySelectedListener?.invoke(it)
            searchBar?.clearSearch()
            mAdapter.showCurrentLocation = mShowCurrentLocation
            dismiss()
        }

        location?.addListener(object : LocationCallback {
            override fun onLocationReceive(
                englishLocation: LocationBean,
                localLocation: LocationBean
            ) {
                // Only the English variant reaches the adapter.
                mAdapter.updateLocation(englishLocation)
            }
        })

        // A null getter or null result does nothing. An empty name schedules a location refresh
        // after 500 ms. Any other name is shown as the current location at once, without waiting
        // for a fix.
        val locationRes = LocationHttpHelper.INSTANCE.onLastCountryNameGet?.invoke()

        locationRes?.let {
            if (it.isEmpty()) {
                mHandler.postDelayed(taskUpdateLocation, 500)
            } else {
                val address = LocationBean(
                    country = it
                )

                mAdapter.updateLocation(address)
            }
        }
    }

    fun show(manager: FragmentManager, tag: String?, context: FragmentActivity) {
        // The dialog is shown only if it is not already added and the activity is STARTED or
        // RESUMED. This avoids committing a fragment transaction after the state has been saved.
        if (!isAdded && !isVisible) {
            if (context.lifecycle.currentState == Lifecycle.State.STARTED || context.lifecycle
                    .currentState == Lifecycle.State.RESUMED
            ) {
                super.show(manager, tag)
                // Resets the search bar and adapter flag left over from an earlier display of the
                // same instance.
                searchBar?.clearSearch()
                mAdapter.showCurrentLocation = mShowCurrentLocation
            }
        }
    }

    private fun hideLetterView() {
        letterView?.visibility = View.GONE
    }

    private fun showLetterView() {
        letterView?.visibility = View.VISIBLE
    }

    /**
     * An empty key shows blank text. Otherwise the key is wrapped in double quotes, inserted into
     * the string resource, and that quoted part is coloured. For example, "xyz" becomes a
     * 5-character span starting where the quoted text occurs in the formatted string.
     */
    private fun showEmptyView(searchKey: String?) {
        mEmptyView?.apply {
            if (searchKey.isNullOrEmpty()) {
                setEmptyText("")
            } else {
                val searchStr = "\"" + searchKey + "\""
                val content = context.getString(R.string.there_are_no_xxx_results, searchStr)
                val spannableString = SpannableString(content)
                val foregroundColorSpan = ForegroundColorSpan(
                    LocationResUtils.getColor(
                        R.color.location_search_result_foreground_color
                    )
                )
                val index = content.indexOf(searchStr)
                spannableString.setSpan(
                    foregroundColorSpan,
                    index,
                    index + searchStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setEmptyText(spannableString)
            }

            visibility = View.VISIBLE
        }

        emptyContainer?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        mEmptyView?.visibility = View.GONE
        emptyContainer?.visibility = View.GONE
    }

    /**
     * Pushes the complete list into the adapter and returns it, so initData can build the letter
     * index from the same list.
     */
    private fun showAllData(): List<LocationBean> {
        var list = mCountryListDialogViewModel.getAllData()
        mAdapter.setData(list)
        return list
    }

    private fun dp2px(dp: Float): Float? {
        return context?.resources?.displayMetrics?.let {
            it.density * dp
        }
    }

    override fun initData() {
        val list = showAllData()
        // Each row contributes its first letter (null becomes an empty string), sorted. Duplicates
        // are passed on unchanged.
        letterView?.sourceDatas = (list.sortedBy { it.firstLetter }.map { it.firstLetter ?: "" })
    }

    override fun initObserve() = Unit

    override fun viewModelClass(): Nothing? = null

    override fun onDismiss(dialog: DialogInterface) {
        // Drops a pending delayed location refresh so it cannot run after the dialog is gone.
        mHandler.removeCallbacks(taskUpdateLocation)
        super.onDismiss(dialog)
    }

    /**
     * Replaces the view model's otherDataList contents. It does not refresh the adapter itself.
     */
    fun setData(data: List<LocationBean>) {
        mCountryListDialogViewModel?.otherDataList?.clear()
        mCountryListDialogViewModel?.otherDataList?.addAll((data))
    }

    /**
     * Stores the preference and applies it to the adapter at once. Later resets read the stored
     * value.
     */
    fun setCurrentLocationShow(showCurrentLocation: Boolean) {
        mShowCurrentLocation = showCurrentLocation
        mAdapter.showCurrentLocation = mShowCurrentLocation
    }

    companion object {
        /**
         * The tag name given to this dialog.
         */
        const val TAG = "CountryListActivity"
    }
}
