// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** A filter of conversations; the app only names the type in a listener override. */
public class V2TIMConversationListFilter {
}
