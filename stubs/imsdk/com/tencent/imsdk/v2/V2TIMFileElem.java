// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** A file; the app reads no member of it. */
public class V2TIMFileElem extends V2TIMElem {
    private String path;
    private String fileName;

    V2TIMFileElem() {
    }

    V2TIMFileElem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }
}
