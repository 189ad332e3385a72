/*
 * Backs a filter screen: it seeds switches and button lists from the filter and map managers,
 * loads speed and connector options when needed, and turns the user's choices into a saved
 * SearchFilters. The constructor assigns five lazy dependencies first and then reads the map and
 * filter managers at once to fill the initial state. onStart refreshes both managers and then runs
 * applyFilters, which either launches an option load or posts an empty status. submitFilters
 * writes the current MapFilter to the map manager, saves the collected choices through the filter
 * manager and posts a FinishEvent, while showDialog posts a confirmation dialog.
 */
package com.norvirio.android.core.home.find.filter;

import android.content.SharedPreferences;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.ListExtensions;
import com.lorravo.androcket_framework.Event;
import com.lorravo.androcket_framework.FinishEvent;
import com.lorravo.androcket_framework.RocketDialog;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.ShowDialogEvent;
import com.lorravo.androcket_framework.StatusEvent;
import com.lorravo.androcket_ui.status.EmptyStatus;
import com.lorravo.androcket_ui.status.StatusState;
import com.norvirio.android.R;
import com.norvirio.android.core.dialogs.ConfirmationDialog;
import com.norvirio.android.domain.managers.FilterM;
import com.norvirio.android.domain.managers.MapM;
import com.norvirio.android.views.buttons.actionbutton.ActionButton;
import com.norvirio.android.views.validationViews.SwitchFormEntry;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import shared.app.core.domain.usecases.global.GetConnectorsUC;
import shared.app.core.domain.usecases.global.GetSpeedsUC;
import shared.app.core.filters.MapFilter;
import shared.reactive.observable.ObservableList;
import shared.reactive.observable.ObservableValue;

public final class FilterVM extends RocketVM {

