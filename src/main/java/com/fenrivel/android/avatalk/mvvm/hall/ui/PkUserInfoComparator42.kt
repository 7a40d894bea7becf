/*
 * Ascending order by PkUserInfo number, with null numbers placed before all others.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.mvvm.hall.model.PkUserInfo

class PkUserInfoComparator42<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as PkUserInfo).number, (b as PkUserInfo).number)
    }
}
