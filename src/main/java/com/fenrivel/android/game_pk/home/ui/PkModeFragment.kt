package com.fenrivel.android.game_pk.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.game_common.matching.PkModeViewModel
import com.fenrivel.android.game_pk.home.adapter.PkModelAdapter
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.pk.GamePkMatchItemModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * One page of the competition centre's mode pager: the match modes (rules) of one game, a
 * PkModelAdapter card each. A tap hands the game and its rule to the activity's PkModeViewModel,
 * whose listener GamePkFragment set.
 */
class PkModeFragment : Fragment() {

    private val pkModeViewModel: PkModeViewModel by sharedViewModel()

    private val modeAdapter by lazy { PkModelAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = modeAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val game = arguments?.getParcelable<Game>(KEY_GAME)
        modeAdapter.itemClick = { itemGame, rule ->
            pkModeViewModel.pkModeClickListener?.invoke(itemGame, rule)
        }
        modeAdapter.setList(game?.play_info?.match_rules?.map { GamePkMatchItemModel(it, game) })
    }

    companion object {
        private const val KEY_GAME = "game"

        fun newInstance(game: Game?) = PkModeFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_GAME, game) }
        }
    }
}
