/*
 * Loads the signed-in user for a header. Each start calls loadCurrentUser with no callback. That
 * method sends a loading status first, then hands the optional callback to one of two handlers,
 * chosen by whether the auth live data's current user is null. The class is open, so subclasses
 * may override loadCurrentUser.
 */
package com.norvirio.android.core.home.user;

import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.StatusEvent;
import com.lorravo.androcket_ui.status.LoadingStatus;
import com.norvirio.android.device.AuthUserLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class UserHeaderVM extends RocketVM {
    private final Lazy authUserLiveData$delegate = LazyKt.lazy(new AuthUserLiveDataInjector(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    /**
     * Observers of the header data subscribe through getUserLiveData.
     */
    private final android.arch.lifecycle.t<UserHeaderData> userLiveData = new android.arch.lifecycle.t<>();

    // Property metadata of the lazily injected user live data
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserHeaderVM.class), "authUserLiveData", "getAuthUserLiveData()Lcom/norvirio/android/device/AuthUserLiveData;"))};

    public final AuthUserLiveData getAuthUserLiveData() {
        Lazy lazy = this.authUserLiveData$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (AuthUserLiveData) lazy.getValue();
    }

    public final android.arch.lifecycle.t<UserHeaderData> getUserLiveData() {
        return this.userLiveData;
    }

    @Override
    public void onStart() {
        // The default helper is used with mask 1, so the callback is null here.
        loadCurrentUser$default(this, null, 1, null);
    }

    /**
     * The callback may be null, as it is when called from onStart; it is passed through to
     * whichever handler runs.
     */
    public void loadCurrentUser(Function1<? super UserHeaderData, Unit> callback) {
        getEvents().send(new StatusEvent(new LoadingStatus()));
        // ifNullElse runs the missing-user handler when the current user is null, and the loaded
        // handler otherwise.
        NullableExtensions.ifNullElse(getAuthUserLiveData().getCurrentUser(), new UserMissingCallback(this, callback), new UserLoadedCallback(this, callback));
    }

    /**
     * Fills in defaulted arguments: a non-null marker throws, and when bit 1 of the mask is set
     * the callback is replaced with null. For example, mask 1 gives loadCurrentUser(null).
     */
    public static void loadCurrentUser$default(UserHeaderVM userHeaderVM, Function1 callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadCurrentUser");
        }
        if ((mask & 1) != 0) {
            callback = null;
        }
        userHeaderVM.loadCurrentUser(callback);
    }
}
