/*
 * Wraps MMKV's default instance as a process-wide key-value store. initialize must run before any
 * put or get, because mmkv() asserts that defaultMMKV() is non-null. Each put overload writes a
 * non-null value and removes the key for null, so a later get returns its default.
 */
package com.fenrivel.android.avatalk.base.utils

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * 基于MMKV的键值缓存，只保留常用的类型
 */
object Cache {

    fun initialize(context: Context) {
        MMKV.initialize(context)
    }

    private fun mmkv(): MMKV {
        // The !! turns a missing default instance into a NullPointerException on whichever call
        // reaches it first.
        return MMKV.defaultMMKV()!!
    }

    fun put(key: String, value: Boolean?) {
        // Every put overload follows this pattern: null deletes the key instead of storing a
        // marker, so a reader cannot tell a stored null from a key that was never set.
        if (value != null) {
            mmkv().encode(key, value)
        } else {
            removeValueForKey(key)
        }
    }

    fun put(key: String, value: Int?) {
        if (value != null) {
            mmkv().encode(key, value)
        } else {
            removeValueForKey(key)
        }
    }

    fun put(key: String, value: Long?) {
        if (value != null) {
            mmkv().encode(key, value)
        } else {
            removeValueForKey(key)
        }
    }

    fun put(key: String, value: Float?) {
        if (value != null) {
            mmkv().encode(key, value)
        } else {
            removeValueForKey(key)
        }
    }

    fun put(key: String, value: Double?) {
        if (value != null) {
            mmkv().encode(key, value)
        } else {
            removeValueForKey(key)
        }
    }

    fun put(key: String, value: String?) {
        if (value != null) {
            mmkv().encode(key, value)
        } else {
            removeValueForKey(key)
        }
    }

    fun put(key: String, value: Set<String>?) {
        if (value != null) {
            mmkv().encode(key, value)
        } else {
            removeValueForKey(key)
        }
    }

    fun put(key: String, value: ByteArray?) {
        if (value != null) {
            mmkv().encode(key, value)
        } else {
            removeValueForKey(key)
        }
    }

    fun put(key: String, value: Parcelable?) {
        if (value != null) {
            mmkv().encode(key, value)
        } else {
            removeValueForKey(key)
        }
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        mmkv().getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int = 0): Int =
        mmkv().getInt(key, defValue)

    fun getLong(key: String, defValue: Long = 0): Long =
        mmkv().getLong(key, defValue)

    fun getFloat(key: String, defValue: Float = 0f): Float =
        mmkv().getFloat(key, defValue)

    /**
     * Reads through MMKV's own decodeDouble, so the value must have been written with the Double
     * overload of put.
     */
    fun getDouble(key: String, defValue: Double = 0.0): Double =
        mmkv().decodeDouble(key, defValue)

    fun getString(key: String, defValue: String? = null): String? =
        mmkv().getString(key, defValue)

    fun getByteArray(key: String, defValue: ByteArray? = null): ByteArray? =
        mmkv().getBytes(key, defValue)

    /**
     * The class is needed to rebuild the stored Parcelable; defValue is returned when the key has
     * no value.
     */
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>, defValue: T? = null): T? =
        mmkv().decodeParcelable(key, clazz, defValue)

    fun removeValueForKey(key: String) =
        mmkv().removeValueForKey(key)
}
