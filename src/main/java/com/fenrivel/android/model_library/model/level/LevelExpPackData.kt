/*
 * Bundles an ExpPack, a Reward, its Props and an integer type; numText delegates to Reward.numText
 * with the props and a plus prefix.
 */
package com.fenrivel.android.model_library.model.level

import com.fenrivel.android.model_library.model.login.Reward
import com.fenrivel.android.model_library.model.login.SignDetailsResp

data class LevelExpPackData(
    val tier: ExpPack,
    val reward: Reward,
    val props: SignDetailsResp.Props,
    val type: Int
) {
    fun numText(): String {
        return reward.numText(props, "+")
    }
}
