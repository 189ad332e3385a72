// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served): only the members the app calls; no notice is shown.
package io.didomi.sdk;

import android.app.Application;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

public class Didomi {
    private static final Didomi INSTANCE = new Didomi();

    public static Didomi getInstance() { return INSTANCE; }

    public void initialize(Application application, DidomiInitializeParameters parameters) {}

    /** The stand-in is ready at once: the callable runs now. */
    public void onReady(DidomiCallable callable) throws Exception { callable.call(); }

    /** The stand-in is ready at once. */
    public boolean isReady() { return true; }

    /** The stand-in shows no notice. */
    public void forceShowNotice(androidx.fragment.app.FragmentActivity activity) {}

    /** The stand-in sends no events, so the listener is not kept. */
    public void addEventListener(io.didomi.sdk.events.EventListener listener) {}

    /** The stand-in never fails: the callable is not run. */
    public void onError(DidomiCallable callable) {}
}
