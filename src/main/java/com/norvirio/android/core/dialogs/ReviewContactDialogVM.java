/*
 * Backs a feedback dialog that sends the user's text through a contact-support use case. It holds
 * one feedback form entry, labeled from a placeholder string. It also holds two lazily resolved
 * dependencies: shared preferences and the use case. submit puts the dialog's submit button into
 * loading and hands a request and a result handler to the inherited execute. It does not check the
 * entry's validity before starting.
 */
package com.norvirio.android.core.dialogs;

import android.content.SharedPreferences;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_ui.buttons.AppButton;
import com.norvirio.android.R;
import com.norvirio.android.base.BaseDialog;
import com.norvirio.android.domain.useCases.global.ContactSupportUC;
import com.norvirio.android.views.validationViews.FormEntry;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReviewContactDialogVM extends RocketVM {
    // Property metadata for the lazy delegates below
    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReviewContactDialogVM.class), "sharedPreferences", "getSharedPreferences()Landroid/content/SharedPreferences;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReviewContactDialogVM.class), "contactSupportUC", "getContactSupportUC()Lcom/norvirio/android/domain/useCases/global/ContactSupportUC;"))};
    private final Lazy sharedPreferences$delegate;
    private final Lazy contactSupportUC$delegate;
    private final FormEntry<String> feedbackEntry;

    public ReviewContactDialogVM() {
        g.a.b.f.b_2 scope = (g.a.b.f.b_2) null;
        Function0 parameters = g.a.b.c.c_2.a();
        // The injector receives an empty string, a null scope and the g.a.b.c.c_2.a() parameters;
        // the preferences lookup waits until getSharedPreferences is first called.
        sharedPreferences$delegate = LazyKt.lazy((Function0) new SharedPreferencesInjector(this, "", scope, parameters));
        // Built on first use only; the initializer keeps this view model so it can create the use
        // case at that point.
        contactSupportUC$delegate = LazyKt.lazy((Function0) new ContactSupportUCInitializer(this));
        // The label comes from the feedback placeholder string; the other flags and trailing
        // arguments are passed to FormEntry as they stand.
        feedbackEntry = new FormEntry<>(FontUtils.getString$default(R.string.placeholder_feedback, null, 1, null), null, true, false, false, false, true, false, null, null, null, null, null, null, null, 32698, null);
    }

    /**
     * Both static accessors take the view model explicitly and reach the private getters, so each
     * one triggers the lazy creation of its dependency on first use.
     */
    public static final ContactSupportUC access$getContactSupportUC(ReviewContactDialogVM vm) {
        return vm.getContactSupportUC();
    }

    public static final SharedPreferences access$getSharedPreferences(ReviewContactDialogVM vm) {
        return vm.getSharedPreferences();
    }

    public final FormEntry<String> getFeedbackEntry() {
        return this.feedbackEntry;
    }

    public final void submit(BaseDialog<?> dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        // No validity check precedes this, so every submit call puts the button into loading and
        // starts a request.
        AppButton.setLoading$default(dialog.getSubmitButton(), true, 0, 0, 6, null);
        // The result handler is given both this view model and the dialog, while the request only
        // gets the view model.
        execute((Function2) new ContactSupportRequest(this, null), (Function2) new ContactSupportResultHandler(this, dialog, null));
    }

    private final ContactSupportUC getContactSupportUC() {
        Lazy lazy = this.contactSupportUC$delegate;
        KProperty kProperty = delegates[1];
        return (ContactSupportUC) lazy.getValue();
    }

    private final SharedPreferences getSharedPreferences() {
        Lazy lazy = this.sharedPreferences$delegate;
        KProperty kProperty = delegates[0];
        return (SharedPreferences) lazy.getValue();
    }
}
