/*
 * An immutable two-byte zip value, parsed from and written to byte arrays through ZipUtils2.util
 * and compared by value.
 */
package app.zip.extra;

import java.io.Serializable;

import app.util.ZipUtils2;

public final class ZipShort implements Cloneable, Serializable {
    public final int value;

    public static byte[] toBytes(int value) {
        byte[] result = new byte[2];
        ZipUtils2.util.writeValue(result, value, 0, 2);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof ZipShort && this.value == ((ZipShort) o).value;
    }

    public ZipShort(int value) {
        this.value = value;
    }

    public ZipShort(byte[] bytes, int offset) {
        this.value = parseValue(bytes, offset);
    }

    public static int parseValue(byte[] bytes, int offset) {
        return (int) ZipUtils2.util.readValue(bytes, offset, 2);
    }

    @Override
    public Object clone() {
        try {
            // With a single final int as state, Object's shallow copy is already a full copy.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] getBytes() {
        return toBytes(this.value);
    }

    @Override
    public int hashCode() {
        // Equal values give equal hash codes, matching equals, so instances can serve as hash
        // keys.
        return this.value;
    }

    @Override
    public String toString() {
        return "ZipShort value: " + this.value;
    }
}
