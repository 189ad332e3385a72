/*
 * Client side of FusedLocationProvider that encodes each method as a binder transaction with a
 * fixed code. Every method starts from obtainRequestParcel, so the interface token comes before
 * the arguments. It then writes the arguments in a fixed order and sends the parcel. Methods
 * without a result go through transactWithReply. getLastLocation manages the reply parcel itself,
 * because it has to read a Location out of it before recycling.
 */
package app.location.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import locationapi.ActivityRequest;
import locationapi.LocationQuery;
import locationapi.LocationResultListener;

public final class FusedLocationProviderProxy extends BinderProxy implements FusedLocationProvider {

    public FusedLocationProviderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void flushLocations() {
        Parcel parcel1 = obtainRequestParcel();
        // The int 0 after the token is part of the argument layout for code 12 and has to stay in
        // this position.
        parcel1.writeInt(0);
        transactWithReply(parcel1, 12);
    }

    @Override
    public final void addDeviceOrientationListener(ChargePool chargePool) {
        Parcel parcel1 = obtainRequestParcel();
        // The request is written with a presence marker, so the same layout carries a null
        // request.
        ParcelHelper.writeTypedObject(parcel1, chargePool);
        transactWithReply(parcel1, 59);
    }

    @Override
    public final void requestLocationUpdatesWithCallback(LocationQuery request, LocationResultListener callback) {
        Parcel parcel1 = obtainRequestParcel();
        ParcelHelper.writeTypedObject(parcel1, request);
        // The listener travels as a binder object that the service can later call back into.
        parcel1.writeStrongBinder(callback);
        transactWithReply(parcel1, 82);
    }

    @Override
    public final void requestActivityUpdates(ActivityRequest activityRequest, JsonFactory callback) {
        Parcel parcel1 = obtainRequestParcel();
        ParcelHelper.writeTypedObject(parcel1, activityRequest);
        parcel1.writeStrongBinder(callback);
        // A null string ends the argument list for code 63; the reader expects it after the
        // callback binder.
        parcel1.writeString(null);
        transactWithReply(parcel1, 63);
    }

    @Override
    public final void requestDeviceOrientationUpdates(DeviceOrientationUpdate deviceOrientationUpdate) {
        Parcel parcel1 = obtainRequestParcel();
        // The whole update travels as one typed object, including its listener binders, which
        // DeviceOrientationUpdate.writeToParcel writes.
        ParcelHelper.writeTypedObject(parcel1, deviceOrientationUpdate);
        transactWithReply(parcel1, 75);
    }

    @Override
    public final Location getLastLocation() {
        try {
            Parcel parcel1 = obtainRequestParcel();
            Parcel parcel2 = Parcel.obtain();
            try {
                // The result has to be read from the reply, so this method cannot use
                // transactWithReply, which recycles the reply without reading it.
                this.remote.transact(7, parcel1, parcel2, 0);
                parcel2.readException();
            } catch (RuntimeException e) {
                parcel2.recycle();
                throw e;
            } finally {
                // The request parcel is released on both paths as soon as the transaction returns.
                parcel1.recycle();
            }
            // Read only after readException, so a remote error surfaces before any payload is
            // parsed.
            Location location = (Location) ParcelHelper.readTypedObject(parcel2, Location.CREATOR);
            parcel2.recycle();
            return location;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void registerStatusCallback(ServiceErrorStatus serviceErrorStatus) {
        Parcel parcel1 = obtainRequestParcel();
        parcel1.writeInt(0);
        // The int 0 and then the status binder form the argument layout for code 84.
        parcel1.writeStrongBinder(serviceErrorStatus);
        transactWithReply(parcel1, 84);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrwbl) throws T {
        throw (T) thrwbl;
    }
}
