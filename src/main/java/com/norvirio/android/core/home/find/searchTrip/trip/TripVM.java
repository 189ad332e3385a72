/*
 * Keeps trip planning settings: a search radius plus avoid-tolls and avoid-highways flags read
 * from shared preferences on each start, and a list of places. ensureDefaultTypes may seed that
 * list with a default start and end and then always validates the options. The trip use case, the
 * location live data and the preferences are lazy and resolve on first use. The radius begins at
 * 25, is replaced by the stored value in onStart, and setRadius writes both the live data and the
 * preferences, so a chosen radius is read back on the next start.
 */
package com.norvirio.android.core.home.find.searchTrip.trip;

import android.content.SharedPreferences;

import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.PreferencesExtensions;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.ShowDialogEvent;
import com.norvirio.android.core.dialogs.ActionDialog;
import com.norvirio.android.core.home.find.map.HomeMapVM;
import com.norvirio.android.device.LocationLiveData;
import com.norvirio.android.domain.defaults.PlaceDefaults;
import com.norvirio.android.domain.models.Place;
import com.norvirio.android.domain.useCases.google.GetTripUC;
import com.norvirio.android.prefs.AppPreferences;
import com.livedata.ktx.NonNullLiveData;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TripVM extends RocketVM {
    /**
     * All three delegates resolve once, on their first getter call, and keep that instance
     * afterwards.
     */
    private final Lazy getTripUC$delegate = LazyKt.lazy(new GetTripUCInjector(this));
    private final Lazy locationLiveData$delegate = LazyKt.lazy(new LocationLiveDataInjector(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    private final Lazy sharedPreferences$delegate = LazyKt.lazy(new TripPreferencesInjector(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    private final HomeMapVM homeMapVM;
    // Search radius, 25 until the stored value is loaded
    private NonNullLiveData<Integer> radius = new NonNullLiveData<>(25);
    /**
     * The place list and both avoid flags live here and are handed out by reference through
     * getAvoidOptions.
     */
    private TripOptions avoidOptions = new TripOptions();

    // Property metadata of the lazily injected dependencies
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TripVM.class), "getTripUC", "getGetTripUC()Lcom/norvirio/android/domain/useCases/google/GetTripUC;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TripVM.class), "locationLiveData", "getLocationLiveData()Lcom/norvirio/android/device/LocationLiveData;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TripVM.class), "sharedPreferences", "getSharedPreferences()Landroid/content/SharedPreferences;"))};

    private final GetTripUC getTripUC() {
        Lazy lazy = this.getTripUC$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (GetTripUC) lazy.getValue();
    }

    public final LocationLiveData getLocationLiveData() {
        Lazy lazy = this.locationLiveData$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (LocationLiveData) lazy.getValue();
    }

    private final SharedPreferences getSharedPreferences() {
        Lazy lazy = this.sharedPreferences$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (SharedPreferences) lazy.getValue();
    }

    public TripVM(HomeMapVM homeMapVM) {
        this.homeMapVM = homeMapVM;
    }

    public static final GetTripUC access$getTripUC(TripVM vm) {
        return vm.getTripUC();
    }

    /**
     * Static accessor that hands out the shared map view model from outside this class.
     */
    public static final HomeMapVM access$getHomeMapVM$p(TripVM vm) {
        return vm.homeMapVM;
    }

    public final NonNullLiveData<Integer> getRadiusLiveData() {
        return this.radius;
    }

    public final TripOptions getAvoidOptions() {
        return this.avoidOptions;
    }

    @Override
    public void onStart() {
        // Every start overwrites the in-memory radius and both avoid flags with the stored values.
        this.radius.setValue(AppPreferences.getTripRadius(getSharedPreferences()));
        this.avoidOptions.getAvoidTolls().assign(PreferencesExtensions.getBoolean(getSharedPreferences(), "PREFS_TRIP_TOLLS_2"));
        this.avoidOptions.getAvoidHighways().assign(PreferencesExtensions.getBoolean(getSharedPreferences(), "PREFS_TRIP_HIGHWAYS_2"));
    }

    public final void ensureDefaultTypes() {
        // Default start and end places are set only when both null checks pass; otherwise the
        // current items are kept.
        if (NullableExtensions.isNull$default(null, 1, null) && NullableExtensions.isNull(kotlin.a.h_2.e((List) this.avoidOptions.getPlaces().getItems()))) {
            this.avoidOptions.getPlaces().setItems(kotlin.a.h_2.d(new Place[]{PlaceDefaults.INSTANCE.defaultStart(), PlaceDefaults.INSTANCE.defaultEnd()}));
        }
        // Validation runs on every call, whether or not the defaults were just set.
        this.avoidOptions.validate(new SearchTripCallback(this));
    }

    public final void showRadiusDialog(int i) {
        // The int argument is passed into the dialog callback together with this view model.
        getEvents().send(new ShowDialogEvent(ActionDialog.Companion.newInstance(new RadiusDialogCallback(this, i))));
    }

    public final void setRadius(int i) {
        // The live data is updated first, so observers see the new radius at once; the value is
        // then stored under PREFS_TRIP_RADIUS_2.
        this.radius.setValue(Integer.valueOf(i));
        PreferencesExtensions.put(getSharedPreferences(), "PREFS_TRIP_RADIUS_2", Integer.valueOf(i));
    }
}
