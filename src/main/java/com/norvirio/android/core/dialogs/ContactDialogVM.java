/*
 * View model for a support contact dialog with an email entry and a message entry. onReset fills
 * the email in from the signed-in user. sendMessage goes ahead only when both entries are valid;
 * it then shows loading on the positive button and launches the request through a lazily created
 * ContactSupportUC.
 */
package com.norvirio.android.core.dialogs;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.ListExtensions;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_ui.buttons.AppButton;
import com.norvirio.android.R;
import com.norvirio.android.base.BaseDialog;
import com.norvirio.android.device.AuthUserLiveData;
import com.norvirio.android.domain.models.AuthUser;
import com.norvirio.android.domain.useCases.global.ContactSupportUC;
import com.norvirio.android.views.validationViews.FormEntry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ContactDialogVM extends RocketVM {

    /**
     * Slot 0 belongs to the support use case getter and slot 1 to the auth user getter.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContactDialogVM.class), "contactSupportUC", "getContactSupportUC()Lcom/norvirio/android/domain/useCases/global/ContactSupportUC;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContactDialogVM.class), "authUserLiveData", "getAuthUserLiveData()Lcom/norvirio/android/device/AuthUserLiveData;"))};
    private final Lazy contactSupportUC$delegate = LazyKt.lazy(new ContactSupportUcProvider(this));
    private final Lazy authUserLiveData$delegate = LazyKt.lazy(new AuthUserProvider(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    /**
     * The email label is the form of a plural resource requested with quantity 1.
     */
    private final FormEntry<String> emailEntry = new FormEntry<>(FontUtils.getPlural$default(R.plurals.generic_email, 1, null, 2, null), null, true, true, false, false, false, false, null, null, null, null, null, null, null, 32754, null);
    private final FormEntry<String> messageEntry = new FormEntry<>(FontUtils.getString$default(R.string.general_contact_message, null, 1, null), null, true, false, false, false, true, false, null, null, null, null, null, null, null, 32698, null);

    public static final ContactSupportUC access$getContactSupportUC$p(ContactDialogVM vm) {
        return vm.getContactSupportUC();
    }

    public final FormEntry<String> getMessageEntry() {
        return this.messageEntry;
    }

    public final FormEntry<String> getEmailEntry() {
        return this.emailEntry;
    }

    public final void sendMessage(BaseDialog<?> baseDialog, Long l) {
        Intrinsics.checkParameterIsNotNull(baseDialog, "dialog");
        // Both validity flags are computed before the check, so each entry's isValid runs even
        // when the first fails. Example: a valid email with an invalid message stops here and
        // sends nothing.
        if (ListExtensions.all(CollectionsKt.listOf(Boolean.valueOf(this.emailEntry.isValid()), Boolean.valueOf(this.messageEntry.isValid())))) {
            AppButton.setLoading$default(baseDialog.getPositiveButton(), true, R.color.colorPrimary, 0, 4, null);
            // The nullable id goes unchanged into SubmitContactAction, and the dialog goes only
            // into ContactErrorAction.
            launch(new SubmitContactAction(this, l, null), new ContactErrorAction(baseDialog, null));
        }
    }

    @Override
    public void onReset() {
        // With no signed-in user the email entry is assigned null; otherwise it is assigned that
        // user's email.
        FormEntry<String> formEntry = this.emailEntry;
        AuthUser user = getAuthUserLiveData().getUser();
        formEntry.assign(user != null ? user.getEmail() : null);
    }

    private final ContactSupportUC getContactSupportUC() {
        Lazy lazy = this.contactSupportUC$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (ContactSupportUC) lazy.getValue();
    }

    /**
     * Public so the dialog can read the user as well; the first call creates the instance through
     * AuthUserProvider.
     */
    public final AuthUserLiveData getAuthUserLiveData() {
        Lazy lazy = this.authUserLiveData$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (AuthUserLiveData) lazy.getValue();
    }
}
