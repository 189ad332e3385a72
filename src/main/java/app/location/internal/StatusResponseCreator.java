/*
 * Reads a StatusResponse by scanning tagged fields up to the header's end offset. Field 1 becomes
 * the Status and any other field number is skipped. If field 1 is absent the status stays null; if
 * it appears twice, the last value wins.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i6) {
        return new StatusResponse[i6];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Status status = null;
        int i4 = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < i4) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header identify the field, which is why the int is cast
            // to char.
            if ((char) readInt != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                status = SafeParcelReader.createParcelable(parcel, readInt, Status.CREATOR);
            }
        }
        // Throws if the scan did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, i4);
        return new StatusResponse(status);
    }
}
