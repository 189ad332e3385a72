package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import api.StatusHolder;

import com.google.android.gms.common.api.Status;

import parcelio.JsonFieldReader;

/**
 * Parcelable holder for a single Status, exposed through StatusHolder.getStatus. It writes the
 * Status as field 1 inside one object header, and StatusResponseCreator reads it back.
 * FusedLocationCallback sends it as the location result.
 */
public final class StatusResponse extends parcelable.ParcelableBase implements StatusHolder {
    public static final Parcelable.Creator<StatusResponse> CREATOR;
    public final Status status;

    static {
        new StatusResponse(Status.e);
        CREATOR = new StatusResponseCreator();
    }

    public StatusResponse(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = JsonFieldReader.beginObjectHeader(parcel, 20293);
        // The flags are passed through so the nested Status is written with the same parcelable
        // flags as its container.
        JsonFieldReader.writeParcelable(parcel, 1, this.status, flags);
        JsonFieldReader.finishObjectHeader(parcel, i);
    }
}
