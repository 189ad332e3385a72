/*
 * Backs a pool detail screen. It holds the pool and title in live data and derives whether a
 * check-in is possible from CheckinM's check-in live data. It also exposes click, dismiss and page
 * handlers and three fixed action buttons. onStart reuses a supplied pool when its id matches
 * poolId; otherwise it posts a loading status and launches the pool load with an error block. A
 * chain of private index methods works out where each section sits in the detail list from the
 * pool's status, amenities, stations and check-in fields, and getIndexFor maps tab positions onto
 * that chain. Services and use cases are created lazily on first use.
 */
package com.norvirio.android.core.home.find.details;

import android.arch.lifecycle.LiveData;

import com.lorravo.androcket_core.analytics.AnalyticsManager;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.LiveDataExtensions;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.DialogEvent;
import com.lorravo.androcket_framework.FallbackEvent;
import com.lorravo.androcket_framework.NavigationEvent;
import com.lorravo.androcket_framework.RocketActivity;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.StatusEvent;
import com.lorravo.androcket_ui.status.EmptyStatus;
import com.lorravo.androcket_ui.status.LoadingStatus;
import com.norvirio.android.R;
import com.norvirio.android.core.checkin.Checkin;
import com.norvirio.android.core.checkin.CheckinScreen;
import com.norvirio.android.core.checkin.CheckinStep;
import com.norvirio.android.core.dialogs.InfoDialog;
import com.norvirio.android.core.home.find.listing.HomeListVM;
import com.norvirio.android.device.AuthUserLiveData;
import com.norvirio.android.device.LocationLiveData;
import com.norvirio.android.device.RatingManager;
import com.norvirio.android.domain.managers.CheckinM;
import com.norvirio.android.domain.managers.FavoriteM;
import com.norvirio.android.domain.models.Pool;
import com.norvirio.android.domain.models.PoolAction;
import com.norvirio.android.domain.models.PoolInfo;
import com.norvirio.android.domain.models.Station;
import com.norvirio.android.domain.useCases.google.GetRoadDistanceToPoolUC;
import com.norvirio.android.domain.useCases.pool.GetPoolUC;
import com.norvirio.android.utils.Mappers;
import com.norvirio.android.views.buttons.actionbutton.ActionButton;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DetailsVM extends RocketVM {
    /**
     * Property metadata for the nine lazy delegates; each getter reads its own fixed index (0
     * checkinM through 8 authUserLiveData), so this order must stay in step with them.
     */
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailsVM.class), "checkinM", "getCheckinM()Lcom/norvirio/android/domain/managers/CheckinM;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailsVM.class), "favoriteM", "getFavoriteM()Lcom/norvirio/android/domain/managers/FavoriteM;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailsVM.class), "getPoolUC", "getGetPoolUC()Lcom/norvirio/android/domain/useCases/pool/GetPoolUC;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailsVM.class), "getRoadDistanceToPoolUC", "getGetRoadDistanceToPoolUC()Lcom/norvirio/android/domain/useCases/google/GetRoadDistanceToPoolUC;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailsVM.class), "getPoolFeedbacksUC", "getGetPoolFeedbacksUC()Lcom/norvirio/android/domain/useCases/pool/GetPoolFeedbacksUC;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailsVM.class), "ratingManager", "getRatingManager()Lcom/norvirio/android/device/RatingManager;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailsVM.class), "locationLiveData", "getLocationLiveData()Lcom/norvirio/android/device/LocationLiveData;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailsVM.class), "analyticsManager", "getAnalyticsManager()Lcom/lorravo/androcket_core/analytics/AnalyticsManager;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DetailsVM.class), "authUserLiveData", "getAuthUserLiveData()Lcom/norvirio/android/device/AuthUserLiveData;"))};
    /**
     * Id of the pool to show; onStart reloads whenever it is null or differs from the held pool's
     * id.
     */
    private final Long poolId;
    private final String source;
    /**
     * When true, onStart also refreshes the favorite state of a reused pool.
     */
    private final boolean configHasChanged;
    private final HomeListVM homeListVM;
    private final Lazy checkinM$delegate = LazyKt.lazy(
            new InjectCheckinM(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    private final Lazy favoriteM$delegate = LazyKt.lazy(
            new InjectFavoriteM(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    /**
     * The three use cases are built by their Create factories bound to this view model, unlike the
     * injected services around them.
     */
    private final Lazy getPoolUC$delegate = LazyKt.lazy(
            new CreateGetPoolUC(this));
    private final Lazy getRoadDistanceToPoolUC$delegate = LazyKt.lazy(
            new CreateGetRoadDistanceToPoolUC(this));
    private final Lazy getPoolFeedbacksUC$delegate = LazyKt.lazy(
            new CreateGetPoolFeedbacksUC(this));
    private final Lazy ratingManager$delegate = LazyKt.lazy(
            new InjectRatingManager(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    private final Lazy locationLiveData$delegate = LazyKt.lazy(
            new InjectLocationLiveData(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    private final Lazy analyticsManager$delegate = LazyKt.lazy(
            new InjectAnalyticsManager(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    private final Lazy authUserLiveData$delegate = LazyKt.lazy(
            new InjectAuthUserLiveData(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    private final android.arch.lifecycle.t<Pool> poolLiveData = new android.arch.lifecycle.t<>();
    private final b.a.a.e_2<PoolInfo> poolEvent = new b.a.a.e_2<>(null, 1, null);
    private final android.arch.lifecycle.t<String> titleLiveData = new android.arch.lifecycle.t<>();
    /**
     * Field initializers run in declaration order, so this call to getCheckinM depends on
     * checkinM$delegate being declared above; placed below it, the Lazy would still be null. The
     * flag is derived by CanCheckinMapper from CheckinM's check-in live data.
     */
    private final android.arch.lifecycle.r<Boolean> canCheckin = LiveDataExtensions.combine(new LiveData[]{(LiveData) getCheckinM().getCheckinLiveData()}, new CanCheckinMapper(this));
    /**
     * Three buttons with ids 0, 1 and 2 for information, connectors and community, in that order;
     * only the first is built with its last flag set true.
     */
    private final b.a.a.e_2<ActionButton> actionButtons = new b.a.a.e_2<>(kotlin.a.h_2.b(new ActionButton[]{new ActionButton(0L, Integer.valueOf(R.drawable.ic_info_box), Integer.valueOf(R.color.greyL), FontUtils.getString$default(R.string.generic_information, null, 1, null), false, null, true, 48, null), new ActionButton(1L, Integer.valueOf(R.drawable.ic_connector), Integer.valueOf(R.color.greyL), FontUtils.getQuantityString$default(R.plurals.vellevik_station_connector, Integer.valueOf(999), null, 2, null), false, null, false, 48, null), new ActionButton(2L, Integer.valueOf(R.drawable.ic_comment_single), Integer.valueOf(R.color.greyL), FontUtils.getString$default(R.string.generic_community, null, 1, null), false, null, false, 48, null)}));
    private final b.a.a.e_2<Object> dialogEvent = new b.a.a.e_2<>(null, 1, null);
    private final Function1<Integer, Integer> onPageChange = new PageChangeHandler(this);
    private final Function0<Unit> onDetailsClick = new DetailsClickHandler(this);
    private final Function0<Unit> onReportClick = new ReportClickHandler(this);
    private final Function1<PoolAction, Unit> onActionClick = new ActionClickHandler(this);
    private final Function0<Unit> onDismiss = new DismissHandler(this);

    public final b.a.a.e_2<PoolInfo> getPoolEvent() {
        return this.poolEvent;
    }

    public final android.arch.lifecycle.t<Pool> getPoolLiveData() {
        return this.poolLiveData;
    }

    public final android.arch.lifecycle.t<String> getTitleLiveData() {
        return this.titleLiveData;
    }

    public final Pool getPool() {
        // Throws a NullPointerException instead of returning null, so hasCheckinInfo,
        // refreshFavorite, toggleFavorite and everything built on them need a pool to be present.
        Pool pool = this.poolLiveData.b();
        if (pool != null) {
            return pool;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final Function0<Unit> getOnDismiss() {
        return this.onDismiss;
    }

    @Override
    public void onStart() {
        // With a supplied pool whose id equals poolId, only the check-in state and, after a
        // configuration change, the favorite are refreshed, and EmptyStatus clears any status. A
        // null poolId never matches, so that case always reaches refreshPool.
        if (!NullableExtensions.isNull(this.poolLiveData.b())) {
            long id = getPool().getId();
            Long poolId = this.poolId;
            if (poolId != null && id == poolId.longValue()) {
                CheckinM.checkHasCheckin$default(getCheckinM(), null, 1, null);
                if (this.configHasChanged) {
                    refreshFavorite();
                }
                getEvents().post(new StatusEvent(new EmptyStatus()));
                return;
            }
        }
        refreshPool();
    }

    public final void checkCurrentCheckin() {
        getCheckinM().fetchCurrentCheckin(new CurrentCheckinCallback(this));
    }

    public final void showUnknownLocationPopup() {
        // Posts a warning-styled InfoDialog carrying the unknown-location title and content
        // strings.
        getEvents().post(new DialogEvent(new InfoDialog(R.drawable.ic_alert_box_thin, Integer.valueOf(R.color.statusWarning), FontUtils.getString$default(R.string.detail_checkin_popup_unknown_location_title, null, 1, null), FontUtils.getString$default(R.string.detail_checkin_popup_unknown_location_content, null, 1, null), true, null, null, null, null, 480, null)));
    }

    private final void refreshFavorite() {
        // Needs a pool: the favorite state is looked up by the pool's id and mapped before it is
        // pushed into FavoriteM's favorite live data.
        LiveDataExtensions.update(getFavoriteM().getFavoriteLiveData(), Mappers.map(getFavoriteM().isFavorite(Long.valueOf(getPool().getId()))));
    }

    public final void toggleFavorite() {
        // Toggles by the current pool's id; the outcome is delivered to ToggleFavoriteCallback.
        getFavoriteM().toggle(getPool().getId(), new ToggleFavoriteCallback(this));
    }

    public final void tryShowRating() {
        // FallbackEvent is posted only when RatingManager reports that it showed nothing.
        if (!getRatingManager().showIfNeeded(this)) {
            getEvents().post(new FallbackEvent());
        }
    }

    public final b.a.a.e_2<ActionButton> getActionButtons() {
        return this.actionButtons;
    }

    public final Function0<Unit> getOnDetailsClick() {
        return this.onDetailsClick;
    }

    public final Function0<Unit> getOnReportClick() {
        return this.onReportClick;
    }

    public final Function1<PoolAction, Unit> getOnActionClick() {
        return this.onActionClick;
    }

    public final android.arch.lifecycle.r<Boolean> getCanCheckin() {
        return this.canCheckin;
    }

    public final Function1<Integer, Integer> getOnPageChange() {
        return this.onPageChange;
    }

    public final b.a.a.e_2<Object> getDialogEvent() {
        return this.dialogEvent;
    }

    // Maps a tab position to the list index of the section it shows.
    public final int getIndexFor(int position) {
        // Position 1 gives getNextIndex and every other non-zero position gives getPhotoIndex,
        // which is one lower. With a status set and an amenity term of 1, position 1 maps to 7 and
        // position 2 to 6.
        if (position != 0) {
            return position != 1 ? getPhotoIndex() : getNextIndex();
        }
        return 0;
    }

    public final HomeListVM getHomeListVM() {
        return this.homeListVM;
    }

    private final int getAmenityIndex() {
        int socialIndex = getSocialIndex();
        Pool pool = this.poolLiveData.b();
        // The added amount comes from folding the possibly null amenities with NoAmenitiesCount
        // and AmenitiesCount; a missing pool is tolerated here, unlike in getPool.
        return socialIndex + ((Number) NullableExtensions.fold(pool != null ? pool.getAmenities() : null, NoAmenitiesCount.INSTANCE, AmenitiesCount.INSTANCE)).intValue();
    }

    private final int getStatusIndex() {
        Pool pool = this.poolLiveData.b();
        // Base of the whole chain: 1 without a status and 2 with one, so every later index moves
        // by one when the status is present.
        return NullableExtensions.isNotNull(pool != null ? pool.getStatus() : null) ? 2 : 1;
    }

    private final boolean hasCheckinInfo() {
        // The status counts only when it equals Boolean true; false and null both fall through to
        // the comment check.
        return NullableExtensions.isNotNull(getPool().getCheckinInfo()) || Intrinsics.areEqual(getPool().getStatus(), Boolean.valueOf(true)) || NullableExtensions.isNotNull(getPool().getCheckinComment());
    }

    private final int getActionIndex() {
        // The action section sits two places past the list section.
        return getListIndex() + 2;
    }

    private final int getPhotoIndex() {
        return getAmenityIndex() + 1;
    }

    private final int getFirstIndex() {
        int nextIndex = getNextIndex();
        Pool pool = this.poolLiveData.b();
        // Same pattern as the amenities: the amount comes from folding the possibly null stations
        // with NoStationsCount and StationsCount.
        return nextIndex + ((Number) NullableExtensions.fold(pool != null ? pool.getStations() : null, NoStationsCount.INSTANCE, StationsCount.INSTANCE)).intValue();
    }

    private final int getFallbackIndex() {
        Pool pool = this.poolLiveData.b();
        List<Station> stations;
        int size;
        if (pool != null && (stations = pool.getStations()) != null) {
            size = stations.size();
        } else {
            size = 0;
        }
        // Only pools with more than three stations get this slot right after the first index;
        // otherwise -1 marks it as absent. With 5 stations and a first index of 9 this gives 10;
        // with 3 stations it gives -1.
        return size > 3 ? getFirstIndex() + 1 : -1;
    }

    private final int getLastIndex() {
        // The last section moves one past the actions when hasCheckinInfo is true, e.g. action 12
        // gives 13. This path goes through getPool, so it needs a pool.
        return hasCheckinInfo() ? getActionIndex() + 1 : getActionIndex();
    }

    private final int getCommentIndex() {
        // Comments follow the status: 2 without a status, 3 with one.
        return getStatusIndex() + 1;
    }

    private final int getListIndex() {
        Pool pool = this.poolLiveData.b();
        List<Station> stations;
        int size;
        if (pool != null && (stations = pool.getStations()) != null) {
            size = stations.size();
        } else {
            size = 0;
        }
        int index;
        // With more than three stations the list follows the fallback slot, landing at
        // getFirstIndex + 2; otherwise it lands at getFirstIndex + 1. For a first index of 9: 5
        // stations give 11 and 2 stations give 10.
        if (size > 3) {
            index = getFallbackIndex();
        } else {
            index = getFirstIndex();
        }
        index++;
        return index;
    }

    private final int getNextIndex() {
        // Photo and next follow the amenity index in steps of one; with amenity 5, photo is 6 and
        // next is 7.
        return getPhotoIndex() + 1;
    }

    private final int getSocialIndex() {
        // Social is two past the status: 3 without a status, 4 with one.
        return getStatusIndex() + 2;
    }

    /**
     * Each service getter creates its instance on the first call and returns the same one
     * afterwards.
     */
    public final CheckinM getCheckinM() {
        Lazy lazy = this.checkinM$delegate;
        KProperty property = delegatedProperties[0];
        return (CheckinM) lazy.getValue();
    }

    public final FavoriteM getFavoriteM() {
        Lazy lazy = this.favoriteM$delegate;
        KProperty property = delegatedProperties[1];
        return (FavoriteM) lazy.getValue();
    }

    private final void setPool(Pool pool) {
        // Builds a PoolDialogFactory for the given pool, bound to this view model, and hands it to
        // dialogEvent.
        this.dialogEvent.a(new PoolDialogFactory(this, pool));
    }

    private final LocationLiveData getLocationLiveData() {
        Lazy lazy = this.locationLiveData$delegate;
        KProperty property = delegatedProperties[6];
        return (LocationLiveData) lazy.getValue();
    }

    private final RatingManager getRatingManager() {
        Lazy lazy = this.ratingManager$delegate;
        KProperty property = delegatedProperties[5];
        return (RatingManager) lazy.getValue();
    }

    public final AnalyticsManager getAnalyticsManager() {
        Lazy lazy = this.analyticsManager$delegate;
        KProperty property = delegatedProperties[7];
        return (AnalyticsManager) lazy.getValue();
    }

    public final AuthUserLiveData getAuthUserLiveData() {
        Lazy lazy = this.authUserLiveData$delegate;
        KProperty property = delegatedProperties[8];
        return (AuthUserLiveData) lazy.getValue();
    }

    /**
     * The use case getters follow the same lazy pattern, at indexes 2 and 3 of the metadata.
     */
    private final GetPoolUC poolUC() {
        Lazy lazy = this.getPoolUC$delegate;
        KProperty property = delegatedProperties[2];
        return (GetPoolUC) lazy.getValue();
    }

    private final GetRoadDistanceToPoolUC roadUC() {
        Lazy lazy = this.getRoadDistanceToPoolUC$delegate;
        KProperty property = delegatedProperties[3];
        return (GetRoadDistanceToPoolUC) lazy.getValue();
    }

    private final void refreshPool() {
        // The loading status is posted before launching so it is already showing while
        // LoadPoolBlock runs; failures go to LoadPoolErrorBlock.
        getEvents().post(new StatusEvent(new LoadingStatus()));
        launch(new LoadPoolBlock(this, null), new LoadPoolErrorBlock(this, null));
    }

    public final void pickPhoto(RocketActivity<?> activity) {
        // Prompts with the gallery-or-camera string; the chosen image source is handled by
        // PhotoSourceCallback, which also receives the activity.
        RocketActivity.pickImage$default(activity, FontUtils.getString$default(R.string.generic_photo_choose_gallery_or_camera, null, 1, null), false, false, new PhotoSourceCallback(this, activity), 4, null);
    }

    private final void startCheckinFlow(Checkin checkin) {
        // Opens the check-in screen for the given check-in directly at STEP_ASK_DONE.
        getEvents().post(new NavigationEvent(new CheckinScreen(checkin, CheckinStep.STEP_ASK_DONE, null, true, 4, null)));
    }

    public DetailsVM(Pool pool, Long poolId, String source, String title, boolean configHasChanged, HomeListVM homeListVM) {
        super();
        this.poolId = poolId;
        this.source = source;
        this.configHasChanged = configHasChanged;
        this.homeListVM = homeListVM;
        // The field initializers above have already run at this point; a null pool here leaves
        // onStart to call refreshPool.
        LiveDataExtensions.setValue(this.poolLiveData, pool);
        LiveDataExtensions.setValue(this.titleLiveData, title);
    }

    // Default-arguments constructor: the pool id falls back to the given pool's id.
    public DetailsVM(Pool pool, Long poolId, String source, String title, boolean configHasChanged, HomeListVM homeListVM, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2, 4 and 8 pick defaults for pool, poolId, source and title. For example,
        // mask 2 with a pool of id 42 gives poolId 42, while mask 3 gives null for both because a
        // defaulted pool is null.
        this((mask & 1) != 0 ? null : pool,
                (mask & 2) != 0 ? ((mask & 1) == 0 && pool != null ? Long.valueOf(pool.getId()) : null) : poolId,
                (mask & 4) != 0 ? null : source,
                (mask & 8) != 0 ? null : title,
                configHasChanged, homeListVM);
    }
}
