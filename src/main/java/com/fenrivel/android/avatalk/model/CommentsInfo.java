package com.fenrivel.android.avatalk.model;

import com.fenrivel.android.im.uikit.model.OwnInfo;

import java.io.Serializable;

/**
 * One comment on a feed post: who wrote it, whom it answers (null for a top-level comment), its
 * text and when it was written.
 */
public class CommentsInfo implements Serializable {

    private String cid;
    private String content;
    private String created;
    private OwnInfo comment_user;
    private OwnInfo reply_user;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public OwnInfo getComment_user() {
        return comment_user;
    }

    public void setComment_user(OwnInfo comment_user) {
        this.comment_user = comment_user;
    }

    public OwnInfo getReply_user() {
        return reply_user;
    }

    public void setReply_user(OwnInfo reply_user) {
        this.reply_user = reply_user;
    }
}
