/*
 * Drives a place search screen. Each start launches a search block paired with its own error
 * handler, and the screen exposes a query form entry and a result event. The three history use
 * cases are held in lazy delegates, so none is resolved until its getter first runs. Picking a
 * result launches a block carrying that place, then writes into the shared map view model given to
 * the constructor: the selection is cleared, the camera target is set to the place position and
 * loading is hidden. A close event is sent last. Two dialog methods send show-dialog events whose
 * callbacks keep a reference to this view model.
 */
package com.norvirio.android.core.home.find.searchTrip.search;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.LiveDataExtensions;
import com.lorravo.androcket_framework.CloseEvent;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.ShowDialogEvent;
import com.norvirio.android.R;
import com.norvirio.android.core.dialogs.ActionDialog;
import com.norvirio.android.core.dialogs.ConfirmDialog;
import com.norvirio.android.core.home.find.map.HomeMapVM;
import com.norvirio.android.domain.models.Place;
import com.norvirio.android.domain.useCases.history.ClearSearchHistoryUC;
import com.norvirio.android.domain.useCases.history.CreateSearchHistoryUC;
import com.norvirio.android.domain.useCases.history.GetHistoryUC;
import com.norvirio.android.views.validationViews.FormEntry;
import com.livedata.ktx.LiveEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SearchVM extends RocketVM {
    // Property metadata of the lazily injected use cases
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchVM.class), "createHistoryUC", "getCreateHistoryUC()Lcom/norvirio/android/domain/useCases/history/CreateSearchHistoryUC;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchVM.class), "getHistoryUC", "getGetHistoryUC()Lcom/norvirio/android/domain/useCases/history/GetHistoryUC;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchVM.class), "clearSearchHistoryUC", "getClearSearchHistoryUC()Lcom/norvirio/android/domain/useCases/history/ClearSearchHistoryUC;"))};
    private final HomeMapVM homeMapVM;
    /**
     * Each delegate runs its injector once, on the first getValue call, and returns the same
     * instance on every later call.
     */
    private final Lazy createHistoryUC$delegate;
    private final Lazy getHistoryUC$delegate;
    private final Lazy clearSearchHistoryUC$delegate;
    /**
     * The label is resolved from the search string resource once, at construction, so it does not
     * follow a locale change made while this view model lives.
     */
    private final FormEntry<Place> searchEntry;
    private LiveEvent<Place> resultEvent;

    public SearchVM(HomeMapVM homeMapVM) {
        this.homeMapVM = homeMapVM;
        this.createHistoryUC$delegate = LazyKt.lazy(new CreateHistoryUCInjector(this));
        this.getHistoryUC$delegate = LazyKt.lazy(new GetHistoryUCInjector(this));
        this.clearSearchHistoryUC$delegate = LazyKt.lazy(new ClearSearchHistoryUCInjector(this));
        this.searchEntry = new FormEntry<>(FontUtils.getString$default(R.string.generic_actions_search, null, 1, null), null, true, false, false, false, false, false, null, null, null, null, null, null, null, 32762, null);
        this.resultEvent = new LiveEvent<>(null, 1, null);
    }

    /**
     * These static accessors take the instance as an argument and give classes outside this one a
     * way to reach the private getters and triggerSearch.
     */
    public static final ClearSearchHistoryUC access$getClearSearchHistoryUC(SearchVM vm) {
        return vm.getClearSearchHistoryUC();
    }

    public static final CreateSearchHistoryUC access$getCreateHistoryUC(SearchVM vm) {
        return vm.getCreateHistoryUC();
    }

    public static final GetHistoryUC access$getGetHistoryUC(SearchVM vm) {
        return vm.getGetHistoryUC();
    }

    public static final void access$triggerSearch(SearchVM vm) {
        vm.triggerSearch();
    }

    /**
     * The search block and its error handler are paired on every call, so a failure goes to the
     * handler rather than to the caller; onStart and access$triggerSearch both reach this.
     */
    private final void triggerSearch() {
        launch(new TriggerSearchBlock(this, null), new TriggerSearchErrorHandler(this, null));
    }

    @Override
    public void onStart() {
        // The search reruns on every start, not only the first one.
        triggerSearch();
    }

    public final FormEntry<Place> getSearchEntry() {
        return this.searchEntry;
    }

    public final LiveEvent<Place> getResultEvent() {
        return this.resultEvent;
    }

    /**
     * Reading this getter is what first resolves the use case, through the injector passed in the
     * constructor.
     */
    private final CreateSearchHistoryUC getCreateHistoryUC() {
        Lazy lazy = this.createHistoryUC$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (CreateSearchHistoryUC) lazy.getValue();
    }

    private final GetHistoryUC getGetHistoryUC() {
        Lazy lazy = this.getHistoryUC$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (GetHistoryUC) lazy.getValue();
    }

    private final ClearSearchHistoryUC getClearSearchHistoryUC() {
        Lazy lazy = this.clearSearchHistoryUC$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (ClearSearchHistoryUC) lazy.getValue();
    }

    public final void showSearchDialog() {
        // The dialog callback holds this view model, so choices made in the dialog act on this
        // instance.
        getEvents().send(new ShowDialogEvent(ActionDialog.Companion.newInstance(new SearchDialogCallback(this))));
    }

    public final void showConfirmDialog() {
        getEvents().send(new ShowDialogEvent(new ConfirmDialog(new ConfirmDialogCallback(this))));
    }

    public final void onResultClicked(Place it) {
        // The save block is launched before any map state changes, and it gets the chosen place.
        launch(new SaveHistoryBlock(this, it, null), new SaveHistoryErrorHandler(this, null));
        // The selection is cleared before the camera moves to the new place.
        LiveDataExtensions.update(this.homeMapVM.getMapState().getSelection(), null);
        this.homeMapVM.getMapState().getCameraTarget().setValue(it.getPosition());
        this.homeMapVM.hideLoading();
        // The close event is sent only after the map selection, the camera target and the loading
        // state are all set.
        getEvents().send(new CloseEvent());
    }
}
