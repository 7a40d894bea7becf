/*
 * Client-side proxy over an IBinder: each call packs its arguments into a Parcel headed by the
 * interface token from f.l, sends a blocking transaction and reads the reply, recycling both
 * Parcels in finally even when transact or readException throws.
 */
package com.netease.mobsec.xs;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class i implements IInterface {
    public final IBinder a;

    public i(IBinder binder) {
        this.a = binder;
    }

    public boolean a(boolean whether) throws RemoteException {
        Parcel data = null;
        Parcel reply = null;
        try {
            data = Parcel.obtain();
            reply = Parcel.obtain();
            data.writeInterfaceToken(f.l(new char[]{}, ""));
            data.writeInt(whether ? 1 : 0);
            // Code 2 with flags 0 waits for the reply; the boolean goes out as 1 or 0 and any
            // non-zero int coming back means true.
            a.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;

        } finally {
            if (reply != null) {
                reply.recycle();
            }
            if (data != null) {
                data.recycle();
            }
        }
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    public String f() throws RemoteException {
        Parcel data = null;
        Parcel reply = null;
        try {
            data = Parcel.obtain();
            reply = Parcel.obtain();
            data.writeInterfaceToken(f.l(new char[]{}, ""));
            // Code 1 carries no argument and returns the remote string as read from the reply.
            a.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();

        } finally {
            if (reply != null) {
                reply.recycle();
            }
            if (data != null) {
                data.recycle();
            }
        }
    }
}
