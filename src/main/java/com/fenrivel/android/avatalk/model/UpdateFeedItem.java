package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * 发布世界操作，一张已上传的图片
 */
public class UpdateFeedItem implements Serializable {

    private String image_md5;
    private String oss_name;

    public UpdateFeedItem(String image_md5, String oss_name) {
        this.image_md5 = image_md5;
        this.oss_name = oss_name;
    }

    public String getImage_md5() {
        return image_md5;
    }

    public String getOss_name() {
        return oss_name;
    }
}
