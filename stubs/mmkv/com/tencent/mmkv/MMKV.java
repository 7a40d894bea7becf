// Replaces MMKV (com.tencent:mmkv 1.3.9: served, but its store is native code that can't load
// under Robolectric). Own implementation over SharedPreferences (file "mmkv.default"): values are
// kept under their keys; doubles as their long bits, byte arrays and Parcelables as Base64 text.
// Reads convert between number types as MMKV's untyped store does, and give the default for a
// value of another kind.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashSet;
import java.util.Set;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static volatile Context appContext;
    private static volatile MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must run before defaultMMKV; returns the directory the values are kept in. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appContext = app;
        return app.getFilesDir().getParent() + "/shared_prefs";
    }

    /** The default store, or null before initialize. */
    public static MMKV defaultMMKV() {
        Context app = appContext;
        if (app == null) {
            return null;
        }
        MMKV m = defaultInstance;
        if (m == null) {
            synchronized (MMKV.class) {
                m = defaultInstance;
                if (m == null) {
                    m = new MMKV(app.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
                    defaultInstance = m;
                }
            }
        }
        return m;
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value == null ? null : new HashSet<>(value)).commit();
    }

    public boolean encode(String key, byte[] value) {
        return prefs.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    public int getInt(String key, int defValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Number && !(v instanceof Float) ? ((Number) v).intValue() : defValue;
    }

    public long getLong(String key, long defValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Number && !(v instanceof Float) ? ((Number) v).longValue() : defValue;
    }

    public float getFloat(String key, float defValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defValue;
    }

    public double decodeDouble(String key, double defValue) {
        Object v = prefs.getAll().get(key);
        if (v instanceof Long) {
            return Double.longBitsToDouble((Long) v);
        }
        return v instanceof Number ? ((Number) v).doubleValue() : defValue;
    }

    public String getString(String key, String defValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof String ? (String) v : defValue;
    }

    public byte[] getBytes(String key, byte[] defValue) {
        String text = getString(key, null);
        if (text == null) {
            return defValue;
        }
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return defValue;
        }
    }

    /** Rebuilds the value with tClass's CREATOR; gives defValue when there is none or it fails. */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defValue) {
        byte[] bytes = getBytes(key, null);
        if (bytes == null || tClass == null) {
            return defValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Object creator = tClass.getField("CREATOR").get(null);
            if (!(creator instanceof Parcelable.Creator)) {
                return defValue;
            }
            Object value = ((Parcelable.Creator<?>) creator).createFromParcel(parcel);
            return tClass.isInstance(value) ? tClass.cast(value) : defValue;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defValue;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }
}
