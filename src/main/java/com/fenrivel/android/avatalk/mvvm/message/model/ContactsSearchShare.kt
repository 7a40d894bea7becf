/*
 * Wraps a mutable list of ShareItemModel entries, so holders can add or remove items in place.
 */
package com.fenrivel.android.avatalk.mvvm.message.model

import com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel

data class ContactsSearchShare(val list: MutableList<ShareItemModel>)
