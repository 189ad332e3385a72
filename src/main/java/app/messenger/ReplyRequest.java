/*
 * A request that expects data back; a reply without a data bundle finishes with Bundle.EMPTY, so
 * finish never gets null from here.
 */
package app.messenger;

import android.os.Bundle;

public final class ReplyRequest extends Request {
    public ReplyRequest(int id, int what, Bundle data) {
        super(id, what, data);
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        Bundle data = bundle.getBundle("data");
        if(data == null) {
            data = Bundle.EMPTY;
        }
        this.finish(data);
    }

    @Override
    public final boolean isOneWay() {
        return false;
    }
}
