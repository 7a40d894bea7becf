/*
 * Searches chat-room halls as the user types, shows recent room and keyword history while the box
 * is empty, and opens a hall when a result or history row is tapped. The search bar listener only
 * stores the trimmed text in searchText. A java.util.Timer started in onResume polls that text
 * every 1500 ms on its own thread and calls HallViewModel.httpSearchHall when the text differs
 * from lastSearchStr, so keystrokes between ticks cause at most one request. Results come back
 * through searchHallLiveDataModel, refill searchRoomList and the result adapter, and
 * updateWidgetVisibleState then chooses whether history, results or the empty view is shown.
 */
package com.fenrivel.android.avatalk.ui.chatroom

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.databinding.ActivityChatroomSearchBinding
import com.fenrivel.android.avatalk.model.RoomHistoryModel
import com.fenrivel.android.avatalk.model.SearchKeyHistoryModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallViewModel
import com.fenrivel.android.avatalk.ui.chatroom.adapter.RoomHistoryAdapter
import com.fenrivel.android.avatalk.ui.chatroom.adapter.SearchKeyAdapter
import com.fenrivel.android.avatalk.utils.SearchCacheUtils
import com.fenrivel.android.avatalk.utils.StatusBarUtil
import com.fenrivel.android.avatalk.view.AvatarFrameView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Passes Nothing as the base type argument and returns null from viewModelClass, so its view model
 * comes from Koin through hallViewModel instead.
 */
class ChatRoomHallSearchActivity : AvatalkBaseActivity<Nothing>() {
    private val binding by ActivityViewBinding(ActivityChatroomSearchBinding::class.java, this)

    /**
     * Resolved on first use; initObserve and search both go through this instance.
     */
    private val hallViewModel: HallViewModel by lazy { getViewModel() }

    override fun resourceId(): Int = R.layout.activity_chatroom_search

    /**
     * 用于进到搜索页面后记录输入过的派对ID
     */
    private var mRoomHistoryData = ObservableArrayList<RoomHistoryModel>()
    private var mRoomHistoryAdapter: RoomHistoryAdapter? = null

    /**
     * 用于进到搜索页面后记录输入过的关键字
     */
    private var mSearchKeyHistoryData = arrayListOf<SearchKeyHistoryModel>()
    /**
     * Replaced with the list returned by SearchCacheUtils on each result click and cleared by the
     * delete icon; updateWidgetVisibleState reads whether it is empty to decide if the keyword
     * group shows.
     */
    private var mSearchKeyAdapter: SearchKeyAdapter? = null


    /**
     * 搜索结果列表
     */
    private var searchRoomList: MutableList<HallBasicInfoModel> = mutableListOf()

    /**
     * Renders searchRoomList and reads searchText to highlight the match in each row.
     */
    private var chatRoomSearchAdapter: ChatRoomListAdapter? = null

    /**
     * Written on the main thread by the search bar listener and read by MyTimerTask on the timer
     * thread, hence volatile; holds the trimmed input, or null before the first change.
     */
    @Volatile
    private var searchText: String? = null


