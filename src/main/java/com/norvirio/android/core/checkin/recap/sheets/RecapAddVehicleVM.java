/*
 * View model for a form that adds a vehicle from the check-in recap, with a save-vehicle switch
 * and entries for brand and model. Brand and model data come from two lazily created use cases.
 * showBrandPicker posts a dialog event whose selection callback is BrandSelectedAction. The model
 * step depends on the brand entry's current value.
 */
package com.norvirio.android.core.checkin.recap.sheets;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.ShowDialogEvent;
import com.norvirio.android.R;
import com.norvirio.android.core.dialogs.SaveVehicleDialog;
import com.norvirio.android.domain.models.VehicleBrand;
import com.norvirio.android.domain.models.VehicleModel;
import com.norvirio.android.domain.useCases.global.GetVehicleBrandsUC;
import com.norvirio.android.domain.useCases.global.GetVehicleModelsUC;
import com.norvirio.android.views.validationViews.FormEntry;
import com.norvirio.android.views.validationViews.SwitchFormEntry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RecapAddVehicleVM extends RocketVM {

    /**
     * Slot 0 matches the brands use case getter and slot 1 the models one.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecapAddVehicleVM.class), "vehicleBrandsUC", "getVehicleBrandsUC()Lcom/norvirio/android/domain/useCases/global/GetVehicleBrandsUC;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecapAddVehicleVM.class), "vehicleModelsUC", "getVehicleModelsUC()Lcom/norvirio/android/domain/useCases/global/GetVehicleModelsUC;"))};
    private final Lazy vehicleBrandsUC$delegate = LazyKt.lazy(new VehicleBrandsUcProvider(this));
    private final Lazy vehicleModelsUC$delegate = LazyKt.lazy(new VehicleModelsUcProvider(this));
    /**
     * Each entry's label is read from string resources when the view model is built.
     */
    private SwitchFormEntry saveVehicleEntry = new SwitchFormEntry(FontUtils.getString$default(R.string.checkin_save_vehicle, null, 1, null), true);
    private FormEntry<VehicleBrand> brandEntry = new FormEntry<>(FontUtils.getString$default(R.string.user_profile_vehicles_brand, null, 1, null), null, false, false, false, false, false, false, null, null, null, null, null, null, null, 32766, null);
    private FormEntry<VehicleModel> modelEntry = new FormEntry<>(FontUtils.getString$default(R.string.user_profile_vehicles_model, null, 1, null), null, false, false, false, false, false, false, null, null, null, null, null, null, null, 32766, null);

    /**
     * Public static helper that exposes the private models use case getter to code outside the
     * class.
     */
    public static final GetVehicleModelsUC access$getVehicleModelsUC$p(RecapAddVehicleVM vm) {
        return vm.getVehicleModelsUC();
    }

    public final SwitchFormEntry getSaveVehicleEntry() {
        return this.saveVehicleEntry;
    }

    public final FormEntry<VehicleBrand> getBrandEntry() {
        return this.brandEntry;
    }

    public final FormEntry<VehicleModel> getModelEntry() {
        return this.modelEntry;
    }

    public final void showBrandPicker() {
        // The picker dialog receives the brands use case itself, so its lazy provider runs here if
        // it has not run yet; the chosen brand comes back through a BrandSelectedAction built on
        // this view model.
        getEvents().post(new ShowDialogEvent(SaveVehicleDialog.Companion.create(getVehicleBrandsUC(), new BrandSelectedAction(this))));
    }

    // Only goes on when a brand has been chosen
    public final void pickModelIfBrandSet() {
        // The brand entry's value is passed with NoOpAction.INSTANCE and BrandCheckAction, and
        // ifNotNullOrElse chooses between them by whether that value is null.
        NullableExtensions.ifNotNullOrElse(this.brandEntry.getValue(), NoOpAction.INSTANCE, new BrandCheckAction(this));
    }

    /**
     * This getter and the next return the cached instance after their first call, through the Lazy
     * delegates declared above.
     */
    private final GetVehicleBrandsUC getVehicleBrandsUC() {
        Lazy lazy = this.vehicleBrandsUC$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (GetVehicleBrandsUC) lazy.getValue();
    }

    private final GetVehicleModelsUC getVehicleModelsUC() {
        Lazy lazy = this.vehicleModelsUC$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (GetVehicleModelsUC) lazy.getValue();
    }
}
