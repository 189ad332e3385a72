/*
 * View model behind a check-in comment dialog, holding a single comment form entry. Once that
 * entry is valid, it puts the dialog's positive button into a loading state and launches the
 * submission, which uses a lazily created SendCheckinUC.
 */
package com.norvirio.android.core.dialogs;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.ListExtensions;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_ui.buttons.AppButton;
import com.norvirio.android.R;
import com.norvirio.android.base.BaseDialog;
import com.norvirio.android.domain.useCases.checkin.SendCheckinUC;
import com.norvirio.android.views.validationViews.FormEntry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CheckinCommentDialogVM extends RocketVM {

    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CheckinCommentDialogVM.class), "sendCheckinUC", "getSendCheckinUC()Lcom/norvirio/android/domain/useCases/checkin/SendCheckinUC;"))};
    private final Lazy sendCheckinUC$delegate = LazyKt.lazy(new CheckinCommentUcProvider(this));
    /**
     * Uses the contact-message label and the same constructor arguments as the message entry in
     * ContactDialogVM.
     */
    private final FormEntry<String> commentEntry = new FormEntry<>(FontUtils.getString$default(R.string.general_contact_message, null, 1, null), null, true, false, false, false, true, false, null, null, null, null, null, null, null, 32698, null);

    public static final SendCheckinUC access$getSendCheckinUC$p(CheckinCommentDialogVM vm) {
        return vm.getSendCheckinUC();
    }

    private final SendCheckinUC getSendCheckinUC() {
        Lazy lazy = this.sendCheckinUC$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (SendCheckinUC) lazy.getValue();
    }

    public final FormEntry<String> getCommentEntry() {
        return this.commentEntry;
    }

    /**
     * The long argument goes unchanged into SubmitCommentAction, while the dialog goes only to
     * SubmitCommentErrorAction.
     */
    public final void sendComment(BaseDialog<?> baseDialog, long j) {
        Intrinsics.checkParameterIsNotNull(baseDialog, "dialog");
        // When the entry is invalid nothing happens: no loading state, no request, and the dialog
        // stays open as it was.
        if (ListExtensions.all(CollectionsKt.listOf(Boolean.valueOf(this.commentEntry.isValid())))) {
            // Loading is switched on before launch, so the button already shows progress when the
            // request starts.
            AppButton.setLoading$default(baseDialog.getPositiveButton(), true, R.color.colorPrimary, 0, 4, null);
            launch(new SubmitCommentAction(this, j, null), new SubmitCommentErrorAction(baseDialog, null));
        }
    }
}
