package app.location.internal;

import android.os.IBinder;

/**
 * Client-side proxy for the fused location callback binder.
 */
public final class FusedLocationCallbackProxy extends BinderProxy implements FusedLocationCallback {

    public FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
