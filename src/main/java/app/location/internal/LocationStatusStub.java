/*
 * Receiving side of a one-shot location callback. On code 1 it reads a Status and then a Location
 * from the parcel, in that order, and completes the completion source. Every other code returns
 * false.
 */
package app.location.internal;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import locationapi.LocationResultListener;

import tasks.TaskResults;

public abstract class LocationStatusStub extends HttpMethod {
    public LocationStatusStub(String str) {
        super(str);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) {
        if (i != 1) {
            return false;
        }
        // The cast requires the concrete subclass to be a LocationResultListener; any other
        // subclass throws ClassCastException here.
        TaskResults.completeTask((Status) ParcelHelper.readTypedObject(parcel, Status.CREATOR), (Location) ParcelHelper.readTypedObject(parcel, Location.CREATOR), ((LocationResultListener) this).completionSource);
        return true;
    }
}
