/*
 * Binder interface to the fused location service. It covers location, activity and device
 * orientation requests, a last-location lookup and status callback registration.
 * FusedLocationProviderProxy implements each method as a numbered transaction.
 */
package app.location.internal;

import android.location.Location;
import android.os.IInterface;

import locationapi.ActivityRequest;
import locationapi.LocationQuery;
import locationapi.LocationResultListener;

public interface FusedLocationProvider extends IInterface {
    @Deprecated void flushLocations();
    void addDeviceOrientationListener(ChargePool chargePool);
    void requestLocationUpdatesWithCallback(LocationQuery locationRequest, LocationResultListener callback);
    void requestActivityUpdates(ActivityRequest activityRequest, JsonFactory callback);
    void requestDeviceOrientationUpdates(DeviceOrientationUpdate value);
    /**
     * This is the only method that returns data; the proxy reads the Location from the reply
     * parcel.
     */
    @Deprecated Location getLastLocation();
    void registerStatusCallback(ServiceErrorStatus serviceErrorStatus);
}
