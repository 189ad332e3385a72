package app.location.internal;

import android.os.IInterface;

/**
 * Binder callback interface carrying either a StatusResponse result or an availability signal.
 */
public interface FusedLocationCallback extends IInterface {
    void onLocationAvailability();
    void onLocationResult(StatusResponse statusResponse);
}
