/*
 * Backs a password recovery dialog with one email form entry. The recovery use case and the
 * auth-user live data are both resolved lazily, so neither is built until onInit or submit first
 * needs it. onInit prefills the entry with the signed-in user's email. submit checks the entry,
 * then puts the dialog's submit button into its loading state. It then hands a request and a
 * result handler to the inherited execute.
 */
package com.norvirio.android.core.dialogs;

import com.lorravo.androcket_extensions.BooleanListUtils;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_ui.buttons.AppButton;
import com.norvirio.android.R;
import com.norvirio.android.base.BaseDialog;
import com.norvirio.android.device.AuthUserLiveData;
import com.norvirio.android.domain.models.AuthUser;
import com.norvirio.android.domain.useCases.user.RecoverUserPasswordUC;
import com.norvirio.android.views.validationViews.FormEntry;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RecoverPasswordDialogVM extends RocketVM {
    // Property metadata for the lazy delegates below
    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecoverPasswordDialogVM.class), "recoverUserPasswordUC", "getRecoverUserPasswordUC()Lcom/norvirio/android/domain/useCases/user/RecoverUserPasswordUC;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecoverPasswordDialogVM.class), "authUserLiveData", "getAuthUserLiveData()Lcom/norvirio/android/device/AuthUserLiveData;"))};
    /**
     * Created on the first getRecoverUserPasswordUC call; the initializer is given this view model
     * so it can build the use case then.
     */
    private final Lazy recoverUserPasswordUC$delegate = LazyKt.lazy((Function0) new RecoverUserPasswordUCInitializer(this));
    private final Lazy authUserLiveData$delegate;
    private final FormEntry<String> emailEntry;

    public RecoverPasswordDialogVM() {
        g.a.b.f.b_2 scope = (g.a.b.f.b_2) null;
        Function0 parameters = g.a.b.c.c_2.a();
        // The injector receives an empty string, a null scope and the parameters from
        // g.a.b.c.c_2.a(); the lookup itself runs only on the first getAuthUserLiveData call, not
        // during construction.
        authUserLiveData$delegate = LazyKt.lazy((Function0) new AuthUserLiveDataInjector(this, "", scope, parameters));
        // The label is the plural email string for a quantity of 1; the remaining flags and
        // trailing arguments go to FormEntry as given.
        emailEntry = new FormEntry<>(FontUtils.getPlural$default(R.plurals.generic_email, Integer.valueOf(1), null, 2, null), null, true, true, false, false, false, false, null, null, null, null, null, null, null, 32754, null);
    }

    /**
     * Static route to the private use-case getter that takes the view model explicitly; calling it
     * triggers the lazy creation if it has not happened yet.
     */
    public static final RecoverUserPasswordUC access$getRecoverUserPasswordUC(RecoverPasswordDialogVM vm) {
        return vm.getRecoverUserPasswordUC();
    }

    public final FormEntry<String> getEmailEntry() {
        return emailEntry;
    }

    @Override
    public void onInit() {
        FormEntry<String> formEntry = emailEntry;
        AuthUser value = getAuthUserLiveData().getAuthUser();
        // With no signed-in user, null is passed to assign instead of skipping the call.
        formEntry.assign(value != null ? value.getEmail() : null);
    }

    public final void submit(BaseDialog<?> baseDialog) {
        Intrinsics.checkParameterIsNotNull(baseDialog, "dialog");
        // allTrue over a one-item list reduces to emailEntry.isValid(); when it is false nothing
        // happens, so the button never enters loading and no request starts.
        if (BooleanListUtils.allTrue(CollectionsKt.listOf(Boolean.valueOf(emailEntry.isValid())))) {
            // The button enters loading before execute starts; the dialog is passed on to the
            // result handler rather than kept on this view model.
            AppButton.setLoading$default(baseDialog.getSubmitButton(), true, 0, 0, 6, null);
            execute((Function2) new RecoverPasswordRequest(this, null), (Function2) new RecoverPasswordResultHandler(baseDialog, null));
        }
    }

    private final RecoverUserPasswordUC getRecoverUserPasswordUC() {
        Lazy lazy = this.recoverUserPasswordUC$delegate;
        KProperty kProperty = delegates[0];
        return (RecoverUserPasswordUC) lazy.getValue();
    }

    public final AuthUserLiveData getAuthUserLiveData() {
        Lazy lazy = this.authUserLiveData$delegate;
        KProperty kProperty = delegates[1];
        return (AuthUserLiveData) lazy.getValue();
    }
}
