/*
 * Serializable request with a feed id, an int image flag and a list of image entries, exposed
 * through plain accessors.
 */
package com.fenrivel.android.model_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * 发布世界操作，添加图片
 */
public class UpdateFeedRequest implements Serializable {


    private String fid;
    /**
     * Nothing here ties this flag to image_files, so whoever fills the request must keep the two
     * consistent.
     */
    private int has_image;
    private List<UpdateFeedItem> image_files;


    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getHas_image() {
        return has_image;
    }

    public void setHas_image(int has_image) {
        this.has_image = has_image;
    }

    public List<UpdateFeedItem> getImage_files() {
        return image_files;
    }

    public void setImage_files(List<UpdateFeedItem> image_files) {
        this.image_files = image_files;
    }

}
