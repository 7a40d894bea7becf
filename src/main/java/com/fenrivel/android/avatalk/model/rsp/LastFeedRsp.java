package com.fenrivel.android.avatalk.model.rsp;

import com.fenrivel.android.avatalk.model.BaseModel;
import com.fenrivel.android.avatalk.model.FeedInfo;
import com.fenrivel.android.avatalk.model.UserInfo;

/**
 * Reply of v2/latestfeed: a user's profile and their latest feed post.
 */
public class LastFeedRsp extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private FeedInfo feed;
        private UserInfo userinfo;

        public FeedInfo getFeed() {
            return feed;
        }

        public void setFeed(FeedInfo feed) {
            this.feed = feed;
        }

        public UserInfo getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserInfo userinfo) {
            this.userinfo = userinfo;
        }
    }
}
