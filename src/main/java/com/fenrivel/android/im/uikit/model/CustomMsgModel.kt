/*
 * Wraps a type, an action and a Parcelable payload of any class so the whole message can pass
 * through a Parcel. Before the payload, the writer records the payload's class name, and the
 * reading constructor uses that name to find a class loader. The EMPTY marker records a missing
 * payload. CREATOR always builds CustomMsgModel<Parcelable>, so callers must cast data to its real
 * class.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

data class CustomMsgModel<T : Parcelable>(
    var type: String? = null,
    var action: String? = null,
    var data: T? = null
) :
    Parcelable {
    /**
     * This literal is written in place of a class name when data is null.
     */
    val EMPTY: String = "empty"

    constructor(source: Parcel) : this() {
        type = source.readString()
        action = source.readString()
        val className = source.readString()
        // With no payload, the extra readString consumes the null entry that writeParcelable(null)
        // wrote, which keeps the parcel position aligned.
        data = if (className == EMPTY) {
            source.readString()
            null
        } else {
            // Class.forName throws ClassNotFoundException if the recorded name cannot be resolved
            // by this class's loader.
            source.readParcelable<T>(Class.forName(className).classLoader)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun classLoader(): ClassLoader {
        val superClass = javaClass.genericSuperclass as? ParameterizedType
            ?: return (data?.javaClass ?: javaClass).classLoader
        val argument: Type = superClass.actualTypeArguments[0]
        return (argument as Class<T>).classLoader
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(action)
        // the class name lets the reader pick the right class loader
        writeString(if (data == null) EMPTY else data?.javaClass?.name)
        writeParcelable(data, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomMsgModel<Parcelable>> = object :
            Parcelable.Creator<CustomMsgModel<Parcelable>> {
            override fun createFromParcel(source: Parcel): CustomMsgModel<Parcelable> =
                CustomMsgModel(source)

            override fun newArray(size: Int): Array<CustomMsgModel<Parcelable>?> =
                arrayOfNulls(size)
        }
    }
}
