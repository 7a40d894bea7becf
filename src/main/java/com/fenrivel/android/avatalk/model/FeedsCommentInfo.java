/*
 * Serializable page of FeedInfo entries with is_more, a comment_more_num string and a UserInfo.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.List;

public class FeedsCommentInfo implements Serializable {
    public int is_more;
    public String comment_more_num;
    public List<FeedInfo> feeds;
    /**
     * The only private field, reached through getUserInfo and setUserInfo. The other fields are
     * public and can also be assigned directly.
     */
    private UserInfo userinfo;

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public List<FeedInfo> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<FeedInfo> feeds) {
        this.feeds = feeds;
    }

    public String getComment_more_num() {
        return comment_more_num;
    }

    public void setComment_more_num(String comment_more_num) {
        this.comment_more_num = comment_more_num;
    }

    public UserInfo getUserInfo() {
        return userinfo;
    }

    public void setUserInfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }
}
