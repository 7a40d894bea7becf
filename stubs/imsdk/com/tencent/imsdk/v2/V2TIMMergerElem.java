// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** Several forwarded messages in one: a title, summary lines and the messages themselves. */
public class V2TIMMergerElem extends V2TIMElem {
    private String title;
    private List<String> abstractList;
    private List<V2TIMMessage> messages;

    V2TIMMergerElem() {
    }

    V2TIMMergerElem(String title, List<String> abstractList, List<V2TIMMessage> messages) {
        this.title = title;
        this.abstractList = abstractList == null ? new ArrayList<>() : new ArrayList<>(abstractList);
        this.messages = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    public String getTitle() {
        return title;
    }

    public List<String> getAbstractList() {
        return abstractList;
    }

    public void downloadMergerMessage(V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> list = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
        V2TIMManager.value(callback, list);
    }
}
