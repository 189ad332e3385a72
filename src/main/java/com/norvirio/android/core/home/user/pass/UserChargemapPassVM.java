/*
 * Hands the current user's pass to the screen when it starts. onStart dispatches an empty status
 * and then reads the user from the auth user source, which is created on first use. It passes that
 * user's pass to passLiveData through NullableExtensions.updateValue, or null when there is no
 * user.
 */
package com.norvirio.android.core.home.user.pass;

import android.arch.lifecycle.t;

import com.app.android.domain.models.Pass;
import com.app.android.domain.models.User;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.StatusEvent;
import com.lorravo.androcket_ui.status.EmptyStatus;
import com.norvirio.android.device.AuthUserLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserChargemapPassVM extends RocketVM {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserChargemapPassVM.class), "authUserLiveData", "getAuthUserLiveData()Lcom/norvirio/android/device/AuthUserLiveData;"))};
    private final t<Pass> passLiveData = new t<>();
    private final Lazy authUserLiveData$delegate = LazyKt.lazy(new PassAuthUserLiveDataInjection(this, "", null, g.a.b.c.c_2.a()));

    @Override
    public void onStart() {
        getEvents().dispatch(new StatusEvent(new EmptyStatus()));
        t<Pass> liveData = this.passLiveData;
        // The pass is read once for each onStart; this class does not push later changes to the
        // user into passLiveData.
        User user = getAuthUserLiveData().getUser();
        NullableExtensions.updateValue(liveData, user != null ? user.getPass() : null);
    }

    public final t<Pass> getPassLiveData() {
        return this.passLiveData;
    }

    /**
     * PassAuthUserLiveDataInjection creates the source on the first call, and later calls return
     * the same object.
     */
    private final AuthUserLiveData getAuthUserLiveData() {
        Lazy lazy = this.authUserLiveData$delegate;
        KProperty property = delegatedProperties[0];
        return (AuthUserLiveData) lazy.getValue();
    }
}
