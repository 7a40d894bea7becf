/*
 * Callback that hands a list of IMGroupInfo items back to its caller.
 */
package com.fenrivel.android.avatalk.im.helper;

import com.fenrivel.android.avatalk.im.model.IMGroupInfo;

import java.util.List;

public interface GetIMGroupCallback {
    void getGroupCallback(List<IMGroupInfo> groupInfoList);
}
