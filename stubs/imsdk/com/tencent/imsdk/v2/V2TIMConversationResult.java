// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.util.List;

/** One page of the conversation list; nextSeq is where the next page starts. */
public class V2TIMConversationResult {
    private final long nextSeq;
    private final boolean finished;
    private final List<V2TIMConversation> conversationList;

    V2TIMConversationResult(long nextSeq, boolean finished, List<V2TIMConversation> conversationList) {
        this.nextSeq = nextSeq;
        this.finished = finished;
        this.conversationList = conversationList;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public boolean isFinished() {
        return finished;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
