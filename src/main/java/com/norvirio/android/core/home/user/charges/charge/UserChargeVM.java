/*
 * Holds one charge, which the constructor rejects when null, and on showDialog posts an event
 * carrying a new ChargeInfoDialog.
 */
package com.norvirio.android.core.home.user.charges.charge;

import com.norvirio.android.core.dialogs.ChargeInfoDialog;
import com.norvirio.android.domain.models.Charge;

import kotlin.jvm.internal.Intrinsics;

public final class UserChargeVM extends com.lorravo.androcket_framework.RocketVM {

    /**
     * Const vars.
     */
    private final Charge charge;

    public Charge getCharge() {
        return charge;
    }

    public void showDialog() {
        getEvents().post((com.lorravo.androcket_framework.RocketEvent) new com.lorravo.androcket_framework.ShowDialogEvent((com.lorravo.androcket_framework.RocketDialog) new ChargeInfoDialog(null, 1, null)));
    }

    /**
     * Constructor.
     */
    public UserChargeVM(Charge charge) {
        Intrinsics.checkParameterIsNotNull(charge, "charge");
        this.charge = charge;
    }
}
