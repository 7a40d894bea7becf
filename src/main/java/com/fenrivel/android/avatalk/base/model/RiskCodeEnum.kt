/*
 * Risk check states, each tied to the fixed Int held in value.
 */
package com.fenrivel.android.avatalk.base.model

enum class RiskCodeEnum (val value:Int){
    Testing(0),
    Pass(1),
    NotPass(2),
    NotSure(3)
}
