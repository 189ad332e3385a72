/*
 * View model for a vehicle bottom sheet on the recap screen; its only state is the signed-in
 * user's live data, created through InjectAuthUser the first time getAuthUserLiveData is called.
 */
package com.norvirio.android.core.checkin.recap.sheets;

import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.device.AuthUserLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RecapVehicleBottomSheetVM extends RocketVM {

    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecapVehicleBottomSheetVM.class), "authUserLiveData", "getAuthUserLiveData()Lcom/norvirio/android/device/AuthUserLiveData;"))};
    private final Lazy authUserLiveData$delegate = LazyKt.lazy(new InjectAuthUser(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));

    /**
     * Public so the sheet can observe it directly; repeated calls return the same cached instance.
     */
    public final AuthUserLiveData getAuthUserLiveData() {
        Lazy lazy = this.authUserLiveData$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (AuthUserLiveData) lazy.getValue();
    }
}
