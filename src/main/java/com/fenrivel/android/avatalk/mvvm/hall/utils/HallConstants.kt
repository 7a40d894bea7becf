/*
 * Holds the integer PK type codes 1 and 2 and the PK team-size labels as compile-time constants
 * nested in interfaces.
 */
package com.fenrivel.android.avatalk.mvvm.hall.utils

object HallConstants {

    interface PkType{
        companion object{
            const val PK_TYPE_POPULARITY = 1
            const val PK_TYPE_GIFT = 2
        }
    }


    interface PkModel{
        companion object{
            const val PK_MODEL_1V1 = "1v1"
            const val PK_MODEL_2V2 = "2v2"
            const val PK_MODEL_4V4 = "4v4"
        }
    }
}
