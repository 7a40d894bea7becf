/*
 * Shows a searchable country list in a dialog fragment, with an alphabet index bar and a row for
 * the device's current location. initView builds the views and asks for location permission,
 * initEvent wires the listeners, and initData loads the full list and the index letters. Search
 * text filters the view model's list into the adapter and turns the current-location row off;
 * clearing the search restores the full list and the mShowCurrentLocation preference. A location
 * fix or the last saved country feeds adapter.updateLocation, and picking a country forwards it to
 * the caller's listener and dismisses the dialog.
 */
package com.fenrivel.android.avatalk.location.ui

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.widget.EmptyView
import com.fenrivel.android.avatalk.base.widget.SearchBarWeb3
import com.fenrivel.android.avatalk.location.AbstractLocation
import com.fenrivel.android.avatalk.location.LocationFactory
import com.fenrivel.android.avatalk.location.R
import com.fenrivel.android.avatalk.location.adapter.Web3CountryListAdapter
import com.fenrivel.android.avatalk.location.base.BaseDialogFragment
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.location.bean.LocationType
import com.fenrivel.android.avatalk.location.callback.LocationCallback
import com.fenrivel.android.avatalk.location.callback.OnIndexPressListener
import com.fenrivel.android.avatalk.location.utils.CountryIconHelper
import com.fenrivel.android.avatalk.location.utils.LocationHttpHelper
import com.fenrivel.android.avatalk.location.utils.LocationResUtils
import com.fenrivel.android.avatalk.location.viewModel.CountryListDialogViewModel
import com.fenrivel.android.avatalk.location.widget.LetterViewWeb3
import pub.devrel.easypermissions.EasyPermissions
import kotlin.math.abs

class Web3CountryListDialog : BaseDialogFragment<Nothing>() {
    /**
     * Coordinates of the last ACTION_DOWN on the list, compared on ACTION_UP to tell a tap from a
     * scroll.
     */
    private var scrollX = 0f
    private var scrollY = 0f
    private var location: AbstractLocation? = null
    private var rootView: RelativeLayout? = null
    private var txtCountry: TextView? = null
    private var txtCancel: TextView? = null
    private var letterView: LetterViewWeb3? = null
    private var countrylist: RecyclerView? = null
    private var emptyContainer: RelativeLayout? = null
    private var mEmptyView: EmptyView? = null
    private var searchBarContainer: FrameLayout? = null
    private var searchBar: SearchBarWeb3? = null
    private val mCountryListDialogViewModel:CountryListDialogViewModel by lazy {
        CountryListDialogViewModel()
    }
    private val mAdapter:Web3CountryListAdapter by lazy {
        Web3CountryListAdapter()
    }
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Preferred visibility of the current-location row; searches force the adapter flag off, and
     * every reset copies this value back.
     */
    private var mShowCurrentLocation: Boolean = true


    override fun resouceId() = R.layout.location_activity_countrylist_web3

