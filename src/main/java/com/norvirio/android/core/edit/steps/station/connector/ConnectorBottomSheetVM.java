/*
 * View model for a connector bottom sheet that adds one domain use case, GetCurrentTypesUC, to
 * RocketVM. The use case sits behind a lazy delegate, and the class takes no constructor
 * arguments.
 */
package com.norvirio.android.core.edit.steps.station.connector;

import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.domain.useCases.global.GetCurrentTypesUC;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ConnectorBottomSheetVM extends RocketVM {

    /**
     * CurrentTypesUCProvider is given this instance and runs only on the first getValue; later
     * calls return the cached use case.
     */
    private final Lazy currentTypesUCLazy = LazyKt.lazy(new CurrentTypesUCProvider(this));

    public final GetCurrentTypesUC getCurrentTypesUC() {
        return (GetCurrentTypesUC) currentTypesUCLazy.getValue();
    }


    static final KProperty[] delegates = { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConnectorBottomSheetVM.class),
            "getCurrentTypesUC",
            "getGetCurrentTypesUC()Lcom/norvirio/android/domain/useCases/global/GetCurrentTypesUC;")) };

    public ConnectorBottomSheetVM() {
        super();
    }
}