    /**
     * Property metadata for the lazy delegates, indexed 0 mapM, 1 filterM, 2 preferences, 3 speeds
     * use case, 4 connectors use case; each getter below reads its own slot.
     */
    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FilterVM.class), "mapM", "getMapM()Lcom/norvirio/android/domain/managers/MapM;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FilterVM.class), "filterM", "getFilterM()Lcom/norvirio/android/domain/managers/FilterM;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FilterVM.class), "preferences", "getPreferences()Landroid/content/SharedPreferences;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FilterVM.class), "getSpeedsUC", "getGetSpeedsUC()Lcom/norvirio/android/domain/useCases/global/GetSpeedsUC;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FilterVM.class), "getConnectorsUC", "getGetConnectorsUC()Lcom/norvirio/android/domain/useCases/global/GetConnectorsUC;"))};
    private final ObservableValue<MapFilter> activeFilters;
    private final SwitchFormEntry activateFilters;
    private final ObservableList<ActionButton> connectorButtons;
    private final Lazy connectorsUC$delegate;
    private final SwitchFormEntry passCompatibility;
    /**
     * Shared companion instance; the class has no members and its public constructor only
     * delegates to the private one.
     */
    public static final Companion companion = new Companion(null);
    private final ObservableList<ActionButton> extraButtons;
    private final Lazy filterM$delegate;
    private final Lazy mapM$delegate;
    private final ObservableList<ActionButton> ownershipButtons;
    private final Lazy preferences$delegate;
    private final SwitchFormEntry onlySelectedConnectors;
    private final SwitchFormEntry onlySelectedSpeeds;
    private final ObservableList<ActionButton> speedButtons;
    private final Lazy speedsUC$delegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * These static accessors let code outside the instance reach the private lazy dependencies and
     * applyFilters.
     */
    public static final GetConnectorsUC connectorsUCOf(FilterVM filterVM) {
        return filterVM.getConnectorsUC();
    }

    public static final GetSpeedsUC speedsUCOf(FilterVM filterVM) {
        return filterVM.getSpeedsUC();
    }

    public static final SharedPreferences preferencesOf(FilterVM filterVM) {
        return filterVM.getPreferences();
    }

    public static final void applyFiltersOf(FilterVM filterVM) {
        filterVM.applyFilters();
    }

    public FilterVM() {
        Lazy lazy;
        Lazy lazy2;
        Lazy lazy3;
        List buttons;
        // The same null scope is passed to all three injection functions.
        g.a.b.f.b_2 scope = (g.a.b.f.b_2) null;
        // All five Lazy fields must be assigned before the getMapM and getFilterM calls below,
        // since those getters read the fields and a still-null field would throw.
        lazy = LazyKt.lazy((Function0) new InjectMapM(this, "", scope, g.a.b.c.c_2.a()));
        this.mapM$delegate = lazy;
        lazy2 = LazyKt.lazy((Function0) new InjectFilterM(this, "", scope, g.a.b.c.c_2.a()));
        this.filterM$delegate = lazy2;
        lazy3 = LazyKt.lazy((Function0) new InjectPreferences(this, "", scope, g.a.b.c.c_2.a()));
        this.preferences$delegate = lazy3;
        this.speedsUC$delegate = LazyKt.lazy((Function0) new CreateGetSpeedsUC(this));
        this.connectorsUC$delegate = LazyKt.lazy((Function0) new CreateGetConnectorsUC(this));
        // Calling getMapM here forces the map manager to be created during construction, as the
        // lines below do for the filter manager; preferences and both use cases stay deferred.
        this.activeFilters = new ObservableValue<>(getMapM().getFilter().get());
        // Each switch takes its label from a string resource and its starting state from the
        // matching filter manager flag.
        this.activateFilters = new SwitchFormEntry(FontUtils.getString(R.string.vellevik_filter_activate_filters, null, 1, null), getFilterM().isActive());
        this.passCompatibility = new SwitchFormEntry(FontUtils.getString(R.string.vellevik_filter_criteria_chargemap_pass_compatibility, null, 1, null), getFilterM().isPass());
        this.onlySelectedSpeeds = new SwitchFormEntry(FontUtils.getString(R.string.vellevik_filter_criteria_only_selected_speeds, null, 1, null), getFilterM().isSpeedsActive());
        this.onlySelectedConnectors = new SwitchFormEntry(FontUtils.getString(R.string.vellevik_filter_criteria_only_selected_connectors, null, 1, null), getFilterM().isConnectorsActive());
        // These three lists start empty; applyFilters launches a load while the speed or connector
        // list is still empty.
        this.connectorButtons = new ObservableList<>(null, 1, null);
        this.extraButtons = new ObservableList<>(null, 1, null);
        this.speedButtons = new ObservableList<>(null, 1, null);
        // The four ownership buttons use ids 0 to 3 in this order, and submitFilters reads them by
        // position 0 to 3, so reordering one swaps which flag it sets and removing one makes
        // get(3) throw.
        buttons = kotlin.a.h_2.b(new ActionButton[]{new ActionButton(0L, null, null, FontUtils.getString(R.string.vellevik_filter_highways_only, null, 1, null), false, null, false, 118, null), new ActionButton(1L, null, null, FontUtils.getString(R.string.vellevik_filter_others_individuals, null, 1, null), false, null, false, 118, null), new ActionButton(2L, null, null, FontUtils.getString(R.string.vellevik_filter_others_paid, null, 1, null), false, null, false, 118, null), new ActionButton(3L, null, null, FontUtils.getString(R.string.vellevik_filter_others_always_open, null, 1, null), false, null, false, 118, null)});
        this.ownershipButtons = new ObservableList<>(buttons);
    }

    // Loads the speed and connector options while one of the lists is still empty
    private final void applyFilters() {
        if (speedButtons.isEmpty() || connectorButtons.isEmpty()) {
            launch((Function2) new LoadFilterOptions(this, null), (Function2) new HandleFilterOptionsError(this, null));
        } else {
            // Both lists are already filled, so no load is launched and only an EmptyStatus is
            // posted; a later onStart does not refetch the options.
            getEvents().post((Event) new StatusEvent((StatusState) new EmptyStatus()));
        }
    }

    @Override
    public void onStart() {
        // Both managers are refreshed before applyFilters runs.
        getMapM().refresh();
        getFilterM().refresh();
        applyFilters();
    }

    public final SwitchFormEntry getOnlySelectedConnectors() {
        return this.onlySelectedConnectors;
    }

    public final ObservableList<ActionButton> getConnectorButtons() {
        return this.connectorButtons;
    }

    public final SwitchFormEntry getActivateFilters() {
        return this.activateFilters;
    }

    public final ObservableList<ActionButton> getOwnershipButtons() {
        return this.ownershipButtons;
    }

    public final SwitchFormEntry getPassCompatibility() {
        return this.passCompatibility;
    }

    public final ObservableList<ActionButton> getExtraButtons() {
        return this.extraButtons;
    }

    public final SwitchFormEntry getOnlySelectedSpeeds() {
        return this.onlySelectedSpeeds;
    }

    public final ObservableList<ActionButton> getSpeedButtons() {
        return this.speedButtons;
    }

    public final ObservableValue<MapFilter> getActiveFilters() {
        return this.activeFilters;
    }

    public final void showDialog() {
        // The dialog's result goes to an OnDialogResult function bound to this view model.
        getEvents().post((Event) new ShowDialogEvent((RocketDialog) new ConfirmationDialog((Function1) new OnDialogResult(this))));
    }

    public final void submitFilters() {
        // The map manager receives the current MapFilter before the search filters are built and
        // saved.
        getMapM().setFilter(activeFilters.get());
        FilterM filterM = getFilterM();
        boolean active = activateFilters.getGet();
        boolean passCompatible = passCompatibility.getGet();
        boolean speedsActive = onlySelectedSpeeds.getGet();
        // Speed buttons pass through IsSpeedSelected and then ToSpeedValue, and the outcome
        // becomes the speeds list.
        List speeds = kotlin.i.d_2.d(kotlin.i.d_2.c(kotlin.i.d_2.a(kotlin.a.h_2.b((Iterable) speedButtons.get()), (Function1) IsSpeedSelected.INSTANCE), (Function1) ToSpeedValue.INSTANCE));
        boolean connectorsActive = onlySelectedConnectors.getGet();
        List connectorList = connectorButtons.get();
        // Extra buttons are merged with the connector list before the same selection step; the
        // extras list is not read again afterwards.
        ListExtensions.merge(connectorList, extraButtons.get());
        List connectors = kotlin.i.d_2.d(kotlin.i.d_2.c(kotlin.i.d_2.a(kotlin.a.h_2.b((Iterable) connectorList), (Function1) IsConnectorSelected.INSTANCE), (Function1) ToConnectorValue.INSTANCE));
        // Position 0 is highways only, 1 individuals, 2 paid and 3 always open, matching the
        // constructor's order.
        boolean highwaysOnly = ownershipButtons.get(0).isSelected();
        boolean individuals = ownershipButtons.get(1).isSelected();
        boolean paid = ownershipButtons.get(2).isSelected();
        boolean alwaysOpen = ownershipButtons.get(3).isSelected();
        // Arguments are positional, ten values in the order read above, so swapping two booleans
        // here would still compile and save the wrong filter.
        SearchFilters filters = new SearchFilters(active, passCompatible, speedsActive, speeds, connectorsActive, connectors, highwaysOnly, individuals, paid, alwaysOpen, false, null, 3072, null);
        // Saving happens before the FinishEvent is posted, so the filters are stored by the time
        // that event goes out.
        filterM.saveFilters(filters);
        getEvents().post((Event) new FinishEvent());
    }

    /**
     * Each lazy getter returns the value created on its first call and the same instance
     * afterwards.
     */
    private final GetConnectorsUC getConnectorsUC() {
        Lazy lazy = this.connectorsUC$delegate;
        KProperty property = delegates[4];
        return (GetConnectorsUC) lazy.getValue();
    }

    private final GetSpeedsUC getSpeedsUC() {
        Lazy lazy = this.speedsUC$delegate;
        KProperty property = delegates[3];
        return (GetSpeedsUC) lazy.getValue();
    }

    private final SharedPreferences getPreferences() {
        Lazy lazy = this.preferences$delegate;
        KProperty property = delegates[2];
        return (SharedPreferences) lazy.getValue();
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
