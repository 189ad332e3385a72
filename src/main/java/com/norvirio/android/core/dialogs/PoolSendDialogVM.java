/*
 * View model that drives the send dialog for a pool. send either submits the pool through
 * SubmitPoolAction or, when the pool's id equals its remote id and parses as a number, goes
 * straight to uploading photos. uploadPhotos handles one item index per call and resets
 * uploadProgress to zero first; running past the starter's items ends in handleSendSuccess. Both
 * outcomes record a FORM_SEND analytics event with the pool id: errors close the dialog and show a
 * generic message, while success switches the dialog to its success state. A PoolSendStarter must
 * be assigned before send or uploadPhotos is called.
 */
package com.norvirio.android.core.dialogs;

import android.arch.lifecycle.MutableLiveData;

import com.lorravo.androcket_core.analytics.AnalyticsManager;
import com.lorravo.androcket_core.analytics.FormSendEvent;
import com.lorravo.androcket_extensions.FontExtensions;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.LiveDataExtensions;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.R;
import com.norvirio.android.domain.models.PoolItem;
import com.norvirio.android.domain.useCases.contributions.DeleteContributionUC;
import com.norvirio.android.domain.useCases.pool.SendPoolUC;
import com.norvirio.android.domain.useCases.pool.UploadPoolPhotoUC;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PoolSendDialogVM extends RocketVM {

    /**
     * Slots 0 to 3 follow the four lazy getters below in declaration order.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PoolSendDialogVM.class), "sendPoolUC", "getSendPoolUC()Lcom/norvirio/android/domain/useCases/pool/SendPoolUC;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PoolSendDialogVM.class), "uploadPoolPhotoUC", "getUploadPoolPhotoUC()Lcom/norvirio/android/domain/useCases/pool/UploadPoolPhotoUC;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PoolSendDialogVM.class), "deleteContributionUC", "getDeleteContributionUC()Lcom/norvirio/android/domain/useCases/contributions/DeleteContributionUC;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PoolSendDialogVM.class), "analyticsManager", "getAnalyticsManager()Lcom/lorravo/androcket_core/analytics/AnalyticsManager;"))};
    private final Lazy sendPoolUC$delegate = LazyKt.lazy(new SendPoolUcProvider(this));
    private final Lazy uploadPoolPhotoUC$delegate = LazyKt.lazy(new UploadPoolPhotoUcProvider(this));
    private final Lazy deleteContributionUC$delegate = LazyKt.lazy(new DeleteContributionUcProvider(this));
    private final Lazy analyticsManager$delegate = LazyKt.lazy(new AnalyticsManagerProvider(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    /**
     * Mutable list that onReset empties; getPoolItems hands out this same instance, so callers
     * read and change its live contents.
     */
    private List<PoolItem> poolItems = new ArrayList<>();

    /**
     * Public and unset at first; getStarter throws UninitializedPropertyAccessException until a
     * value is assigned.
     */
    public PoolSendStarter starter;

    /**
     * Holds the current photo's upload progress, set to 0 before each upload starts; observers
     * reach it through getUploadProgress.
     */
    private final MutableLiveData<Float> uploadProgress = new MutableLiveData<>();

    /**
     * Public static helpers that expose the private use case getters to code outside the class.
     */
    public static final DeleteContributionUC access$getDeleteContributionUC$p(PoolSendDialogVM vm) {
        return vm.getDeleteContributionUC();
    }

    public static final SendPoolUC access$getSendPoolUC$p(PoolSendDialogVM vm) {
        return vm.getSendPoolUC();
    }

    public static final UploadPoolPhotoUC access$getUploadPoolPhotoUC$p(PoolSendDialogVM vm) {
        return vm.getUploadPoolPhotoUC();
    }

    public final List<PoolItem> getPoolItems() {
        return this.poolItems;
    }

    public final PoolSendStarter getStarter() {
        PoolSendStarter poolSendStarter = this.starter;
        if (poolSendStarter != null) {
            return poolSendStarter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("starter");
        throw null;
    }

    public final MutableLiveData<Float> getUploadProgress() {
        return this.uploadProgress;
    }

    public final void setStarter(PoolSendStarter poolSendStarter) {
        // Rejects null, although the public field itself can still be written directly.
        Intrinsics.checkParameterIsNotNull(poolSendStarter, "<set-?>");
        this.starter = poolSendStarter;
    }

    private final SendPoolUC getSendPoolUC() {
        Lazy lazy = this.sendPoolUC$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (SendPoolUC) lazy.getValue();
    }

    private final UploadPoolPhotoUC getUploadPoolPhotoUC() {
        Lazy lazy = this.uploadPoolPhotoUC$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (UploadPoolPhotoUC) lazy.getValue();
    }

    private final DeleteContributionUC getDeleteContributionUC() {
        Lazy lazy = this.deleteContributionUC$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (DeleteContributionUC) lazy.getValue();
    }

    private final AnalyticsManager getAnalyticsManager() {
        Lazy lazy = this.analyticsManager$delegate;
        KProperty kProperty = $$delegatedProperties[3];
        return (AnalyticsManager) lazy.getValue();
    }

    @Override
    public void onReset() {
        // The base reset runs first, and then the collected items are dropped so that later use
        // starts with an empty list.
        super.onReset();
        this.poolItems.clear();
    }

    public final void send(PoolSendDialog poolSendDialog) {
        Intrinsics.checkParameterIsNotNull(poolSendDialog, "dialog");
        PoolSendStarter poolSendStarter = this.starter;
        if (poolSendStarter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("starter");
            throw null;
        }
        // The local id is compared with the remote id below, and each read of starter repeats the
        // uninitialized check.
        String id = poolSendStarter.getPool().getId();
        PoolSendStarter poolSendStarter2 = this.starter;
        if (poolSendStarter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("starter");
            throw null;
        } else if (Intrinsics.areEqual((Object) id, (Object) poolSendStarter2.getPool().getRemoteId())) {
            // The pool already exists remotely: only its photos still need uploading
            PoolSendStarter poolSendStarter3 = this.starter;
            // Example: id "42" equal to remoteId "42" parses to 42, so uploads start at index 0
            // with pool id 42. An id that equals remoteId but does not parse as a number is
            // submitted through SubmitPoolAction instead.
            if (poolSendStarter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("starter");
                throw null;
            } else if (NullableExtensions.isNotNull(FontExtensions.getToLongOrNull(poolSendStarter3.getPool().getId()))) {
                PoolSendStarter poolSendStarter4 = this.starter;
                if (poolSendStarter4 != null) {
                    Long toLongOrNull = FontExtensions.getToLongOrNull(poolSendStarter4.getPool().getId());
                    if (toLongOrNull != null) {
                        uploadPhotos(toLongOrNull.longValue(), poolSendDialog, 0);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("starter");
                    throw null;
                }
            } else {
                launch(new SubmitPoolAction(this, null), new SubmitPoolErrorAction(this, poolSendDialog, null));
            }
        } else {
            // Example: id "7" with remoteId null differs, so the pool is submitted first.
            launch(new SubmitPoolAction(this, null), new SubmitPoolErrorAction(this, poolSendDialog, null));
        }
    }

    /**
     * j is the numeric pool id, and i indexes the starter's items, not poolItems.
     */
    public final void uploadPhotos(long j, PoolSendDialog poolSendDialog, int i) {
        Intrinsics.checkParameterIsNotNull(poolSendDialog, "dialog");
        PoolSendStarter poolSendStarter = this.starter;
        if (poolSendStarter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("starter");
            throw null;
        } else if (i >= poolSendStarter.getItems().size()) {
            // An index at or past the end means no photos remain. With 3 items, i = 3 lands here;
            // with no items, the first call at i = 0 lands here at once.
            handleSendSuccess(j, poolSendDialog);
        } else {
            LiveDataExtensions.setValue(this.uploadProgress, Float.valueOf(0.0f));
            // The error action receives the pool id, the dialog and the index of the photo being
            // uploaded.
            launch(new UploadPhotoAction(this, i, j, null), new UploadPhotoErrorAction(this, j, poolSendDialog, i, null));
        }
    }

    public final void handleSendError(Long l, PoolSendDialog poolSendDialog) {
        Intrinsics.checkParameterIsNotNull(poolSendDialog, "dialog");
        // The id may be null, in which case String.valueOf passes the text "null" as the event's
        // second argument.
        new FormSendEvent("FORM_SEND", String.valueOf(l), false).track(getAnalyticsManager());
        // The dialog is dismissed before the error message is shown, and that message still uses
        // the dialog's context.
        poolSendDialog.dismiss();
        new ErrorMessage(FontUtils.getString$default(R.string.generic_error_unknown, null, 1, null)).show(poolSendDialog.getContext());
    }

    public final void handleSendSuccess(long j, PoolSendDialog poolSendDialog) {
        Intrinsics.checkParameterIsNotNull(poolSendDialog, "dialog");
        // MarkSuccessAction is launched first; then the success event is tracked with the pool id
        // and the dialog shows its success state. MarkSuccessErrorAction is not given the dialog.
        launch(new MarkSuccessAction(this, null), new MarkSuccessErrorAction(null));
        new FormSendEvent("FORM_SEND", String.valueOf(j), true).track(getAnalyticsManager());
        poolSendDialog.showSuccess();
    }
}
