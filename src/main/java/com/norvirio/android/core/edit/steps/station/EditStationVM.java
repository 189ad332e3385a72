/*
 * Step view model that hands out three callbacks as Kotlin function objects and keeps three domain
 * use cases behind lazy delegates. Each handler is built with this instance and reaches the use
 * cases through the public static accessors, which call the private getters and so resolve the
 * matching Lazy on first use. No use case is created until something asks for it, and after that
 * the same instance is returned.
 */
package com.norvirio.android.core.edit.steps.station;

import com.norvirio.android.core.edit.EditVM;
import com.norvirio.android.core.edit.steps.StepVM;
import com.norvirio.android.domain.models.ElectricMechanicType;
import com.norvirio.android.domain.useCases.global.GetAdministrativeStatesUC;
import com.norvirio.android.domain.useCases.global.GetManufacturersUC;
import com.norvirio.android.domain.useCases.global.GetModelsUC;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class EditStationVM extends StepVM {

    /**
     * Each provider receives this view model and runs at most once, on the first getValue; the
     * Lazy caches its result.
     */
    private final Lazy getAdministrativeStatesUC = LazyKt.lazy(new AdministrativeStatesUCProvider(this));
    private final Lazy getManufacturersUC = LazyKt.lazy(new ManufacturersUCProvider(this));
    private final Lazy getModelsUC = LazyKt.lazy(new ModelsUCProvider(this));

    public EditStationVM(final EditVM editVM) {
        super(editVM);
    }

    /**
     * Built once per instance, so the getter returns this same object on every call.
     */
    private final Function1<Integer, Unit> onStateSelected = new StateSelectedHandler(this);

    public final Function1<Integer, Unit> getOnStateSelected() {
        return onStateSelected;
    }

    public final Function1<Integer, Unit> getOnManufacturerSelected() {
        return onManufacturerSelected;
    }

    private final Function1<Integer, Unit> onManufacturerSelected = new ManufacturerSelectedHandler(this);


    public final Function2<Integer, ElectricMechanicType, Unit> getOnConnectorAdded() {
        return onConnectorAdded;
    }

    /**
     * Takes an Integer and an ElectricMechanicType, unlike the two single-Integer selection
     * callbacks.
     */
    private final Function2<Integer, ElectricMechanicType, Unit> onConnectorAdded = new ConnectorAddedHandler(this);

    // Accessors used by the handler classes of this package
    public static final GetAdministrativeStatesUC accessGetAdministrativeStatesUC(EditStationVM vm) {
        // Static bridges let the separate handler classes reach the private getters; the first
        // call through any of them creates that use case.
        return vm.getAdministrativeStatesUC();
    }

    public static final GetManufacturersUC accessGetManufacturersUC(EditStationVM vm) {
        return vm.getManufacturersUC();
    }

    public static final GetModelsUC accessGetModelsUC(EditStationVM vm) {
        return vm.getModelsUC();
    }

    private GetAdministrativeStatesUC getAdministrativeStatesUC() {
        // The cast is checked only at run time: if the provider yields another type, a
        // ClassCastException is thrown here.
        return (GetAdministrativeStatesUC) getAdministrativeStatesUC.getValue();
    }

    private GetManufacturersUC getManufacturersUC() {
        return (GetManufacturersUC) getManufacturersUC.getValue();
    }

    private GetModelsUC getModelsUC() {
        return (GetModelsUC) getModelsUC.getValue();
    }


    /**
     * Property references for the three lazy use-case properties, in the same order as the Lazy
     * fields; static, so one array serves every instance.
     */
    static final KProperty[] delegates = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditStationVM.class), "getAdministrativeStatesUC", "getGetAdministrativeStatesUC()Lcom/norvirio/android/domain/useCases/global/GetAdministrativeStatesUC;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditStationVM.class), "getManufacturersUC", "getGetManufacturersUC()Lcom/norvirio/android/domain/useCases/global/GetManufacturersUC;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditStationVM.class), "getModelsUC", "getGetModelsUC()Lcom/norvirio/android/domain/useCases/global/GetModelsUC;"))
    };
}
