// Stand-in for app.util.ZipUtils2 of the mini-game SDK: the helpers its zip fields and Unity player use,
// little-endian reads and writes of ZIP values and reflective field access.
package app.util;

import java.lang.reflect.Field;

public class ZipUtils2 {
    public static final ZipUtils2 util = new ZipUtils2();

    /** Writes the low length bytes of value into data at offset, least significant first (ZIP order). */
    public void writeValue(byte[] data, long value, int offset, int length) {
        for (int i = 0; i < length; i++) {
            data[offset + i] = (byte) (value >>> (8 * i));
        }
    }

    /** Reads length bytes at offset as an unsigned little-endian value. */
    public long readValue(byte[] data, int offset, int length) {
        long value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    /** The value of field name declared by type on target, or null if there is no such field. */
    public Object getField(Class<?> type, Object target, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Sets field name declared by type on target; false if there is no such field or it can't be set. */
    public boolean setField(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
