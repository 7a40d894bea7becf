// Stand-in for app.zip.extra.ZipExtraField of the mini-game SDK: an extra field of a ZIP entry, in its
// local-header and central-directory forms.
package app.zip.extra;

import java.util.zip.ZipException;

public interface ZipExtraField {
    ZipShort getHeaderId();

    ZipShort getLocalFileDataLength();

    ZipShort getCentralDirectoryLength();

    byte[] getLocalFileData();

    byte[] getCentralDirectoryData();

    void parseFromLocalFileData(byte[] data, int offset, int length) throws ZipException;

    void parseContent(byte[] data, int offset, int length) throws ZipException;
}
