/*
 * Collects face groups in insertion order and creates the backing list only on the first add.
 */
package com.fenrivel.android.im.uikit.component.face.data

class CustomFaceConfig {
    private var mFaceConfigs: MutableList<CustomFaceGroup>? = null

    /**
     * 添加新表情Group
     *
     * @param group 表情group
     */
    fun addFaceGroup(group: CustomFaceGroup): CustomFaceConfig {
        if (mFaceConfigs == null) {
            mFaceConfigs = ArrayList()
        }
        mFaceConfigs?.add(group)
        // Returning this lets callers chain several addFaceGroup calls.
        return this
    }

    fun getFaceGroups(): List<CustomFaceGroup>? {
        // Null until a group has been added; callers receive the same list object that later adds
        // change.
        return mFaceConfigs
    }
}
