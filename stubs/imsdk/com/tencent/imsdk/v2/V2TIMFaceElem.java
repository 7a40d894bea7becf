// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** An emoji: its index and app-defined data. */
public class V2TIMFaceElem extends V2TIMElem {
    private int index;
    private byte[] data;

    V2TIMFaceElem() {
    }

    V2TIMFaceElem(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }
}
