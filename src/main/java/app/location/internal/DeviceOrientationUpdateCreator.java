/*
 * Reads fields 1 to 4 of a DeviceOrientationUpdate from a parcel and hands them to its
 * constructor, which wraps the two binders in typed interfaces. Unknown field numbers are skipped.
 * Reading stops at the end offset from the object header.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceOrientationUpdateCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new DeviceOrientationUpdate[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int s = SafeParcelReader.validateObjectHeader(parcel);
        DeviceOrientationRequest deviceOrientationRequest = null;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        // When field 1 is absent the sequence defaults to 1, while the request and both binders
        // stay null.
        int i2 = 1;
        while (parcel.dataPosition() < s) {
            int i = parcel.readInt();
            char f10 = (char) i;
            if (f10 == 1) {
                i2 = SafeParcelReader.readInt(parcel, i);
            } else if (f10 == 2) {
                deviceOrientationRequest = SafeParcelReader.createParcelable(parcel, i, DeviceOrientationRequest.CREATOR);
            } else if (f10 == 3) {
                iBinder = SafeParcelReader.readIBinder(parcel, i);
            } else if (f10 != 4) {
                SafeParcelReader.skipUnknownField(parcel, i);
            } else {
                iBinder2 = SafeParcelReader.readIBinder(parcel, i);
            }
        }
        // Throws if the fields did not end exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, s);
        return new DeviceOrientationUpdate(i2, deviceOrientationRequest, iBinder, iBinder2);
    }
}