    override fun initView() {
        // 初始化定位
        location = LocationFactory.create(LocationType.SYSTEM).apply {
            context?.let {
                init(it, LocationHttpHelper.INSTANCE.onIsEnglishGet?.invoke() ?: true)
            }
        }
        emptyContainer = findViewById(R.id.emptyContainer)
        rootView = findViewById(R.id.rootView)
        txtCountry = findViewById(R.id.txtCountry)
        txtCancel = findViewById(R.id.txtCancel)
        letterView = findViewById(R.id.letterView)
        countrylist = findViewById(R.id.countrylist)
        searchBarContainer = findViewById(R.id.searchBarContainer)
        //初始化搜索栏。
        initSearchBar()

        // 初始化列表。
        countrylist?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // 初始化空view
        mEmptyView = EmptyView(context)
        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        mEmptyView?.layoutParams = layoutParams
        // The empty view starts hidden and is added to emptyContainer only after its centering
        // layout params are set.
        hideEmptyView()
        // 设置当前语言模式
        LocationHttpHelper.INSTANCE.onIsEnglishGet?.invoke()?.let { CountryIconHelper.INSTANCE.init(BaseApp.context, it) }
        mAdapter.imageBaseUrl = LocationHttpHelper.INSTANCE.onImageBaseUrlGet?.invoke()

        emptyContainer?.addView(mEmptyView)

        // 请求定位权限
        location?.requestPermission(this) { granted ->
            if (granted) {
                location?.updateLocation()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // Asks for a location update after every permission result, whatever the grant outcome,
        // after forwarding the result to EasyPermissions.
        location?.updateLocation()
    }

    private fun initSearchBar() {
        if (context != null) {
            // Without a context searchBar stays null, and every later call on it below becomes a
            // no-op.
            searchBar = SearchBarWeb3(context!!)
        }
        searchBar?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        searchBar?.hideCancel()
        searchBar?.setHint(getString(R.string.search_country_hint))
        searchBarContainer?.addView(searchBar)
    }

    private fun dp2px(dp: Float): Float? {
        return context?.resources?.displayMetrics?.let { dp * (it.density) }
    }

    override fun initObserve() {}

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
        // 点击列表（非滑动）时收起键盘
        countrylist?.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollX = event.x
                    scrollY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    if (view.id != 0) {
                        if (abs(scrollX - event.x) <= 5 && abs(scrollY - event.y) <= 5)
                        searchBar?.hideKeyBoard()
                    }
                }
                else -> {
                }
            }
            false
        }
        txtCancel?.setOnClickListener {
            dismiss()
        }
        // 字母选择器
        letterView?.mOnIndexPressListener = (object : OnIndexPressListener {
            override fun onMotionEventEnd() {

            }

            // Scrolls to the adapter position of the first item with the pressed letter, using a
            // fresh RecyclerView.State each time.
            override fun onIndexChange(index: Int, text: String?) {
                if (text != null) {
                    // 在页面数据中心取相应的index

                    mAdapter.getIndexByFirstLetter(text).let {
                        (countrylist?.layoutManager as LinearLayoutManager)
                            .smoothScrollToPosition(countrylist, RecyclerView.State(), it)
                    }
                }
            }
        })
        // 搜索栏文字变化监听
        searchBar?.setOnSearchTextChangeListener(object : SearchBarWeb3.OnSearchTextChangeListener {
            override fun onKeyboardShow(show: Boolean) {
                LogUtils.d("onKeyboardShow= show:$show")
                // Shown keyboard with an empty box blanks the list, shows an empty view with no
                // text and hides the index bar.
                if (show) {
                    // 键盘弹出且搜索文字为空时清空列表。
                    if (searchBar?.getSearchText().isNullOrEmpty()) {
                        mAdapter.clearData()
                        showEmptyView("")
                        hideLetterView()
                    }
                } else {
                    // Hiding the keyboard first restores the row preference; the search branch
                    // below then overrides it with false.
                    mAdapter.showCurrentLocation = mShowCurrentLocation
                    val searchKey = searchBar?.getSearchText()
                    if (searchKey == "") {
                        showAllData()
                        hideEmptyView()
                        showLetterView()
                    } else {
                        letterView?.visibility = View.GONE
                        searchBar?.showCancel()
                        val target = (searchKey ?: "").lowercase()
                        val all =
                            mCountryListDialogViewModel.getAllData()
                        // Because && binds tighter than ||, an entry passes if it is an item whose
                        // country starts with the key, or any current-position entry, or any entry
                        // whose ccCode text contains the raw key. With key "Fr", target is "fr",
                        // so "France" matches by prefix while ccCode is checked against "Fr"
                        // unchanged.
                        val filter = all.filter {
                            (it.itemType == LocationBean.ITEM_TYPE_ITEM && // 国家非空，且国家名以key开头
                                    it.country?.lowercase()?.startsWith(target) == true
                                    || it.itemType == LocationBean.ITEM_TYPE_CURRENT_POSITION || // 编号有任意包含
                                    it.ccCode.toString().contains("$searchKey"))
                        }
                        mAdapter.searchKey = searchKey
                        mAdapter.showCurrentLocation = false
                        mAdapter.setData(filter) // 可能为空列表，就会吧空view放出来。
                        if (filter.isEmpty()) {
                            showEmptyView(searchKey ?: "")
                        } else {
                            hideEmptyView()
                        }
                        hideLetterView()
                    }
                }
            }

            // Fires on every edit; the empty case splits on whether the keyboard is showing,
            // mirroring onKeyboardShow.
            override fun onSearchTextChanged(key: String) {
                if (key.isNullOrEmpty()) {
                    if (searchBar?.isKeyboardShow == true) {
                        mAdapter.clearData()
                        showEmptyView("")
                        hideLetterView()
                        // 只要键盘展示同时内容为空，清空所有界面
                    } else {
                        // Keyboard hidden and text cleared: drops the highlight key, restores the
                        // row preference and shows the full list with the index bar.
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
                    val target = key.lowercase()
                    val all =
                        mCountryListDialogViewModel.getAllData()
                    // Same filter as in onKeyboardShow: case-insensitive prefix on the country
                    // name, current-position entries always kept, case-sensitive substring on
                    // ccCode.
                    val filter = all.filter {
                        (it.itemType == LocationBean.ITEM_TYPE_ITEM && // 国家非空，且国家名以key开头
                                it.country?.lowercase()?.startsWith(target) == true
                                || it.itemType == LocationBean.ITEM_TYPE_CURRENT_POSITION || // 编号有任意包含
                                it.ccCode.toString().contains(key))
                    }
                    mAdapter.searchKey = key
                    mAdapter.showCurrentLocation = false
                    mAdapter.setData(filter) // 可能为空列表，就会吧空view放出来。
                    if (filter.isEmpty()) {
                        showEmptyView(key)
                    } else {
                        hideEmptyView()
                    }
                    hideLetterView()
                }
            }

            // 取消搜索
            override fun onSearchCancel() {
                // Resets the views and reloads the full list; searchKey and showCurrentLocation on
                // the adapter are not changed here.
                letterView?.visibility = View.VISIBLE
                searchBar?.hideCancel()
                searchBar?.hideKeyBoard()
                searchBar?.clearSearch()
                showAllData()
            }
        })
        // 选中回调
        mAdapter.onCountrySelectedListener = {
            onCountrySelectedListener?.invoke(it)
            searchBar?.clearSearch()
            mAdapter.showCurrentLocation = mShowCurrentLocation
            dismiss()
        }
        // 定位回调
        location?.addListener(object : LocationCallback {
            override fun onLocationReceive(
                englishLocation: LocationBean,
                localLocation: LocationBean
            ) {
                // Only the English-language result is shown; localLocation is ignored here.
                mAdapter.updateLocation(englishLocation)
            }
        })
        // 上次的国家为空时延迟更新定位，否则直接展示上次的国家
        val lastCountryCode = LocationHttpHelper.INSTANCE.onLastCountryNameGet?.invoke()
        // A null value does nothing; an empty value schedules taskUpdateLocation after 500 ms; any
        // other value is shown at once as a LocationBean holding just that country.
        if (lastCountryCode != null) {
            if (lastCountryCode.isEmpty()) {
                mHandler.postDelayed(taskUpdateLocation, 500)
            } else {
                mAdapter.updateLocation(
                    LocationBean(country = lastCountryCode)
                )
            }
        }
    }

    override fun initData() {
        // Loads the full list into the adapter and reuses it for the index bar's letters.
        val list = showAllData()
        // 索引数据
        letterView?.sourceDatas = (list.sortedBy {
            it.firstLetter
        }.map {
            it.firstLetter ?: ""
        })
    }

    fun show(manager: FragmentManager, tag: String?, context: FragmentActivity) {
        // Shows only when not already added or visible and the host activity is started or
        // resumed, so the fragment transaction is committed only in those states.
        if (!this.isAdded && !this.isVisible && (context.lifecycle.currentState == Lifecycle.State.STARTED || context.lifecycle.currentState == Lifecycle.State.RESUMED)) {
            super.show(manager, tag)
            // On a first show the view is not built yet and searchBar is null, so this resets only
            // a reused instance.
            searchBar?.clearSearch()
            mAdapter.showCurrentLocation = mShowCurrentLocation
        }
    }

    /**
     * Held as one instance so onDismiss can remove exactly this callback from mHandler.
     */
    private val taskUpdateLocation = Runnable { location?.updateLocation() }

    override fun onDismiss(dialog: DialogInterface) {
        // Drops a pending delayed location update so it does not run after the dialog closes.
        mHandler.removeCallbacks(taskUpdateLocation)
        super.onDismiss(dialog)
    }

    private fun hideLetterView() {
        letterView?.visibility = View.GONE
    }

    private fun showLetterView() {
        letterView?.visibility = View.VISIBLE
    }

    /**
     * An empty or null key shows an empty view with no text; otherwise the key is wrapped in
     * quotes and colored inside the formatted message.
     */
    private fun showEmptyView(searchKey:String?) {
        mEmptyView?.apply {
            if (searchKey.isNullOrEmpty()) {
                setEmptyText("")
            } else {
                // For key "ab", tip is "\"ab\"" (4 chars), and the span covers from its first
                // index in the message to that index plus 4.
                val tip = "\"$searchKey\""
                var string: SpannableString = SpannableString(
                    context.getString(R.string.there_are_no_xxx_results, tip)
                )
                string.setSpan(
                    ForegroundColorSpan(
                        LocationResUtils.getColor(R.color.location_search_result_foreground_color)
                    ),
                    string.indexOf(tip),
                    string.indexOf(tip) + tip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setEmptyText(string)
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
     * Pushes the view model's complete list to the adapter and returns it so initData can build
     * the index from the same data.
     */
    private fun showAllData(): List<LocationBean> {
        // 全部数据
        val all =
            mCountryListDialogViewModel.getAllData()
        mAdapter.setData(all)
        return all
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    // 国家选中回调
    private var onCountrySelectedListener: ((LocationBean) -> Unit)? = null

    fun setOnCountrySelectedListener(listener: (LocationBean) -> Unit) {
        onCountrySelectedListener = listener
    }

    /**
     * Replaces the contents of otherDataList in place; the adapter is not updated here.
     */
    fun setData(data: List<LocationBean>){
        // Replaces the view model's list in place.
        mCountryListDialogViewModel.otherDataList.clear()
        mCountryListDialogViewModel.otherDataList.addAll(data)
    }

    /**
     * Sets both the stored preference and the adapter flag, so the change shows now and survives
     * later resets.
     */
    fun setCurrentLocationShow(show: Boolean) {
        mShowCurrentLocation = show
        mAdapter.showCurrentLocation = mShowCurrentLocation
    }

    companion object {
        const val TAG = "CountryListActivity"
    }
}
