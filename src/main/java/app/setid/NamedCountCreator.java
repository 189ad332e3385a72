/*
 * Rebuilds a NamedCount by reading tagged fields until it reaches the header's end offset. Field 1
 * becomes the name and field 2 the count, while other field numbers are skipped. A missing name
 * stays null and a missing count stays 0. When a field repeats, the later value wins.
 */
package app.setid;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NamedCountCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i6) {
        return new NamedCount[i6];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int i = 0;
        int k = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < k) {
            int j = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field number.
            char m = (char)j;
            switch (m){
                case 1:
                    str = SafeParcelReader.createString(parcel, j);
                    break;
                case 2:
                    i = SafeParcelReader.readInt(parcel, j);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, j);
            }
        }
        // Throws unless the read ended exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, k);
        return new NamedCount(str, i);
    }
}
