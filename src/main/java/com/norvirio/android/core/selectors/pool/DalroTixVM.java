/*
 * Loads pool data for a selector screen: the nearest pools around a given location, and a single
 * pool by id. Each load passes launch a task object and a result-handler object, both built with
 * this view model and the request argument. Results are held in holder fields exposed by getters,
 * next to a separate status holder. The two use cases and the location live data are injected
 * lazily, and public static accessors expose the private filters and use cases outside the class.
 */
package com.norvirio.android.core.selectors.pool;

import com.lorravo.androcket_framework.RocketEvent;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.StatusEvent;
import com.lorravo.androcket_ui.status.LoadingStatus;
import com.lorravo.androcket_ui.status.StatusState;
import com.norvirio.android.core.home.find.filter.SearchFilters;
import com.norvirio.android.device.LocationLiveData;
import com.norvirio.android.domain.models.Pool;
import com.norvirio.android.domain.models.PoolInfo;
import com.norvirio.android.domain.models.PoolList;
import com.norvirio.android.domain.useCases.pool.GetNearestPoolsUC;
import com.norvirio.android.domain.useCases.pool.GetPoolUC;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DalroTixVM extends RocketVM {

    /**
     * Index order must match the getters: 0 is the nearest-pools use case, 1 the pool use case, 2
     * the location live data.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DalroTixVM.class), "getNearestPoolsUC", "getGetNearestPoolsUC()Lcom/norvirio/android/domain/useCases/pool/GetNearestPoolsUC;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DalroTixVM.class), "getPoolUC", "getGetPoolUC()Lcom/norvirio/android/domain/useCases/pool/GetPoolUC;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DalroTixVM.class), "locationLiveData", "getLocationLiveData()Lcom/norvirio/android/device/LocationLiveData;"))};

    private final b.a.a.e_2<PoolList> nearestPools = new b.a.a.e_2<>(null, 1, null);

    public final b.a.a.e_2<PoolList> getNearestPools() {
        return nearestPools;
    }

    private final Lazy getNearestPoolsUC$delegate = LazyKt.lazy((Function0) new GetNearestPoolsUCProvider(this));

    private final GetNearestPoolsUC getGetNearestPoolsUC() {
        Lazy lazy = getNearestPoolsUC$delegate;
        KProperty property = $$delegatedProperties[0];
        return (GetNearestPoolsUC) lazy.getValue();
    }

    public final void loadNearestPools(LatLng latLng) {
        // The same latLng goes to both the task and the handler. Unlike loadPool, no loading
        // status event is posted here before launch.
        launch((Function2) new LoadNearestPoolsTask(this, latLng, null), (Function2) new NearestPoolsResultHandler(this, latLng, null));
    }

    private final b.a.a.e_2<PoolInfo> pool = new b.a.a.e_2<>(null, 1, null);

    public final b.a.a.e_2<PoolInfo> getPool() {
        return pool;
    }

    private final Lazy poolUC$delegate = LazyKt.lazy((Function0) new GetPoolUCProvider(this));

    private final GetPoolUC getGetPoolUC() {
        Lazy lazy = poolUC$delegate;
        KProperty property = $$delegatedProperties[1];
        return (GetPoolUC) lazy.getValue();
    }

    public final void loadPool(long id, Function1<? super Pool, Unit> action1) {
        // The loading status is posted before the task is launched. id goes to both the task and
        // the handler, and action1 only to the handler, so the callback stays tied to this one
        // request.
        getEvents().post((RocketEvent) new StatusEvent((StatusState) new LoadingStatus()));
        launch((Function2) new LoadPoolTask(this, id, null), (Function2) new PoolResultHandler(this, id, action1, null));
    }

    public final b.a.a.e_2<PoolList> getStatus() {
        return status;
    }

    private final b.a.a.e_2<PoolList> status = new b.a.a.e_2<>(null, 1, null);

    public final LocationLiveData getLocationLiveData() {
        Lazy lazy = locationLiveData$delegate;
        KProperty property = $$delegatedProperties[2];
        return (LocationLiveData) lazy.getValue();
    }

    private final Lazy locationLiveData$delegate = LazyKt.lazy((Function0) new PoolLocationLiveDataInjector(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    private final SearchFilters filters;

    public DalroTixVM(SearchFilters searchFilters) {
        super();
        // Field initializers, the lazy delegates among them, run before this assignment, so
        // filters is null until here; the lazies only hold this and call their providers later, on
        // first getValue.
        this.filters = searchFilters;
    }

    /**
     * These static accessors give code outside the class read access to private members; the two
     * use-case accessors go through the lazy getters, so the first call creates the use case.
     */
    public static final SearchFilters access$getFilters$p(DalroTixVM vm) {
        return vm.filters;
    }

    public static final GetNearestPoolsUC access$getGetNearestPoolsUC$p(DalroTixVM vm) {
        return vm.getGetNearestPoolsUC();
    }

    public static final GetPoolUC access$getGetPoolUC$p(DalroTixVM vm) {
        return vm.getGetPoolUC();
    }
}
