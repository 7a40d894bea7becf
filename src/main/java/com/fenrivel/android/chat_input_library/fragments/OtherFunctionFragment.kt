/*
 * Shows extra input functions in a four-column grid and passes the host what the user picks.
 * initView attaches OtherFunctionAdapter, initData fills it from functionData, and initEvent
 * routes taps by label. The Album tap opens AlbumHomeActivity for a result, and onActivityResult
 * forwards each returned path through onItemClickCallback.
 */
package com.fenrivel.android.chat_input_library.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivel.android.albumlibrary.AlbumHomeActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.chat_input_library.R
import com.fenrivel.android.chat_input_library.adapters.OtherFunctionAdapter
import com.fenrivel.android.chat_input_library.databinding.FragmentOtherFunctionLayoutBinding
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.model_library.model.im.OtherFunctionModel

class OtherFunctionFragment : AvatalkBaseFragment() {

    companion object {
        /**
         * Upper bound on the number of photos passed to the album picker.
         */
        const val MAX_PHOTO_COUNT = 9
        /**
         * Request codes that onActivityResult matches to decide how to read the returned Intent.
         */
        const val REQUEST_ALBUM_CODE = 0X100
        const val REQUEST_LINK_TO_CARD = 0X101

        const val ICON_KEY = "[img]"
    }

    private val binding: FragmentOtherFunctionLayoutBinding by FragmentViewBinding(
        FragmentOtherFunctionLayoutBinding::class.java,
        this
    )

    private val mAdapter: OtherFunctionAdapter by lazy {
        OtherFunctionAdapter()
    }

    /**
     * Built once from a label-to-drawable map, so these labels must match the strings tested in
     * initEvent; it currently yields a single Album entry.
     */
    private val functionData: List<OtherFunctionModel> by lazy {
        val _map = mapOf(
            Pair("Album", R.drawable.ic_album)
        )
        val _model = arrayListOf<OtherFunctionModel>()
        _map.forEach { (label,icon) ->
            _model.add(OtherFunctionModel(label,icon))
        }
        _model
    }

    /**
     * 回调到activity中
     */
    var onItemClickCallback: ((iconPath: String) -> Unit)? = null
    override fun lazyLoadData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the binding delegate; inflater and container are not used here.
        return binding.root
    }

    override fun initView() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(),4)
            adapter = mAdapter
        }
    }

    override fun initData() {
        mAdapter.setList(functionData)
    }

    override fun initEvent() {
        // Taps are resolved by the item's label rather than its position, so reordering
        // functionData does not change what a tap does.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            when(item.label) {
                "Album" -> {
                    // This fragment is passed as the launcher, and REQUEST_ALBUM_CODE is the code
                    // that onActivityResult below matches the result against.
                    AlbumHomeActivity.navToAlbumHomePageForResult(
                        this,
                        MAX_PHOTO_COUNT,
                        REQUEST_ALBUM_CODE,
                        false
                    )
                }
                "Camera" -> {
                }
                else -> {

                }
            }
        }
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    override fun resourceId(): Int = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and results without an Intent are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if(data == null) return
            when(requestCode) {
                REQUEST_ALBUM_CODE -> {
                    // Reads the selected paths as CharSequences; a missing or empty list sends
                    // nothing.
                    val icons =
                        data.getCharSequenceArrayListExtra("album_single_selected_cutpath")
                    if(!icons.isNullOrEmpty()) {
                        icons.forEach {
                            // The callback fires once per path, so picking three photos gives
                            // three calls; if no callback is set, the paths are dropped.
                            onItemClickCallback?.invoke(it.toString())
                        }
                    }
                }
                else -> {

                }
            }
        }
    }
}
