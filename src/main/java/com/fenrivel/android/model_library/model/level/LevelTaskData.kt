/*
 * Pairs a tier with its reward, props, optional scene and type, and builds display text from the
 * tier and reward.
 */
package com.fenrivel.android.model_library.model.level

import com.fenrivel.android.model_library.model.login.Reward
import com.fenrivel.android.model_library.model.login.SignDetailsResp
import com.fenrivel.android.model_library.model.login.Tier

data class LevelTaskData(val tier: Tier, val reward: Reward, val props: SignDetailsResp.Props, val scene: SignDetailsResp.Scene?, val type: Int){
    fun numText():String{
        // Hands props and "+" to the reward's own numText.
        return reward.numText(props,"+")
    }
    fun largeText():String{
        // Puts quota_str in place of every {STRING} in desc; a null quota_str leaves nothing
        // there, and a null desc gives "".
        return tier.desc?.replace("{STRING}",tier.quota_str?:"")?:""
    }
}
