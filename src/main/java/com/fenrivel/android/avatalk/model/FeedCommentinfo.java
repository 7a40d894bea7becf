/*
 * BaseModel subclass that exposes a public list of CommentsInfo through a getter and a setter.
 */
package com.fenrivel.android.avatalk.model;

import java.util.List;

public class FeedCommentinfo  extends BaseModel {
    public List<CommentsInfo> data;

    public List<CommentsInfo> getData() {
        return data;
    }

    public void setData(List<CommentsInfo> data) {
        this.data = data;
    }
}
