// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** App-defined payload (the app puts JSON in it). */
public class V2TIMCustomElem extends V2TIMElem {
    private byte[] data;

    V2TIMCustomElem() {
    }

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
