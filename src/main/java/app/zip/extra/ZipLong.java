/*
 * An immutable four-byte zip value, read from and written to byte arrays through ZipUtils2.util,
 * with named constants for signatures and markers. Instances compare by value, so a parsed value
 * can be checked against a constant with equals.
 */
package app.zip.extra;

import java.io.Serializable;

import app.util.ZipUtils2;

public final class ZipLong implements Cloneable, Serializable {
    public static final ZipLong CFH_SIG = new ZipLong(33639248L);
    public static final ZipLong LFH_SIG = new ZipLong(67324752L);
    public static final ZipLong DD_SIG = new ZipLong(134695760L);
    public static final ZipLong ZIP64_MAGIC = new ZipLong(4294967295L);
    public static final ZipLong SPANNING_MARKER = new ZipLong(808471376L);
    public static final ZipLong AED_SIG = new ZipLong(134630224L);
    public final long value;

    public static byte[] toBytes(long value) {
        byte[] result = new byte[4];
        ZipUtils2.util.writeValue(result, value, 0, 4);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof ZipLong && this.value == ((ZipLong) o).value;
    }

    public ZipLong(long value) {
        this.value = value;
    }

    public ZipLong(byte[] data, int offset) {
        this.value = parseValue(data, offset);
    }

    public static long parseValue(byte[] bytes, int offset) {
        return ZipUtils2.util.readValue(bytes, offset, 4);
    }

    @Override
    public Object clone() {
        try {
            // The only state is a final primitive, so the shallow copy is complete; the catch
            // cannot trigger because the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits, so ZIP64_MAGIC hashes to -1; equal values still
        // give equal hashes.
        return (int) this.value;
    }

    @Override
    public String toString() {
        return "ZipLong value: " + this.value;
    }
}
