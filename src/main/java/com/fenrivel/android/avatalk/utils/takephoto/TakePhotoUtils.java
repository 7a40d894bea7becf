/*
 * Holds the default cap of nine items for a picker selection, inherited by TakePhotoActivityUtils.
 */
package com.fenrivel.android.avatalk.utils.takephoto;

public class TakePhotoUtils {
    //默认最大选择数量
    public static final int defaultMaxSelectNum=9;
}
