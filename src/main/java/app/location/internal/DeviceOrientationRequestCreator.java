/*
 * Rebuilds a DeviceOrientationRequest by reading tagged fields until it reaches the end offset
 * that validateObjectHeader returns. Field 1 becomes the settings, field 2 the client list and
 * field 3 the tag. Any other field number is skipped, and a missing field keeps its default. If a
 * field appears twice, the later value wins.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import common.ClientInfo;

import locationapi.OrientationSettings;

import java.util.List;

public final class DeviceOrientationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new DeviceOrientationRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int s = SafeParcelReader.validateObjectHeader(parcel);
        OrientationSettings deviceOrientationRequest = DeviceOrientationRequest.DEFAULT_REQUEST;
        List list = DeviceOrientationRequest.EMPTY_CLIENTS;
        String str = null;
        while (parcel.dataPosition() < s) {
            int i = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field number; for
            // example, header 0x00080003 gives field 3.
            char f10 = (char) i;
            if (f10 == 1) {
                deviceOrientationRequest = SafeParcelReader.createParcelable(parcel, i, OrientationSettings.CREATOR);
            } else if (f10 != 2) {
                if (f10 != 3) {
                    SafeParcelReader.skipUnknownField(parcel, i);
                } else {
                    str = SafeParcelReader.createString(parcel, i);
                }
            } else {
                list = SafeParcelReader.createTypedList(parcel, i, ClientInfo.CREATOR);
            }
        }
        // Fails the read unless the position ends exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, s);
        return new DeviceOrientationRequest(deviceOrientationRequest, list, str);
    }
}
