/*
 * Sends FusedLocationCallback calls to a remote binder through BinderProxy. It uses the
 * transaction codes and argument layout that FusedLocationCallbackStub decodes.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.Parcel;

public final class FusedLocationCallbackProxy extends BinderProxy implements FusedLocationCallback {

    public FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    /**
     * Code 1 carries the StatusResponse, code 2 the availability signal, as the stub reads them.
     */
    @Override
    public final void onLocationResult(StatusResponse statusResponse) {
        Parcel parcel1 = obtainRequestParcel();
        // writeTypedObject writes a presence marker before the object, so a null response arrives
        // at the other end as null.
        parcel1.writeTypedObject(statusResponse, 0);
        transactWithReply(parcel1, 1);
    }

    @Override
    public final void onLocationAvailability() {
        // This call carries nothing beyond the interface token.
        transactWithReply(obtainRequestParcel(), 2);
    }
}
