/*
 * Resets stored account, session and cache values by writing empty strings. Each key name is first
 * looked up through AppPreferences from the same lazily resolved preferences.
 */
package com.norvirio.android.core.home.other.debug;

import android.content.SharedPreferences;

import com.lorravo.androcket_extensions.PreferencesExtensions;
import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.prefs.AppPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DebugVM extends RocketVM {
    private final Lazy sharedPreferences$delegate = LazyKt.lazy(new DebugPreferencesInjector(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));

    // Property metadata of the lazily injected preferences
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DebugVM.class), "sharedPreferences", "getSharedPreferences()Landroid/content/SharedPreferences;"))};

    private final SharedPreferences getSharedPreferences() {
        Lazy lazy = this.sharedPreferences$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (SharedPreferences) lazy.getValue();
    }

    /**
     * For each of the three entries, the key is looked up from the current preferences before the
     * write. The written value is an empty string, not a removal, so readers of these keys get an
     * empty string back.
     */
    public final void clearPreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        PreferencesExtensions.put(sharedPreferences, AppPreferences.getAccountKey(getSharedPreferences()), "");
        PreferencesExtensions.put(getSharedPreferences(), AppPreferences.getSessionKey(getSharedPreferences()), "");
        PreferencesExtensions.put(getSharedPreferences(), AppPreferences.getCacheKey(getSharedPreferences()), "");
    }
}
