/*
 * View model that submits a payment card from a dialog. It marks the positive button as loading,
 * then hands the card to a client object built from the dialog's context and a string resource,
 * with SubmitCardAction as the callback. CreateCardUC is created lazily and reached through the
 * static helper.
 */
package com.norvirio.android.core.dialogs;

import android.content.Context;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_ui.buttons.AppButton;
import com.norvirio.android.R;
import com.norvirio.android.base.BaseDialog;
import com.norvirio.android.domain.useCases.user.CreateCardUC;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PaymentMeanDialogVM extends RocketVM {

    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaymentMeanDialogVM.class), "createCardUC", "getCreateCardUC()Lcom/norvirio/android/domain/useCases/user/CreateCardUC;"))};
    private final Lazy createCardUC$delegate = LazyKt.lazy(new CreateCardProvider(this));

    /**
     * Public static helper that exposes the private card use case getter to code outside the
     * class.
     */
    public static final CreateCardUC access$getCreateCardUC$p(PaymentMeanDialogVM vm) {
        return vm.getCreateCardUC();
    }

    private final CreateCardUC getCreateCardUC() {
        Lazy lazy = this.createCardUC$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (CreateCardUC) lazy.getValue();
    }

    public final void submitCard(BaseDialog<?> baseDialog, b.h.a.a.c_2 card) {
        Intrinsics.checkParameterIsNotNull(baseDialog, "dialog");
        // Both arguments must be non-null, and these checks throw before any loading state is
        // shown.
        Intrinsics.checkParameterIsNotNull(card, "card");
        AppButton.setLoading$default(baseDialog.getPositiveButton(), true, R.color.colorPrimary, 0, 4, null);
        // A new client is built on every call, and SubmitCardAction receives this view model
        // together with the dialog.
        new b.h.a.m((Context) baseDialog.getContext(), FontUtils.getString$default(R.string.STRIPE_API_KEY, null, 1, null)).a(card, new SubmitCardAction(this, baseDialog));
    }
}
