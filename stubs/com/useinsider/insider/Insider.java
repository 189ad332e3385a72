// Stand-in for the Insider marketing SDK (com.useinsider:insider, not served): only the members the app calls; it records nothing.
package com.useinsider.insider;

import android.app.Activity;
import android.app.Application;

public class Insider {
    public static final Insider Instance = new Insider();
    private final InsiderUser currentUser = new InsiderUser();

    public void init(Application application, String partnerName) {}
    public void setSplashActivity(Class<? extends Activity> splashActivity) {}
    public void registerInsiderCallback(InsiderCallback callback) {}
    public void setGDPRConsent(boolean consent) {}
    public InsiderUser getCurrentUser() { return currentUser; }
    public InsiderEvent tagEvent(String name) { return new InsiderEvent(); }
}
