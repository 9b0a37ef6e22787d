/*
 * Base for binder proxies: it keeps the remote binder and interface descriptor, hands out parcels
 * already stamped with that descriptor, and sends them one way.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceBase implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public RemoteInterfaceBase(IBinder binder, String descriptor, int i) {
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override 
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainParcelWithToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public final void transactRemote(Parcel parcel, int i) throws RemoteException {
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call returns
            // without waiting for the remote side; the finally recycles the parcel even when
            // transact throws, so callers must not touch it afterwards.
            this.remote.transact(i, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