    override fun initView() {
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleSearchBar)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.black)
            .init()
        StatusBarUtil.setLightMode(this)
        initSearchBar()
        initCacheChatRoomAdapter()
        initSearchKeywordAdapter()
        initChatRoomAdapter()
        // Clears keyword history both in memory and in the cache, then recomputes visibility so
        // the history area hides if room history is empty too.
        binding.iconDelete.clickWithTrigger {
            mSearchKeyHistoryData?.also {
                it.clear()
                mSearchKeyAdapter?.notifyDataChanged()
            }
            SearchCacheUtils.clearSearchKeyCache()

            updateWidgetVisibleState()
        }
        // Runs after both history lists are loaded by the init calls above, so the history area
        // starts in a state that matches the cached data.
        updateWidgetVisibleState()

        binding.titleSearchBar.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Losing focus hides the soft keyboard; gaining focus does nothing here.
                binding.titleSearchBar.hideKeyBoard()
            }
        }
    }

    /**
     * Restarts polling and reloads room history from the cache on every resume by clearing and
     * refilling mRoomHistoryData in place before notifying its adapter.
     */
    override fun onResume() {
        super.onResume()
        startTimer()
        // 更新数据
        mRoomHistoryData.clear()
        mRoomHistoryData.addAll(SearchCacheUtils.getRoomFormatList())
        mRoomHistoryAdapter?.notifyDataSetChanged()
        binding.titleSearchBar.postDelayed({
            binding.titleSearchBar.editRequestFocus()
        }, 500)
    }

    override fun intentData() {

    }

    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun onPause() {
        super.onPause()
        // Stops polling while the page is in the background; because stopTimer resets isStarted,
        // the next onResume builds a new Timer.
        stopTimer()
    }

    private fun initSearchBar() {
        binding.titleSearchBar.setHint(R.string.hint_search_room_name_or_id)
        binding.titleSearchBar.setOnSearchTextChangeListener(object : SearchBar.OnSearchTextChangeListener {
            override fun onSearchTextChanged(text: String) {
                // Only stores the text; the request is sent later by MyTimerTask. An empty query
                // clears the results right away instead of waiting for the next tick.
                searchText = text?.trim()
                if (TextUtils.isEmpty(searchText)) {
                    searchRoomList.clear()
                    chatRoomSearchAdapter?.notifyDataSetChanged()
                }
                updateWidgetVisibleState()
            }

            override fun onSearchCancel() {
                // Cancel closes the page.
                onBackPressed()
            }

            override fun onKeyboardShow(show: Boolean) {
            }
        })
    }

    /**
     * 搜索列表
     */
    private fun initChatRoomAdapter() {
        chatRoomSearchAdapter = ChatRoomListAdapter()
        chatRoomSearchAdapter?.setOnItemClickListener { adapter, view, position ->
            val searchKeyHistoryModels = SearchCacheUtils.saveSearchKey(searchText)
            mSearchKeyHistoryData = searchKeyHistoryModels
            mSearchKeyAdapter?.notifyData(searchKeyHistoryModels)
            (adapter.getItem(position) as HallBasicInfoModel?)?.also {
                // Rows with an empty hid or that are not halls are ignored once the keyword is
                // saved.
                if (!TextUtils.isEmpty(it.hid) && it.searchIsHall) {
                    HallJoinManager.instance.intoHall( mActivity, it.hid, "home搜索" )
                }

            }
        }
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recycler.layoutManager = manager
        binding.recycler.adapter = chatRoomSearchAdapter
    }

    /**
     * 搜索key
     */
    private fun initSearchKeywordAdapter() {
        SearchCacheUtils.getSearchKey()?.also {
            // A null cache keeps the empty list created at declaration; otherwise the cached value
            // is cast to ArrayList.
            mSearchKeyHistoryData = it as ArrayList<SearchKeyHistoryModel>
        }
        // Tapping a keyword writes its text into the search bar; only clicks on a TextView are
        // handled.
        mSearchKeyAdapter = SearchKeyAdapter(mSearchKeyHistoryData) { v ->
            if (v is TextView) {
                binding.titleSearchBar.setSearchText(v.text.toString())
            }
        }
        binding.searchKeyListView.adapter = mSearchKeyAdapter
    }

    /**
     * 历史房间列表
     */
    private fun initCacheChatRoomAdapter() {
        // Reassigns the field to the cached list before the adapter is built; later reloads in
        // onResume clear and refill this object rather than reassigning it.
        mRoomHistoryData = SearchCacheUtils.getRoomFormatList()
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.roomListView.layoutManager = manager
        mRoomHistoryAdapter = RoomHistoryAdapter(
            mRoomHistoryData,
            object : AvatalkBaseAdapter.OnItemClickListener<RoomHistoryModel> {
                override fun onItemClick(bean: RoomHistoryModel) {

                    // Non-hall entries are ignored; partyID is passed as the hall id.
                    if (bean.isHall) {
                        HallJoinManager.instance.intoHall( mActivity, bean.partyID, "home搜索" )
                    }


                }

            }
        )
        binding.roomListView.adapter = mRoomHistoryAdapter
    }

    /**
     * With an empty query the result list and empty view are hidden and the history area shows
     * whichever of its two groups has data; for example, rooms present but no keywords shows
     * roomGroup and hides searchKeyGroup. When both are empty only searchHistory is hidden, and
     * the group views keep their last visibility.
     */
    private fun updateWidgetVisibleState() {
        if (TextUtils.isEmpty(searchText)) {
            binding.recycler.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            if (mRoomHistoryData.isNotEmpty() && mSearchKeyHistoryData.isNotEmpty()) {
                binding.searchHistory.visibility = View.VISIBLE
                binding.searchKeyGroup.visibility = View.VISIBLE
                binding.roomGroup.visibility = View.VISIBLE
            } else if (mRoomHistoryData.isEmpty() && mSearchKeyHistoryData.isEmpty()) {
                binding.searchHistory.visibility = View.GONE
            } else {
                if (mRoomHistoryData.isNotEmpty()) {
                    binding.searchHistory.visibility = View.VISIBLE
                    binding.searchKeyGroup.visibility = View.GONE
                    binding.roomGroup.visibility = View.VISIBLE
                }
                if (mSearchKeyHistoryData.isNotEmpty()) {
                    binding.searchHistory.visibility = View.VISIBLE
                    binding.searchKeyGroup.visibility = View.VISIBLE
                    binding.roomGroup.visibility = View.GONE
                }
            }

        } else {
            // With a query, history hides and either the result list or the empty view shows.
            binding.searchHistory.visibility = View.GONE

            if (searchRoomList.isNotEmpty()) {
                binding.recycler.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            } else {
                binding.recycler.visibility = View.GONE
                // The empty view text uses lastSearchStr, the last string the timer handled, not
                // the live searchText; while lastSearchStr is null the empty view keeps its
                // current visibility, and an empty lastSearchStr hides it.
                lastSearchStr?.let {
                    if (it.isNotEmpty()) {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.emptyView.setEmptyText(
                            if (lastSearchStr != null)
                                getSearchRoomEmptyTips(it)
                            else null
                        )
                    } else {
                        binding.emptyView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Builds the no-result message around the query in quotes: for query abc, tips1 ends with a
     * space and a quote, so the span covers indices tips1.length to tips1.length + 3, exactly the
     * abc. The message is returned as a String through toString.
     */
    private fun getSearchRoomEmptyTips(searchStr: String): String {
        var tips1 = "${getString(R.string.search_tips_1)} \""
        var tips2 = "\" ${getString(R.string.search_tips_2)}"
        return getSpannableString("$tips1$searchStr$tips2", tips1.length, tips1.length + searchStr.length).toString()
    }

    override fun initObserve() {
        super.initObserve()
        // Every response clears searchRoomList first, so a failed or empty response leaves no rows
        // and lets updateWidgetVisibleState show the empty view.
        hallViewModel.searchHallLiveDataModel.observe(this) {
            searchRoomList.clear()
            if (it.isSuccess) {
                it.response?.list?.also {list ->
                    if (list.isNotEmpty()) {
                        searchRoomList.addAll(list)
                    }
                }
            }
            chatRoomSearchAdapter?.setList(searchRoomList)
            updateWidgetVisibleState()
        }
    }

    private fun search(keyword: String) {
        // Called from MyTimerTask on the timer thread, not on the main thread.
        hallViewModel.httpSearchHall(keyword)
    }

    override fun viewModelClass(): Nothing? = null


    /**
     * 获取textView显示的字符串并进行关键字的变色处理
     * @param text          Textview要显示的文本
     * @param start         需要变色的文字的起始位置
     * @param end           需要变色的结束位置
     * */
    fun getSpannableString(
        text: String,
        start: Int,
        end: Int
    ): SpannableString {
        // start and end are character indices with end exclusive; setSpan throws if they fall
        // outside 0..text.length or if start exceeds end. SPAN_INCLUSIVE_INCLUSIVE also colours
        // text later inserted at either edge.
        val span = SpannableString(text)
        //设置字体颜色
        span.setSpan(
            ForegroundColorSpan(ResourcesUtils.getColor(R.color.colorPrimary)),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return span
    }


    /**
     * 聊天室搜索列表适配器
     */
    inner class ChatRoomListAdapter : BaseQuickAdapter<HallBasicInfoModel, BaseViewHolder>(
        R.layout.item_chatroom_hall_search, null
    ) {
        /**
         * Halls show their cover, or a default drawable when cover is empty; non-hall rows hide
         * both the cover and the avatar frame.
         */
        override fun convert(holder: BaseViewHolder, hallBasicInfoModel: HallBasicInfoModel) {

            val ivHallConver = holder.getView<ShapeableImageView>(R.id.iv_hall_conver)
            val ivPartyHead = holder.getView<AvatarFrameView>(R.id.iv_party_head)
            if (hallBasicInfoModel.searchIsHall) {
                ivHallConver.visibility = View.VISIBLE
                ivPartyHead.visibility = View.GONE
                if (TextUtils.isEmpty(hallBasicInfoModel.cover)) {
                    GlideUtil.loadSmallImage(context, R.drawable.rank_room_default_icon, imageView = ivHallConver)
                } else {
                    GlideUtil.loadSmallImage(context, hallBasicInfoModel.cover, imageView = ivHallConver)
                }
            } else {
                ivHallConver.visibility = View.GONE
                ivPartyHead.visibility = View.GONE
            }
            val roomName = hallBasicInfoModel.name ?: ""
            // The id line is the room_id string followed by no, so a query that matches the number
            // is highlighted inside this combined text.
            val roomId = ResourcesUtils.getStr(R.string.room_id) + hallBasicInfoModel.no
            // Highlights only the first occurrence, matched case-sensitively: the name Moon Party
            // with query Party gives indexOf 5 and a span from 5 to 10. contains is checked first,
            // so indexOf is never -1 here.
            searchText?.also { search ->
                //标记关键字
                if (!TextUtils.isEmpty(roomName)) {
                    if (roomName.contains(search)) {
                        holder.setText(
                            R.id.tv_room_name,
                            getSpannableString(
                                roomName,
                                roomName.indexOf(search),
                                roomName.indexOf(search) + search.length
                            )
                        )
                    } else {
                        holder.setText(R.id.tv_room_name, roomName)
                    }
                } else {
                    holder.setText(R.id.tv_room_name, roomName)
                }
                if (!TextUtils.isEmpty(roomId)) {
                    if (roomId.contains(search)) {
                        holder.setText(
                            R.id.tv_room_id,
                            getSpannableString(
                                roomId,
                                roomId.indexOf(search),
                                roomId.indexOf(search) + search.length
                            )
                        )
                    } else {
                        holder.setText(R.id.tv_room_id, roomId)
                    }
                }
            }
            // The member count is shown as a plain number.
            val memCnt = hallBasicInfoModel.mem_cnt
            val roomNumText = memCnt.toString()
            holder.setText(R.id.tv_room_num, roomNumText)
        }
    }

    companion object {
        fun navToCreateChatRoomPage(context: Context?) {
            // A null context does nothing; otherwise this search page is started with the given
            // context.
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, ChatRoomHallSearchActivity::class.java))
        }
    }

    /**
     * Last text MyTimerTask acted on; written on the timer thread and read on the main thread by
     * updateWidgetVisibleState.
     */
    @Volatile
    var lastSearchStr: String? = null
    /**
     * Guards startTimer against scheduling a second timer; stopTimer resets it.
     */
    var isStarted = false
    var timerTask: TimerTask? = null
    private var timer: Timer? = null

    private fun startTimer() {
        if (isStarted) {
            return
        }
        LogUtils.i("SearchTag", "~~~~~~~~~~~~开始计时~~~~~~~~~~~~~")
        timerTask = MyTimerTask()
        timer = Timer()
        // The start Date is now, so the first run is immediate, and later runs repeat with a fixed
        // delay of 1500 ms between them.
        timer?.schedule(timerTask, Date(), 1500)
        isStarted = true
    }

    /**
     * Cancels both the task and the timer and drops the timer reference; a cancelled Timer cannot
     * schedule again, so startTimer always creates a new Timer and task.
     */
    fun stopTimer() {
        isStarted = false
        timerTask?.cancel()
        timer?.cancel()
        timer = null
        LogUtils.i("SearchTag", "~~~~~~~~~~~~停止计时~~~~~~~~~~~~~")
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }


    inner class MyTimerTask : TimerTask() {
        /**
         * Only counts ticks for the log line.
         */
        var indexValue = 0
        override fun run() {
            LogUtils.i("SearchTag", "计时器开启中---->：" + ++indexValue)
            val text = searchText
            // Fires whenever the text differs from lastSearchStr, including a change from null to
            // a value or from a value to empty. Trace: a tick sees abc while lastSearchStr is
            // null, so it searches abc and stores abc; the next tick still sees abc and does
            // nothing; after the user clears the box, no request is sent but lastSearchStr becomes
            // empty.
            if ((TextUtils.isEmpty(lastSearchStr) && !TextUtils.isEmpty(text)) || lastSearchStr != text) {
                text?.also {
                    // A null or empty text only updates lastSearchStr and sends no request.
                    if (it.isNotEmpty()) {
                        search(it)
                    }
                }
                lastSearchStr = text
            }
        }
    }
}
