/*
 * View model that sends a check-in from its confirmation dialog by launching SubmitCheckinAction
 * with itself and the dialog, using a SendCheckinUC created lazily on first use.
 */
package com.norvirio.android.core.dialogs;

import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.domain.useCases.checkin.SendCheckinUC;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CheckinSendDialogVM extends RocketVM {

    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CheckinSendDialogVM.class), "sendCheckinUC", "getSendCheckinUC()Lcom/norvirio/android/domain/useCases/checkin/SendCheckinUC;"))};
    private final Lazy sendCheckinUC$delegate = LazyKt.lazy(new SendCheckinProvider(this));

    /**
     * Public static helper that exposes the private use case getter to code outside the class.
     */
    public static final SendCheckinUC access$getSendCheckinUC$p(CheckinSendDialogVM vm) {
        return vm.getSendCheckinUC();
    }

    private final SendCheckinUC getSendCheckinUC() {
        Lazy lazy = this.sendCheckinUC$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (SendCheckinUC) lazy.getValue();
    }

    public final void send(CheckinSendDialog checkinSendDialog) {
        Intrinsics.checkParameterIsNotNull(checkinSendDialog, "dialog");
        // Unlike the comment and contact view models, this does no form check and sets no button
        // loading; each call launches a new submission.
        launch(new SubmitCheckinAction(this, checkinSendDialog, null), new SubmitCheckinErrorAction(checkinSendDialog, null));
    }
}
