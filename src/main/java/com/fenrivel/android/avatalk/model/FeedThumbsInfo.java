/*
 * BaseModel subclass wrapping a Data block that holds a thumbs string, an integer is_thumbs flag
 * and a list of ThumbsInfo.
 */
package com.fenrivel.android.avatalk.model;

import java.util.List;

public class FeedThumbsInfo  extends BaseModel {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        public String thumbs;
        public int is_thumbs;

        public List<ThumbsInfo> thumbs_data;

        public String getThumbs() {
            return thumbs;
        }

        public boolean isthumbs(){
            // Only the value 1 counts as true; 0, 2 or any other number gives false.
            return is_thumbs == 1;
        }

        public void setThumbs(String thumbs) {
            this.thumbs = thumbs;
        }

        public int getIs_thumbs() {
            return is_thumbs;
        }

        public void setIs_thumbs(int is_thumbs) {
            this.is_thumbs = is_thumbs;
        }

        public List<ThumbsInfo> getThumbs_data() {
            return thumbs_data;
        }

        public void setThumbs_data(List<ThumbsInfo> thumbs_data) {
            this.thumbs_data = thumbs_data;
        }
    }
}
