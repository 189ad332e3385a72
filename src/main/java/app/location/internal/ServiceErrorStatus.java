package app.location.internal;

import binder.DescriptorBinder;

/**
 * Binder object built from a descriptor string; FusedLocationProviderProxy sends it as the
 * callback binder for code 84.
 */
public final class ServiceErrorStatus extends DescriptorBinder {

    public ServiceErrorStatus(String str) {
        super(str);
    }
}
