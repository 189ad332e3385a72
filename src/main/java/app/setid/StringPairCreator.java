/*
 * Rebuilds a StringPair by reading tagged fields until it reaches the header's end offset. Field 1
 * becomes the first string and field 2 the second, and any other field number is skipped. A
 * missing field leaves its string null, and a repeated field keeps its last value.
 */
package app.setid;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i6) {
        return new StringPair[i6];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str1 = null;
        String str2 = null;
        int k = SafeParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < k){
            int j = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, which hold the field number.
            switch ((char)j){
                case 1:
                    str1 = SafeParcelReader.createString(parcel, j);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, j);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, j);
                    break;
            }
        }
        // Throws unless the read ended exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, k);
        return new StringPair(str1, str2);

    }
}
