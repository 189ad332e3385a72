/*
 * Keeps a paged list of nearby charging pools and keeps each entry's status current. refresh and
 * loadMore each hand a load task and an error handler to the base class's launch, and the nearest
 * pools use case is created lazily on first use and exposed to outside code through a static
 * accessor. updateCheckinState patches one pool's status by id, mirrors the state into the map
 * manager when that pool is the selected one, and posts the changed index. openPoolDetails posts
 * navigation to the details screen for a pool id.
 */
package com.norvirio.android.core.home.find.listing;

import com.lorravo.androcket_extensions.CollectionExtensions;
import com.lorravo.androcket_extensions.ListExtensions;
import com.lorravo.androcket_framework.Destination;
import com.lorravo.androcket_framework.Event;
import com.lorravo.androcket_framework.NavigateEvent;
import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.core.home.find.details.PoolDetailsScreen;
import com.norvirio.android.domain.managers.FilterM;
import com.norvirio.android.domain.managers.MapM;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import shared.app.core.domain.models.ChargingPool;
import shared.app.core.domain.usecases.pool.GetNearestPoolsUC;
import shared.app.core.realtime.PoolState;
import shared.reactive.observable.ObservableList;
import shared.reactive.observable.ObservableValue;

public final class HomeListVM extends RocketVM {

    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeListVM.class), "mapM", "getMapM()Lcom/norvirio/android/domain/managers/MapM;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeListVM.class), "filterM", "getFilterM()Lcom/norvirio/android/domain/managers/FilterM;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeListVM.class), "getNearestPoolsUC", "getGetNearestPoolsUC()Lcom/norvirio/android/domain/useCases/pool/GetNearestPoolsUC;"))};
    /**
     * Slots in delegates: 0 map manager, 1 filter manager, 2 nearest pools use case; none is
     * resolved until its getter first runs.
     */
    private final Lazy filterM$delegate = LazyKt.lazy((Function0) new ListInjectFilterM(this, "", null, g.a.b.c.c_2.a()));
    private final Lazy mapM$delegate = LazyKt.lazy((Function0) new ListInjectMapM(this, "", null, g.a.b.c.c_2.a()));
    private final Lazy nearestPoolsUC$delegate = LazyKt.lazy((Function0) new CreateGetNearestPoolsUC(this));
    /**
     * Observable page counter starting at the constructor's page, 0 by default.
     */
    private final ObservableValue<Integer> pageNumber;
    private final ObservableList<ChargingPool> checkins;
    private int pageSize;

    public static final GetNearestPoolsUC getNearestPoolsUCOf(HomeListVM homeListVM) {
        return homeListVM.getNearestPoolsUC();
    }

    public final ObservableList<ChargingPool> getCheckins() {
        return this.checkins;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final ObservableValue<Integer> getPageNumber() {
        return this.pageNumber;
    }

    public final void refresh() {
        launch((Function2) new LoadNearestPools(this, null), (Function2) new HandleNearestPoolsError(this, null));
    }

    public HomeListVM(int page, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask means no page was given: mask 1 yields page 0 whatever page holds, mask 0
        // keeps the passed page.
        this((mask & 1) != 0 ? 0 : page);
    }

    public final void loadMore() {
        launch((Function2) new LoadMoreNearestPools(this, null), (Function2) new HandleMorePoolsError(this, null));
    }

    public HomeListVM(int page) {
        this.pageNumber = new ObservableValue<>(page);
        this.checkins = new ObservableList<>(null, 1, null);
        // Page size starts at 20 until setPageSize changes it.
        this.pageSize = 20;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void openPoolDetails(long id) {
        // Only the pool id is passed to the details screen's create; the other slots are null.
        getEvents().post((Event) new NavigateEvent((Destination) PoolDetailsScreen.Companion.create(PoolDetailsScreen.companion, null, Long.valueOf(id), null, null, 13, null), false, 2, null));
    }

    public final void updateCheckinState(long id, PoolState state) {
        // An empty state changes nothing: no lookup, no list change and no event.
        if (!state.isEmpty()) {
            // Find the position of the pool with the given id, -1 if absent
            Iterator<ChargingPool> iterator = this.checkins.get().iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (iterator.next().getId() == id) {
                    break;
                }
                index++;
            }
            // An id not in the list leaves everything untouched and posts no event.
            if (index >= 0) {
                ObservableValue observable = this.checkins;
                List list = (List) observable.get();
                // The new entry comes from copyWithDefaults on the stored pool, takes the new
                // status, and replaces the old entry at the same index.
                ChargingPool pool = ChargingPool.copyWithDefaults(this.checkins.get().get(index), 0L, null, null, null, null, null, null, null, false, false, null, null, 4095, null);
                pool.setStatus(state.getStatus());
                ListExtensions.replaceAt(list, index, pool);
                // The patched list is written back through set on the observable.
                observable.set(list);
                ChargingPool selected = (ChargingPool) getMapM().getSelectedPool().getValue();
                // The map manager's pool states receive this state only when the updated pool is
                // the currently selected one.
                if (selected != null && selected.getId() == id) {
                    CollectionExtensions.addOrReplace(getMapM().getPoolStates().get(), state);
                }
                // The event carries the list index that changed.
                getEvents().post((Event) new PoolUpdatedEvent(index));
            }
            return;
        }
    }

    public HomeListVM() {
        // Mask 1 makes the page default to 0.
        this(0, 1, null);
    }

    private final GetNearestPoolsUC getNearestPoolsUC() {
        Lazy lazy = this.nearestPoolsUC$delegate;
        KProperty property = delegates[2];
        return (GetNearestPoolsUC) lazy.getValue();
    }

    public final FilterM getFilterM() {
        Lazy lazy = this.filterM$delegate;
        KProperty property = delegates[1];
        return (FilterM) lazy.getValue();
    }

    public final MapM getMapM() {
        Lazy lazy = this.mapM$delegate;
        KProperty property = delegates[0];
        return (MapM) lazy.getValue();
    }
}
