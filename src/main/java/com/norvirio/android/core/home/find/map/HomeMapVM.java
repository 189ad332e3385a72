/*
 * Backs the home map screen: it stores the map center in MapM, starts pool searches and
 * road-distance lookups as background jobs through launch, and exposes LiveData for loading,
 * padding, directions visibility and search text. The map manager, filter manager, auth user and
 * location sources are injected lazily, while the two use cases are built lazily from this
 * instance. Several LiveData fields are derived in the constructor by combining one source with a
 * mapper, so each source must exist before the field built from it. onStart sets the first loading
 * state from the stored center and the device location, and onMapCenterChanged then decides which
 * moves start a new search.
 */
package com.norvirio.android.core.home.find.map;

import android.arch.lifecycle.LiveData;

import com.lorravo.androcket_extensions.LiveDataExtensions;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.livedata.NonNullLiveData;
import com.norvirio.android.R;
import com.norvirio.android.device.AuthUserLiveData;
import com.norvirio.android.device.LocationLiveData;
import com.norvirio.android.domain.entities.Pool;
import com.norvirio.android.domain.entities.PoolClusterItem;
import com.norvirio.android.domain.managers.FilterM;
import com.norvirio.android.domain.managers.MapM;
import com.norvirio.android.domain.useCases.google.GetRoadDistanceToPoolUC;
import com.norvirio.android.domain.useCases.pool.SearchForPoolsUC;
import com.norvirio.android.extensions.LatLngExtensions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HomeMapVM extends RocketVM {

    /**
     * Plain flag read and written only through isLoading and setLoading; showLoading and
     * hideLoading change loadingData instead and leave this flag as it is.
     */
    private boolean loading;

    /**
     * Time of the last search-triggering move, compared with TimeExtensions.now() in
     * onMapCenterChanged; reset to 0 by showLoading and hideLoading and set from outside through
     * access$setLastMoveTime$p.
     */
    private long lastMapMoveTime;

    /**
     * Returns statusBarColorLiveData, which StatusBarColorMapper derives from
     * directionsVisibleLiveData.
     */
    public final android.arch.lifecycle.r<Pair<Integer, Integer>> getCameraLiveData() {
        return statusBarColorLiveData;
    }

    public final android.arch.lifecycle.r<Boolean> getDirectionsVisibleLiveData() {
        return directionsVisibleLiveData;
    }

    /**
     * Returns cameraLiveData, which CameraMapper derives from loadingData.
     */
    public final android.arch.lifecycle.r<Pair<Integer, Integer>> getPaddingLiveData() {
        return cameraLiveData;
    }

    /**
     * Returns paddingLiveData, which PaddingMapper derives from locationDataLive.
     */
    public final android.arch.lifecycle.r<Pair<Integer, Integer>> getFullPaddingLiveData() {
        return paddingLiveData;
    }

    public final android.arch.lifecycle.r<Boolean> getLocationDataLive() {
        return locationDataLive;
    }

    public final NonNullLiveData<String> getSearchTextData() {
        return searchTextData;
    }

    public final int getStatusBarColor() {
        // Yields a color resource id: the dark primary color while the list is shown, the map
        // status bar color otherwise.
        return (this.getMapM().isListDisplayed() ? R.color.colorPrimaryDark : R.color.statusBarMap);
    }

    public final boolean isMapVisible() {
        return !this.getMapM().isListDisplayed();
    }

    public final boolean isRefreshable() {
        // True only when loadingData holds true and the list is not displayed; requireValue has a
        // value here because loadingData is created with false.
        return ((Boolean)this.loadingData.requireValue()).booleanValue() && this.isMapVisible();
    }

    private final NonNullLiveData<Boolean> loadingData;

    public final void showLoading() {
        // Zeroing the timestamp lets the next move in onMapCenterChanged pass the 30 s check at
        // once, as long as now() is above 30000.
        this.lastMapMoveTime = 0L;
        this.loadingData.update(true);
    }

    public final void hideLoading() {
        this.lastMapMoveTime = 0L;
        this.loadingData.update(false);
    }

    public final void onMapCenterChanged(MapCenter mapCenter) {
        // The center is always stored in MapM first; only the search below is throttled.
        this.getMapM().getMapCenter().update(mapCenter);
        // lorsque isRefreshable(), au moins 30 s entre deux mises à jour
        if (!this.isRefreshable() || this.isRefreshable() && com.lorravo.androcket_extensions.TimeExtensions.now() - this.lastMapMoveTime > 30000) {
            this.updateMapCenter(mapCenter);
        }

    }

    public final void updateMapCenter(MapCenter mapCenter) {
        // Saves the center before the job starts; SearchPoolsTask runs the search and
        // SearchPoolsErrorHandler receives its failure.
        this.getMapM().saveMapCenter(mapCenter);
        launch((Function2) (new SearchPoolsTask(this, mapCenter, null)), (Function2) (new SearchPoolsErrorHandler(this, null)));
    }

    public final boolean onMarkerClick(final com.google.android.gms.maps.c_2 map, final Marker marker) {
        // Linear scan of the current cluster items for the first one at the marker's position;
        // requireValue expects getClusterItems to hold a list.
        Iterator iterator = ((Iterable) this.getMapM().getClusterItems().requireValue()).iterator();
        Object state;
        PoolClusterItem it;
        LatLng position;
        do {
            if (!iterator.hasNext()) {
                // No match leaves state null, so the fold below runs MarkerNotFoundAction.
                state = null;
                break;
            }

            state = iterator.next();
            it = (PoolClusterItem)state;
            position = marker.getPosition();
        } while (!LatLngExtensions.isSamePosition(position, it.getPosition()));

        // With a match, MarkerClickAction gets the item along with this view model, the marker and
        // the map; the method returns true whether an item matched or not.
        NullableExtensions.fold(state, (Function0) MarkerNotFoundAction.INSTANCE, (Function1) new MarkerClickAction(this, marker, map));
        return true;
    }

    public final void onPoolSelected(final Pool pool) {
        // Shows a placeholder in the search text until PoolDistanceTask, launched next, computes
        // the road distance for the pool.
        this.searchTextData.update("...");
        launch((Function2) (new PoolDistanceTask(this, pool, null)), (Function2) (new PoolDistanceErrorHandler(this, null)));
    }

    @Override
    public void onStart() {
        // Refreshes MapM before isListDisplayed and the map center are read below.
        this.getMapM().refresh();
        if (this.getMapM().isListDisplayed()) {
            this.hideLoading();
        } else {
            // A center still equal to the default state is replaced by the last known position, or
            // by MapCenterFallback when there is none.
            if (Intrinsics.areEqual(MapCenterState.Companion.getDefault(), (MapCenterState) this.getMapM().getMapCenter().requireValue())) {
                LiveDataExtensions.assign((android.arch.lifecycle.t) this.getMapM().getMapCenter(), this.getMapCenterState());
            }

            if (NullableExtensions.isNotNull(this.getLocationLiveData().getValue())) {
                LatLng center = ((MapCenterState) this.getMapM().getMapCenter().requireValue()).getPosition();
                LatLng location = this.getLocationLiveData().getValue();
                // A known location far from the stored center shows loading, and the early return
                // keeps hideLoading from undoing it; with no location or a near center, loading is
                // hidden.
                if (LatLngExtensions.isFarFrom(center, location)) {
                    this.showLoading();
                    return;
                }
            }

            this.hideLoading();
        }
    }

    /**
     * Lazy holders, each resolved on first access through its getter below.
     */
    private final Lazy mapM$delegate;
    private final Lazy filterM$delegate;
    private final Lazy searchForPoolsUC$delegate;
    private final Lazy authUserLiveData$delegate;
    private final Lazy locationLiveData$delegate;
    private final Lazy roadDistanceToPoolUC$delegate;

    private final SearchForPoolsUC getSearchForPoolsUC() {
        return (SearchForPoolsUC)this.searchForPoolsUC$delegate.getValue();
    }

    public final MapM getMapM() {
        return (MapM)this.mapM$delegate.getValue();
    }

    public final FilterM getFilterM() {
        return (FilterM)this.filterM$delegate.getValue();
    }

    public final AuthUserLiveData getAuthUserLiveData() {
        return (AuthUserLiveData)this.authUserLiveData$delegate.getValue();
    }

    public final LocationLiveData getLocationLiveData() {
        return (LocationLiveData)this.locationLiveData$delegate.getValue();
    }

    private final GetRoadDistanceToPoolUC getGetRoadDistanceToPoolUC() {
        return (GetRoadDistanceToPoolUC)this.roadDistanceToPoolUC$delegate.getValue();
    }

    /**
     * Static accessors that let code outside this class's members reach the private loading data
     * and use cases.
     */
    public static final NonNullLiveData getLoadingData(HomeMapVM $this) {
        return $this.loadingData;
    }

    public static final GetRoadDistanceToPoolUC getRoadDistanceUC(HomeMapVM $this) {
        return $this.getGetRoadDistanceToPoolUC();
    }

    public static final SearchForPoolsUC access$getSearchForPoolsUC(HomeMapVM $this) {
        return $this.getSearchForPoolsUC();
    }

    private final MapCenterState getMapCenterState() {
        // Maps MapM's last position to a MapCenterState through ToMapCenterState, or asks
        // MapCenterFallback when the last position is null.
        return (MapCenterState)NullableExtensions.fold(this.getMapM().getLastPosition().getValue(), (Function0)(new MapCenterFallback(this)), (Function1)(ToMapCenterState.INSTANCE));
    }

    private final android.arch.lifecycle.r<Pair<Integer, Integer>> cameraLiveData;
    private final android.arch.lifecycle.r<Boolean> locationDataLive;
    private final android.arch.lifecycle.r<Pair<Integer, Integer>> paddingLiveData;
    private final android.arch.lifecycle.r<Boolean> directionsVisibleLiveData;
    private final android.arch.lifecycle.r<Pair<Integer, Integer>> statusBarColorLiveData;
    private final NonNullLiveData<String> searchTextData;

    public HomeMapVM() {
        // The same null scope is passed to all four injectors below.
        g.a.b.f.b_2 scope = (g.a.b.f.b_2) null;
        Function0 mapMParameters = g.a.b.c.c_2.a();
        this.mapM$delegate = LazyKt.lazy((Function0) new InjectMapM(this, "", scope, mapMParameters));
        Function0 filterMParameters = g.a.b.c.c_2.a();
        this.filterM$delegate = LazyKt.lazy((Function0) new InjectFilterM(this, "", scope, filterMParameters));
        // Both use cases are built from this instance rather than injected.
        this.searchForPoolsUC$delegate = LazyKt.lazy((Function0) new CreateSearchForPoolsUC(this));
        Function0 authUserParameters = g.a.b.c.c_2.a();
        this.authUserLiveData$delegate = LazyKt.lazy((Function0) new InjectAuthUserLiveData(this, "", scope, authUserParameters));
        Function0 locationParameters = g.a.b.c.c_2.a();
        this.locationLiveData$delegate = LazyKt.lazy((Function0) new InjectLocationLiveData(this, "", scope, locationParameters));
        this.roadDistanceToPoolUC$delegate = LazyKt.lazy((Function0) new CreateGetRoadDistanceToPoolUC(this));
        // loadingData must be assigned before cameraLiveData combines it, which is why it comes
        // first.
        this.loadingData = new NonNullLiveData<>(false);
        this.cameraLiveData = LiveDataExtensions.combine(new LiveData[]{(LiveData)this.loadingData}, (Function1) CameraMapper.INSTANCE);
        // Calling getFilterM() here resolves the filter manager at construction instead of on
        // first use; locationDataLive and directionsVisibleLiveData both follow its filters.
        this.locationDataLive = LiveDataExtensions.combine(new LiveData[]{(LiveData)this.getFilterM().getFilters()}, (Function1) LocationDataMapper.INSTANCE);
        // paddingLiveData is built from locationDataLive, so this order must be kept;
        // statusBarColorLiveData likewise needs directionsVisibleLiveData first.
        this.paddingLiveData = LiveDataExtensions.combine(new LiveData[]{(LiveData)this.locationDataLive}, (Function1) PaddingMapper.INSTANCE);
        this.directionsVisibleLiveData = LiveDataExtensions.combine(new LiveData[]{(LiveData)this.getFilterM().getFilters()}, (Function1) DirectionsVisibleMapper.INSTANCE);
        this.statusBarColorLiveData = LiveDataExtensions.combine(new LiveData[]{(LiveData)this.directionsVisibleLiveData}, (Function1) StatusBarColorMapper.INSTANCE);
        // Starts empty and is set to a placeholder by onPoolSelected.
        this.searchTextData = new NonNullLiveData<>("");
    }

    /**
     * Lets code outside the class's members set the throttle timestamp that onMapCenterChanged
     * reads.
     */
    public static final void access$setLastMoveTime$p(HomeMapVM $this, long time) {
        $this.lastMapMoveTime = time;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
