package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.List;

/**
 * A feed post as the profile and feed lists show it: its author, text, images, views, likes and
 * comments. hasMore is set once the user has expanded the post's comments.
 */
public class FeedInfo implements Serializable {

    private String fid;
    private String uid;
    private String content;
    private String status;
    private String created;
    private int views;
    private int thumbs;
    private List<String> images;
    private UserInfo userinfo;
    private List<CommentsInfo> comments_data;
    private List<ThumbsInfo> thumbs_data;
    private String translate;
    public boolean hasMore;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getThumbs() {
        return thumbs;
    }

    public void setThumbs(int thumbs) {
        this.thumbs = thumbs;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public List<CommentsInfo> getComments_data() {
        return comments_data;
    }

    public void setComments_data(List<CommentsInfo> comments_data) {
        this.comments_data = comments_data;
    }

    public List<ThumbsInfo> getThumbs_data() {
        return thumbs_data;
    }

    public void setThumbs_data(List<ThumbsInfo> thumbs_data) {
        this.thumbs_data = thumbs_data;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
