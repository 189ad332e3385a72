/*
 * A request whose reply only confirms delivery; isOneWay returns true, which SendRunnable sends as
 * the oneWay flag.
 */
package app.messenger;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzt;

public final class OneWayRequest extends Request {
    public OneWayRequest(int id, int what, Bundle data) {
        super(id, what, data);
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        // A missing ack key counts as false and fails the request.
        if(bundle.getBoolean("ack", false)) {
            this.finish(null);
            return;
        }
        this.fail(new zzt("Invalid response to one way request", null));
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }
}
