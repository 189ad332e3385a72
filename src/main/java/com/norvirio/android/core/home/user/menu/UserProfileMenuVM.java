/*
 * Backs the user profile menu: it fills three lists of action buttons, turns item clicks into
 * navigation events and can show a confirmation dialog. onStart runs the parent's start, attaches
 * the rating manager to this view model and then fills the primary, tertiary and secondary lists
 * through their builder classes. Each click handler takes a numeric item id and dispatches a
 * NavigationEvent for the ids it knows, doing nothing for any other. The title is derived from the
 * auth user live data by TitleMapper. The delete use case and the analytics and rating managers
 * are only created when first accessed.
 */
package com.norvirio.android.core.home.user.menu;

import android.arch.lifecycle.LiveData;

import com.app.android.domain.models.Subscription;
import com.app.android.domain.models.User;
import com.app.android.domain.useCases.user.DeleteUserUC;
import com.lorravo.androcket_core.analytics.AnalyticsManager;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.ObjectExtensions;
import com.lorravo.androcket_framework.Destination;
import com.lorravo.androcket_framework.EventDispatcher;
import com.lorravo.androcket_framework.NavigationEvent;
import com.lorravo.androcket_framework.ShowDialogEvent;
import com.norvirio.android.core.dialogs.ConfirmationDialog;
import com.norvirio.android.core.home.user.UserHeaderVM;
import com.norvirio.android.core.home.user.account.UserAccountScreen;
import com.norvirio.android.core.home.user.charges.UserChargesScreen;
import com.norvirio.android.core.home.user.editPassword.EditPasswordScreen;
import com.norvirio.android.core.home.user.invoices.UserInvoicesScreen;
import com.norvirio.android.core.home.user.pass.UserPassScreen;
import com.norvirio.android.core.home.user.payment.UserPaymentScreen;
import com.norvirio.android.core.home.user.profile.UserProfileScreen;
import com.norvirio.android.core.home.user.settings.UserSettingsScreen;
import com.norvirio.android.core.home.user.vehicle.UserVehicleScreen;
import com.norvirio.android.device.RatingManager;
import com.norvirio.android.views.buttons.actionbutton.ActionButton;
import com.common.livedata.ListLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserProfileMenuVM extends UserHeaderVM {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserProfileMenuVM.class), "deleteUserUC", "getDeleteUserUC()Lcom/norvirio/android/domain/useCases/user/DeleteUserUC;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserProfileMenuVM.class), "analyticsManager", "getAnalyticsManager()Lcom/lorravo/androcket_core/analytics/AnalyticsManager;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserProfileMenuVM.class), "ratingManager", "getRatingManager()Lcom/norvirio/android/device/RatingManager;"))};
    private final Lazy analyticsManager$delegate = LazyKt.lazy(new AnalyticsManagerInjection(this, "", null, g.a.b.c.c_2.a()));
    /**
     * The three button lists are only filled when onStart passes each one its builder.
     */
    private final ListLiveData<ActionButton> primaryButtons = new ListLiveData<>(null, 1, null);
    private final ListLiveData<ActionButton> secondaryButtons = new ListLiveData<>(null, 1, null);
    private final ListLiveData<ActionButton> tertiaryButtons = new ListLiveData<>(null, 1, null);
    private final Lazy deleteUserUC$delegate = LazyKt.lazy(new DeleteUserUCInitializer(this));
    private final Lazy ratingManager$delegate = LazyKt.lazy(new RatingManagerInjection(this, "", null, g.a.b.c.c_2.a()));
    /**
     * Built while the object is being constructed, so getAuthUserLiveData is already called at
     * that point; TitleMapper turns the auth user value into the title text.
     */
    private final LiveData<String> title = NullableExtensions.combine(new LiveData[]{getAuthUserLiveData()}, TitleMapper.INSTANCE);

    // Gives the lambda classes of this view model access to the private use case.
    public static final DeleteUserUC accessDeleteUserUC(UserProfileMenuVM vm) {
        return vm.getDeleteUserUC();
    }

    /**
     * Passes update a builder that holds this view model; the secondary and tertiary methods below
     * do the same for their own lists.
     */
    private final void observePrimaryButtons() {
        this.primaryButtons.update(new PrimaryButtonsBuilder(this));
    }

    private final void observeSecondaryButtons() {
        this.secondaryButtons.update(new SecondaryButtonsBuilder(this));
    }

    private final void observeTertiaryButtons() {
        this.tertiaryButtons.update(new TertiaryButtonsBuilder(this));
    }

    /**
     * Only id 0 is handled, and it opens the settings screen; any other id does nothing.
     */
    public final void onSettingsItemClick(long j) {
        if (j == 0) {
            getEvents().dispatch(new NavigationEvent(UserSettingsScreen.Companion.destination()));
        }
    }

    /**
     * Ids 0, 1 and 2 open the account, password editing and vehicle screens. Id 3 opens the
     * profile screen for the current user and is skipped when getUser returns null. Other ids are
     * ignored.
     */
    public final void onProfileItemClick(long j) {
        if (j == 0) {
            EventDispatcher events = getEvents();
            Destination destination = UserAccountScreen.Companion.destination();
            events.dispatch(new NavigationEvent(destination));
        } else if (j == 1) {
            EventDispatcher events = getEvents();
            Destination destination = EditPasswordScreen.Companion.destination();
            events.dispatch(new NavigationEvent(destination));
        } else if (j == 2) {
            EventDispatcher events = getEvents();
            Destination destination = UserVehicleScreen.Companion.destination();
            events.dispatch(new NavigationEvent(destination));
        } else if (j == 3) {
            User user = getAuthUserLiveData().getUser();
            if (user != null) {
                EventDispatcher events = getEvents();
                UserProfileScreen.Companion companion = UserProfileScreen.Companion;
                Destination destination = companion.destination(user);
                events.dispatch(new NavigationEvent(destination));
            }
        }
    }

    @Override
    public void onStart() {
        // The parent's start runs first, then the rating manager is attached, then the lists are
        // filled in the order primary, tertiary, secondary.
        super.onStart();
        getRatingManager().attach(this);
        observePrimaryButtons();
        observeTertiaryButtons();
        observeSecondaryButtons();
    }

    /**
     * Only dispatches the dialog; anything that follows the user's answer is up to
     * ConfirmationCallback, which is given this view model.
     */
    public final void showConfirmDialog() {
        getEvents().dispatch(new ShowDialogEvent(new ConfirmationDialog(new ConfirmationCallback(this))));
    }

    public final LiveData<String> getTitle() {
        return this.title;
    }

    public final ListLiveData<ActionButton> getPrimaryButtons() {
        return this.primaryButtons;
    }

    public final ListLiveData<ActionButton> getSecondaryButtons() {
        return this.secondaryButtons;
    }

    /**
     * Returns true as soon as the user has any subscription, whatever its state. Otherwise it
     * reads the user again and returns true only if that subscription is active or pending. With
     * no user at all, every check fails and the result is false.
     */
    public final boolean hasPass() {
        User user = getAuthUserLiveData().getUser();
        boolean hasSubscription = ObjectExtensions.isNotNull(user != null ? user.getSubscription() : null);
        boolean result = true;
        if (!hasSubscription) {
            User user2 = getAuthUserLiveData().getUser();
            if (user2 != null) {
                Subscription subscription = user2.getSubscription();
                if (subscription != null && subscription.isActive()) {
                    return result;
                }
            }
            User user3 = getAuthUserLiveData().getUser();
            if (user3 != null) {
                Subscription subscription = user3.getSubscription();
                if (subscription != null && subscription.isPending()) {
                    return result;
                }
            }
            result = false;
        }
        return result;
    }

    public final ListLiveData<ActionButton> getTertiaryButtons() {
        return this.tertiaryButtons;
    }

    /**
     * Ids 0 to 3 pick the pass, invoices, payment or charges screen. Any other id returns before
     * dispatching, so one dispatch call at the end serves all four cases.
     */
    public final void onPassItemClick(long j) {
        EventDispatcher events;
        Destination destination;
        if (j == 0) {
            events = getEvents();
            destination = UserPassScreen.Companion.destination();
        } else if (j == 1) {
            events = getEvents();
            destination = UserInvoicesScreen.Companion.destination();
        } else if (j == 2) {
            events = getEvents();
            destination = UserPaymentScreen.Companion.destination();
        } else if (j == 3) {
            events = getEvents();
            destination = UserChargesScreen.Companion.destination();
        } else {
            return;
        }
        events.dispatch(new NavigationEvent(destination));
    }

    /**
     * DeleteUserUCInitializer builds the use case on the first call, and later calls return that
     * same instance.
     */
    private final DeleteUserUC getDeleteUserUC() {
        Lazy lazy = this.deleteUserUC$delegate;
        KProperty property = delegatedProperties[0];
        return (DeleteUserUC) lazy.getValue();
    }

    /**
     * Public, unlike the other lazy getters, so code outside this class can reach the analytics
     * manager; it is created on the first call.
     */
    public final AnalyticsManager getAnalyticsManager() {
        Lazy lazy = this.analyticsManager$delegate;
        KProperty property = delegatedProperties[1];
        return (AnalyticsManager) lazy.getValue();
    }

    /**
     * Created by RatingManagerInjection on the first call and reused afterwards.
     */
    private final RatingManager getRatingManager() {
        Lazy lazy = this.ratingManager$delegate;
        KProperty property = delegatedProperties[2];
        return (RatingManager) lazy.getValue();
    }
}
