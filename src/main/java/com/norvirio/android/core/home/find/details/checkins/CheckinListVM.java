/*
 * Holds the feedback list for one charging pool, identified by a pool id, and reloads it through a
 * use case created lazily on first use. The list starts from the entries passed to the
 * constructor, and reload hands a load task and an error handler to the base class's launch.
 * Static accessors give code outside the instance the use case and the pool id.
 */
package com.norvirio.android.core.home.find.details.checkins;

import com.lorravo.androcket_framework.RocketVM;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import shared.app.core.domain.models.Feedback;
import shared.app.core.domain.usecases.pool.GetPoolFeedbacksUC;
import shared.reactive.observable.ObservableList;

public final class CheckinListVM extends RocketVM {

    /**
     * Property metadata for the lazy delegate; slot 0 belongs to the use case getter and is the
     * only slot read.
     */
    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CheckinListVM.class), "getPoolFeedbacksUC", "getGetPoolFeedbacksUC()Lcom/norvirio/android/domain/useCases/pool/GetPoolFeedbacksUC;"))};
    /**
     * Built on the first getPoolFeedbacksUC call, not when the view model is constructed.
     */
    private final Lazy getPoolFeedbacksUC$delegate = LazyKt.lazy((Function0) new CreateGetPoolFeedbacksUC(this));
    private final long poolId;
    private final ObservableList<Feedback> feedbacks;
    private int pageSize;

    public CheckinListVM(long poolId, List<? extends Feedback> feedbacks) {
        this.poolId = poolId;
        this.feedbacks = new ObservableList<>(feedbacks);
        // Starts at 20 until setPageSize changes it.
        this.pageSize = 20;
    }

    public static final GetPoolFeedbacksUC useCaseOf(CheckinListVM checkinListVM) {
        return checkinListVM.getPoolFeedbacksUC();
    }

    public static final long getPoolIdOf(CheckinListVM checkinListVM) {
        return checkinListVM.poolId;
    }

    public final ObservableList<Feedback> getFeedbacks() {
        return this.feedbacks;
    }

    public final void reload() {
        launch((Function2) new LoadFeedbacks(this, null), (Function2) new HandleFeedbacksError(this, null));
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private final GetPoolFeedbacksUC getPoolFeedbacksUC() {
        Lazy lazy = this.getPoolFeedbacksUC$delegate;
        KProperty property = delegates[0];
        return (GetPoolFeedbacksUC) lazy.getValue();
    }
}
