/*
 * Immutable parcelable value holding orientation settings, a list of clients and a tag.
 * writeToParcel stores them as fields 1, 2 and 3 inside one object header, and
 * DeviceOrientationRequestCreator reads those same field numbers back. When a field is missing
 * from the parcel, the creator falls back to DEFAULT_REQUEST, EMPTY_CLIENTS or a null tag. equals
 * compares all three fields, while hashCode uses only the settings.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.o0_2;

import com.google.android.gms.common.util.VisibleForTesting;

import common.Equality;

import locationapi.OrientationSettings;

import parcelio.JsonFieldReader;

import strutil.LengthMath;

import textbuild.StringAppender;

import java.util.Collections;
import java.util.List;

public final class DeviceOrientationRequest extends parcelable.ParcelableBase {
    /**
     * Default settings that the creator uses when field 1 is absent from the parcel.
     */
    public static final OrientationSettings DEFAULT_REQUEST;
    @VisibleForTesting
    public static final List EMPTY_CLIENTS;
    public static final Parcelable.Creator<DeviceOrientationRequest> CREATOR;
    public final OrientationSettings request;
    public final List clients;
    public final String tag;

    static {
        EMPTY_CLIENTS = Collections.emptyList();
        DEFAULT_REQUEST = new OrientationSettings();
        CREATOR = new DeviceOrientationRequestCreator();
    }

    public DeviceOrientationRequest(OrientationSettings deviceOrientationRequest, List clients, String str) {
        this.request = deviceOrientationRequest;
        this.clients = clients;
        this.tag = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DeviceOrientationRequest)) {
            return false;
        }
        DeviceOrientationRequest deviceOrientationRequest = (DeviceOrientationRequest) obj;
        return Equality.equal(this.request, deviceOrientationRequest.request) && Equality.equal(this.clients, deviceOrientationRequest.clients) && Equality.equal(this.tag, deviceOrientationRequest.tag);
    }

    @Override
    public final int hashCode() {
        // Hashing only the settings stays consistent with equals, because equal objects always
        // have equal settings.
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        String obj = String.valueOf(this.request);
        String obj2 = String.valueOf(this.clients);
        int length = obj.length();
        int length2 = obj2.length();
        String str = this.tag;
        // The initial capacity adds the rendered lengths of the settings, the clients and the tag
        // to a fixed 77.
        StringBuilder sb = new StringBuilder(LengthMath.sum(length, 77, length2, String.valueOf(str).length()));
        StringAppender.appendAll(sb, "DeviceOrientationRequestInternal{deviceOrientationRequest=", obj, ", clients=", obj2);
        return o0_2.b(sb, ", tag='", str, "'}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field numbers 1, 2 and 3 must stay in step with the cases in
        // DeviceOrientationRequestCreator.createFromParcel.
        int w = JsonFieldReader.beginObjectHeader(parcel, 20293);
        JsonFieldReader.writeParcelable(parcel, 1, this.request, i);
        JsonFieldReader.writeTypedList(parcel, 2, this.clients);
        JsonFieldReader.writeString(parcel, 3, this.tag);
        JsonFieldReader.finishObjectHeader(parcel, w);
    }
}
