/*
 * Wraps one nullable offline message entity; the no-argument constructor leaves it null.
 */
package com.fenrivel.android.im.uikit.model

class OfflineMessageContainerBean {
    var entity: OfflineMessageBean? = null

    constructor(messageBean: OfflineMessageBean?) {
        this.entity = messageBean
    }
    constructor(){

    }
}
