// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/** An @-mention in a group conversation; the app only holds lists of them. */
public class V2TIMGroupAtInfo implements Serializable {
}
