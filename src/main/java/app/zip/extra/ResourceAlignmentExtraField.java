/*
 * A zip extra field that stores a 15-bit alignment and a page-aligned flag in one two-byte value,
 * with the top bit as the flag. Parsing keeps the local length, so writing back gives a field of
 * the same size, with the bytes after the value left as zeros.
 */
package app.zip.extra;

import java.util.zip.ZipException;

import app.util.ZipUtils2;

public class ResourceAlignmentExtraField implements ZipExtraField {
    public static final ZipShort HEADER_ID = new ZipShort(41246);

    public int dataLength = 0;
    public short alignment;
    public boolean pageAligned;

    @Override
    public byte[] getLocalFileData() {
        byte[] data = new byte[this.dataLength + 2];
        // For alignment 4 with pageAligned true, the value is 4 | 0x8000 = 32772; the dataLength
        // padding bytes after it stay zero.
        ZipUtils2.util.writeValue(data, this.alignment | (this.pageAligned ? 0x8000 : 0), 0, 2);
        return data;
    }

    @Override
    public ZipShort getHeaderId() {
        return HEADER_ID;
    }

    @Override
    public void parseFromLocalFileData(byte[] data, int offset, int length) throws ZipException {
        this.parseContent(data, offset, length);
        // parseContent runs first, so data shorter than two bytes throws before dataLength could
        // become negative.
        this.dataLength = length - 2;
    }

    @Override
    public ZipShort getLocalFileDataLength() {
        return new ZipShort(this.dataLength + 2);
    }

    @Override
    public void parseContent(byte[] buffer, int offset, int length) throws ZipException {
        if (length < 2) {
            throw new ZipException("Too short content for ResourceAlignmentExtraField (0xa11e): " + length);
        } else {
            int content = ZipShort.parseValue(buffer, offset);
            this.alignment = (short) (content & 32767);
            this.pageAligned = (content & 0x8000) != 0;
        }
    }

    @Override
    public ZipShort getCentralDirectoryLength() {
        return new ZipShort(2);
    }

    @Override
    public byte[] getCentralDirectoryData() {
        return ZipShort.toBytes(this.alignment | (this.pageAligned ? 0x8000 : 0));
    }
}
