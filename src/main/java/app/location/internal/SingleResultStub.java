/*
 * Handles code 1 by reading one CallbackResult and delivering it to the resultTarget of the
 * JsonFactory that this object must be. Every other code returns false.
 */
package app.location.internal;

import android.os.Parcel;

import locationapi.CallbackResult;

public abstract class SingleResultStub extends HttpMethod {
    public SingleResultStub(String str) {
        super(str);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) {
        if (i != 1) {
            return false;
        }
        CallbackResult result = (CallbackResult) ParcelHelper.readTypedObject(parcel, CallbackResult.CREATOR);
        ((JsonFactory) this).resultTarget.deliver(result);
        return true;
    }
}
