/*
 * Serializable request body naming a feed by fid, an integer has_image flag and a list of
 * UpdateFeedItem entries. No check here ties has_image to whether image_files is empty or null.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.List;

public class UpdateFeedRequest implements Serializable  {

    private String fid;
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
