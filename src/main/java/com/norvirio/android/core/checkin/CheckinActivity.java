/*
 * Activity that runs the check-in flow on a simple loading layout, with its CheckinVM and
 * CheckinActivityStarter each built lazily on first access. Watching the view model begins with
 * confirmAndRun. Incoming events go one of three ways: to a view-model launch, to finishing with
 * an OK result, or to the base class. The back key first closes the newest showing dialog, and
 * only then decides whether navigation may go back at all.
 */
package com.norvirio.android.core.checkin;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.Event;
import com.lorravo.androcket_framework.FragmentHelper;
import com.lorravo.androcket_framework.StopEvent;
import com.norvirio.android.R;
import com.norvirio.android.base.BaseActivity;
import com.norvirio.android.core.checkin.poolstep.CheckinPoolFragment;
import com.norvirio.android.core.checkin.recapstep.CheckinRecapFragment;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CheckinActivity extends BaseActivity<CheckinVM> {

    /**
     * Property references read by the getters below, slot 0 for the starter and slot 1 for the
     * view model; the returned values come only from the Lazy fields.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CheckinActivity.class), "starter", "getStarter()Lcom/norvirio/android/core/checkin/CheckinActivityStarter;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CheckinActivity.class), "VM", "getVM()Lcom/norvirio/android/core/checkin/CheckinVM;"))};
    private final int layoutId = R.layout.activity_simple_loading;
    /**
     * kotlin.lazy runs each provider once, on the first getValue, and then keeps returning that
     * same instance for this activity.
     */
    private final Lazy starter$delegate = LazyKt.lazy(new StarterProvider(this));
    private final Lazy vm$delegate = LazyKt.lazy(new VmProvider(this));

    public static final CheckinActivityStarter access$getStarter$p(CheckinActivity activity) {
        return activity.getStarter();
    }

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }

    private final CheckinActivityStarter getStarter() {
        Lazy lazy = this.starter$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (CheckinActivityStarter) lazy.getValue();
    }

    @Override
    protected void setupViews() {
    }

    @Override
    public CheckinVM getVM() {
        Lazy lazy = this.vm$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (CheckinVM) lazy.getValue();
    }

    @Override
    protected void observeVM() {
        getVM().confirmAndRun(new ConfirmAction(this));
    }

    @Override
    public void onBackPressed() {
        Dialog dialog;
        List<Dialog> dialogs = getDialogs();
        // Walks the dialog list from its end, so the most recently added showing dialog wins; an
        // empty list, or one with none showing, leaves dialog null.
        ListIterator<Dialog> listIterator = dialogs.listIterator(dialogs.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                dialog = null;
                break;
            }
            Dialog previous = listIterator.previous();
            if (previous.isShowing()) {
                dialog = previous;
                break;
            }
        }
        // A showing dialog is closed first, before any navigation happens
        if (NullableExtensions.isNotNull(dialog)) {
            // Repeats the same backward scan to dismiss that dialog and consume the back press.
            List<Dialog> dialogs2 = getDialogs();
            ListIterator<Dialog> listIterator2 = dialogs2.listIterator(dialogs2.size());
            while (listIterator2.hasPrevious()) {
                Dialog previous2 = listIterator2.previous();
                if (previous2.isShowing()) {
                    previous2.dismiss();
                    return;
                }
            }
            throw new NoSuchElementException("List contains no element matching the predicate.");
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        // The back press is swallowed only when four things hold: the back stack is empty, the
        // request is a CheckinRequestRegular, the current fragment is neither the pool nor the
        // recap fragment, and the starter step is not STEP_SUMMARY. The right side already demands
        // a regular request, so the left side reduces to the empty-stack test. Example: regular
        // request, count 0, another fragment shown and a non-summary step returns here; the same
        // with a recap fragment reaches super.
        if ((fragmentManager.getBackStackEntryCount() <= 0 || !(getVM().getRequest() instanceof CheckinRequestRegular)) && ((getVM().getRequest() instanceof CheckinRequestRegular) && !(FragmentHelper.getFragment$default(this, 0, 1, null) instanceof CheckinPoolFragment) && !(FragmentHelper.getFragment$default(this, 0, 1, null) instanceof CheckinRecapFragment) && getStarter().getStep() != CheckinStep.STEP_SUMMARY)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onEvent(Event event) {
        Intrinsics.checkParameterIsNotNull(event, "e");
        if (event instanceof ResultEvent) {
            getVM().launch(new LaunchAction(this, null), new HandleEventAction(this, event, null));
        } else if (event instanceof StopEvent) {
            finishWithResult();
        } else {
            super.onEvent(event);
        }
    }

    private final void finishWithResult() {
        // -1 is Activity.RESULT_OK, and the empty Intent sends no extras back to the caller.
        setResult(-1, new Intent());
        finish();
    }
}
