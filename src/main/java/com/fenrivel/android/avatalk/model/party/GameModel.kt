package com.fenrivel.android.avatalk.model.party

import com.fenrivel.android.avatalk.base.model.BaseLangModel
import java.io.Serializable

/**
 * 游戏模型
 */
data class GameModel(var pg_id: String = "",
                     var id: String = "",
                     var create_uid: String = "",
                     var name: BaseLangModel? = null,
                     var icon: String = "",
                     var rule: BaseLangModel? = null,
                     var desc: BaseLangModel? = null,
                     var player_min_num: Int? = 3,
                     var player_max_num: Int? = 11,
                     var ticket_gold_list: List<Int>?,
                     var ticket_gold: Int? = 0,
                     var bg_music: String = "",
                     var bg_pic: String = ""
                     ) : Serializable {
}
