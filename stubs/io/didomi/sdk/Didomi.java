// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served): only the members the app calls; no notice is shown.
package io.didomi.sdk;

import android.app.Application;

public class Didomi {
    private static final Didomi INSTANCE = new Didomi();

    public static Didomi getInstance() { return INSTANCE; }

    public void initialize(Application application, DidomiInitializeParameters parameters) {}
}
