package app.setid;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.JsonFieldReader;

/**
 * Immutable parcelable holding two strings. writeToParcel stores them as fields 1 and 2 inside one
 * object header, and StringPairCreator reads them back in the same numbering. Either string may be
 * null.
 */
public final class StringPair extends parcelable.ParcelableBase{
    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();
    public final String firstValue;
    public final String secondValue;

    public StringPair(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position is needed by finishObjectHeader to close the object after
        // both strings are written.
        int w = JsonFieldReader.beginObjectHeader(parcel, 20293);
        JsonFieldReader.writeString(parcel, 1, this.firstValue);
        JsonFieldReader.writeString(parcel, 2, this.secondValue);
        JsonFieldReader.finishObjectHeader(parcel, w);
    }
}
