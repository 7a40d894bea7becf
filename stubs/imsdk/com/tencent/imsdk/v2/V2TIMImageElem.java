// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A picture: the sender's local path and three entries (original, large, thumbnail), whose url
 * is set when the message is sent.
 */
public class V2TIMImageElem extends V2TIMElem {
    private String path;
    private List<V2TIMImage> imageList;

    V2TIMImageElem() {
    }

    V2TIMImageElem(String path) {
        this.path = path;
        imageList = new ArrayList<>();
        for (int type = 0; type < 3; type++) imageList.add(new V2TIMImage(type));
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    /** The stand-in uploads nothing: each entry points at the sender's file. */
    void uploaded() {
        if (imageList != null) for (V2TIMImage image : imageList) image.url = path;
    }

    public static class V2TIMImage implements Serializable {
        private int type;
        private String uuid;
        private String url;

        V2TIMImage() {
        }

        V2TIMImage(int type) {
            this.type = type;
            this.uuid = UUID.randomUUID().toString();
        }

        /** 0 original, 1 large, 2 thumbnail. */
        public int getType() {
            return type;
        }

        public String getUUID() {
            return uuid;
        }

        public String getUrl() {
            return url;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            download(url, path, callback);
        }
    }
}
