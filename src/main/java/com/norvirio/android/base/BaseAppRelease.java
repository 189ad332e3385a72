/*
 * Application subclass that calls AppInitializer with itself after the base onCreate.
 */
package com.norvirio.android.base;

import android.app.Application;

public class BaseAppRelease extends Application {

    @Override
    public void onCreate() {

        super.onCreate();

        AppInitializer.INSTANCE.init(this);
    }
}
