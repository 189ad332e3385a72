/*
 * View model that starts and stops charges through ChargeM and reports progress as events. The
 * activity first calls observeSafePool, which branches on whether a pool was supplied; startCharge
 * later needs safePool, which callbacks store through a static accessor. handleAction then acts as
 * a toggle: while active it stops the charge, otherwise it starts one for an id or a default one.
 */
package com.norvirio.android.core.charge;

import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.StatusEvent;
import com.lorravo.androcket_framework.StopEvent;
import com.lorravo.androcket_ui.status.LoadingStatus;
import com.lorravo.androcket_ui.status.StatusState;
import com.norvirio.android.domain.managers.ChargeM;
import com.norvirio.android.domain.models.Charge;
import com.norvirio.android.domain.models.Pool;
import com.norvirio.android.domain.useCases.pool.GetPoolUC;
import com.observable.value.ObservableValue;

import org.koin.core.parameter.ParameterListKt;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChargeActivityVM extends RocketVM {
    /**
     * Set from outside through setActive and cleared by handleAction when it stops a charge.
     */
    private boolean active;
    private final ObservableValue<Boolean> loadingData = new ObservableValue<>(false);
    /**
     * ChargeM is looked up lazily on the first getChargeM call, with an empty name and an empty
     * parameter definition.
     */
    private final Lazy chargeM$delegate = LazyKt.lazy((Function0) new ChargeActivityVM$chargeM$2(this, "", (Scope) null, ParameterListKt.emptyParameterDefinition()));
    /**
     * Must be stored before startCharge runs, or that call throws.
     */
    private Pool safePool;
    private final Lazy poolUC$delegate = LazyKt.lazy((Function0) new ChargeActivityVM$poolUC$2(this));

    static final KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChargeActivityVM.class), "chargeM", "getChargeM()Lcom/norvirio/android/domain/managers/ChargeM;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChargeActivityVM.class), "getPoolUC", "getGetPoolUC()Lcom/norvirio/android/domain/useCases/pool/GetPoolUC;"))};

    /**
     * These static accessors let the callback objects reach the private members.
     */
    public static final GetPoolUC access$getPoolUC(ChargeActivityVM vm) {
        return vm.getPoolUC();
    }

    public static final void access$startDefaultCharge(ChargeActivityVM vm) {
        vm.startDefaultCharge();
    }

    public static final void access$setSafePool$p(ChargeActivityVM vm, Pool pool) {
        vm.safePool = pool;
    }

    public static final void access$startCharge(ChargeActivityVM vm, long id) {
        vm.startCharge(id);
    }

    public final ObservableValue<Boolean> getLoadingData() {
        return this.loadingData;
    }

    public final ChargeM getChargeM() {
        Lazy lazy = this.chargeM$delegate;
        KProperty kProperty = properties[0];
        return (ChargeM) lazy.getValue();
    }

    private final GetPoolUC getPoolUC() {
        Lazy lazy = this.poolUC$delegate;
        KProperty kProperty = properties[1];
        return (GetPoolUC) lazy.getValue();
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    private final void startDefaultCharge() {
        // LoadingStatus is posted before the fetch, so the loading panel is up while ChargeM
        // works; the result goes to a callback holding this VM.
        getEvents().post(new StatusEvent((StatusState) new LoadingStatus()));
        ChargeM.fetchCharge$default(getChargeM(), null, (Function2) new ChargeActivityVM$startDefaultCharge$1(this, null), 1, null);
    }

    private final void startCharge(long id) {
        getEvents().post(new StatusEvent((StatusState) new LoadingStatus()));
        ChargeM chargeM = getChargeM();
        Pool pool = this.safePool;
        if (pool == null) {
            // A null pool throws UninitializedPropertyAccessException naming safePool, so the pool
            // path must have stored one first.
            Intrinsics.throwUninitializedPropertyAccessException("safePool");
        }
        chargeM.startCharge(id, pool, (Function2) new ChargeActivityVM$startCharge$1(this, id, null));
    }

    public final void observeSafePool(Pool pool, Long id, Function1<? super Charge, Unit> actionStop, Function1<? super Pool, Unit> actionStart) {
        Intrinsics.checkParameterIsNotNull(actionStop, "actionStop");
        Intrinsics.checkParameterIsNotNull(actionStart, "actionStart");
        // A null pool runs the first callback with the id, both actions and the pool; a non-null
        // pool runs the second with only actionStart.
        NullableExtensions.ifNullElse((Object) pool, (Function0) new ChargeActivityVM$observeSafePool$1(this, id, actionStop, pool, actionStart), (Function1) new ChargeActivityVM$observeSafePool$2(this, actionStart));
    }

    public final void handleAction(int action, long id) {
        // While a charge is active, any action stops it. For example, active with action 0 stops
        // the charge and posts StopEvent without starting anything.
        if (this.active) {
            this.active = false;
            ChargeM.stopCharge$default(getChargeM(), null, 1, null);
            getEvents().post(new StopEvent());
            return;
        }
        // Action 0 starts the given id with the stored pool, 1 starts the default charge, and any
        // other value does nothing.
        if (action == 0) {
            startCharge(id);
        } else if (action == 1) {
            startDefaultCharge();
        }
    }
}
