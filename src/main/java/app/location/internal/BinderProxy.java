/*
 * Wraps a remote IBinder together with an interface descriptor so subclasses can send method calls
 * as blocking binder transactions. A caller first gets a parcel from obtainRequestParcel, which
 * already holds the interface token, then writes its arguments and passes the parcel to
 * transactWithReply. That method sends the parcel, surfaces any exception the remote side
 * reported, and recycles both parcels.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder iBinder, String descriptor) {
        this.remote = iBinder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Takes ownership of the request parcel: the finally block recycles it whether the call
     * succeeds or throws, so callers must not touch it afterwards.
     */
    public final void transactWithReply(Parcel parcel, int i) {
        try {
            Parcel parcel2 = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, parcel2, 0);
                // readException rethrows an exception the remote side wrote into the reply; no
                // other reply data is read here.
                parcel2.readException();
            } finally {
                parcel.recycle();
                parcel2.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The token has to come before any argument, because a standard Binder stub checks it
        // first with enforceInterface.
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrwbl) throws T {
        throw (T) thrwbl;
    }
}
