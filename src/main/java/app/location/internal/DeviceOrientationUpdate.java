/*
 * Parcelable request that pairs a sequence number and a DeviceOrientationRequest with two optional
 * callbacks: an orientation listener and a fused location callback. The constructor turns each raw
 * IBinder into a typed interface. It uses the local implementation when queryLocalInterface finds
 * one, and otherwise builds a proxy over the binder. writeToParcel reverses this by writing each
 * interface's asBinder, so DeviceOrientationUpdateCreator can read the binders back and pass them
 * to the constructor again.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import locationapi.OrientationListener;
import locationapi.OrientationListenerProxy;

import parcelio.JsonFieldReader;

public final class DeviceOrientationUpdate extends parcelable.ParcelableBase {
    public static final Parcelable.Creator<DeviceOrientationUpdate> CREATOR = new DeviceOrientationUpdateCreator();

    public final int sequence;
    public final DeviceOrientationRequest request;
    public final OrientationListener orientationListener;
    public final FusedLocationCallback locationCallback;

    public DeviceOrientationUpdate(int i, DeviceOrientationRequest deviceOrientationRequest, IBinder iBinder, IBinder iBinder2) {
        FusedLocationCallback fusedLocationCallback;
        this.sequence = i;
        this.request = deviceOrientationRequest;
        OrientationListener iInterface = null;
        // A null binder leaves the field null, and writeToParcel then writes a null binder for it.
        if (iBinder == null) {
            iInterface = null;
        } else {
            // For a binder that lives in this process and was registered with this descriptor,
            // queryLocalInterface returns the implementing object, so calls skip the transaction
            // path.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
            if (queryLocalInterface instanceof OrientationListener) {
                iInterface = (OrientationListener) queryLocalInterface;
            } else {
                // The descriptor passed to the proxy becomes the interface token on every call, so
                // it has to match the string used in the lookup above.
                iInterface = new OrientationListenerProxy(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
            }
        }
        this.orientationListener = iInterface;
        if (iBinder2 == null) {
            fusedLocationCallback = null;
        } else {
            IInterface queryLocalInterface2 = iBinder2.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (queryLocalInterface2 instanceof FusedLocationCallback) {
                fusedLocationCallback = (FusedLocationCallback) queryLocalInterface2;
            } else {
                fusedLocationCallback = new FusedLocationCallbackProxy(iBinder2);
            }
        }
        this.locationCallback = fusedLocationCallback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int w = JsonFieldReader.beginObjectHeader(parcel, 20293);
        // Field 1 is written by hand: a header announcing a 4-byte payload, followed by the int
        // itself.
        JsonFieldReader.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.sequence);
        JsonFieldReader.writeParcelable(parcel, 2, this.request, i);
        IInterface iInterface = this.orientationListener;
        // A null listener is written as a null binder rather than being omitted.
        JsonFieldReader.writeIBinder(parcel, 3, iInterface == null ? null : iInterface.asBinder());
        IInterface iInterface2 = this.locationCallback;
        JsonFieldReader.writeIBinder(parcel, 4, iInterface2 != null ? iInterface2.asBinder() : null);
        JsonFieldReader.finishObjectHeader(parcel, w);
    }

}
