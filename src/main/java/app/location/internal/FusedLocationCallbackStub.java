/*
 * Receiving side of FusedLocationCallback. onTransact sends code 1 to onLocationResult with a
 * decoded StatusResponse and code 2 to onLocationAvailability, and returns false for any other
 * code.
 */
package app.location.internal;

import android.os.Parcel;

public abstract class FusedLocationCallbackStub extends HttpMethod implements FusedLocationCallback {

    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            onLocationAvailability();
        } else {
            // This read mirrors the writeTypedObject call in
            // FusedLocationCallbackProxy.onLocationResult.
            onLocationResult((StatusResponse) ParcelHelper.readTypedObject(parcel, StatusResponse.CREATOR));
        }
        return true;
    }
}
