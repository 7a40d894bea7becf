// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** A video file with its snapshot; the app reads no member of it. */
public class V2TIMVideoElem extends V2TIMElem {
    private String videoPath;
    private String videoType;
    private int duration;
    private String snapshotPath;

    V2TIMVideoElem() {
    }

    V2TIMVideoElem(String videoPath, String videoType, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.videoType = videoType;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
    }
}
