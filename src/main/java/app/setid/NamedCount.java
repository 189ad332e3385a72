/*
 * Immutable parcelable pair of a name and a count. writeToParcel stores the name as field 1 and
 * the count as field 2 inside one object header, and NamedCountCreator reads the same field
 * numbers back.
 */
package app.setid;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.JsonFieldReader;

public final class NamedCount extends parcelable.ParcelableBase{
    public static final Parcelable.Creator<NamedCount> CREATOR = new NamedCountCreator();
    public final String name;
    public final int count;

    public NamedCount(String name, int count){
        this.name = name;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = JsonFieldReader.beginObjectHeader(parcel, 20293);
        JsonFieldReader.writeString(parcel, 1, this.name);
        // The int field is written by hand: a header for field 2 announcing a 4-byte payload,
        // followed by the value.
        JsonFieldReader.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        JsonFieldReader.finishObjectHeader(parcel, i);
    }
}
