/*
 * Backs a contribute menu with three observable state holders: an icon triple (drawable, color,
 * flag), a title and a progress value, all starting in the idle check-in state. Two managers are
 * created lazily through the getters at the bottom. onStart asks CheckinM whether a check-in
 * exists and refreshes ContributionsM. observeCheckin fetches the current check-in through a
 * callback, and onCheckinResult passes the possibly null result on to a handler. startQuickCheckin
 * skips this and navigates to the edit screen with a newly generated request.
 */
package com.norvirio.android.core.home.contribute;

import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;

import com.lorravo.androcket_extensions.DimensUtils;
import com.lorravo.androcket_extensions.FontExtensions;
import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.IdGenerator;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.NavigationEvent;
import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.R;
import com.norvirio.android.core.checkin.Checkin;
import com.norvirio.android.core.edit.EvreRoScreen;
import com.norvirio.android.domain.data.requests.CheckinRequest;
import com.norvirio.android.domain.managers.CheckinM;
import com.norvirio.android.domain.managers.ContributionsM;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ContributeMenuVM extends RocketVM {
    /**
     * Kotlin property metadata for the two lazy delegates; index 0 belongs to checkinM and index 1
     * to contributionsM, matching the getters below.
     */
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContributeMenuVM.class),
            "checkinM", "getCheckinM()Lcom/norvirio/android/domain/managers/CheckinM;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContributeMenuVM.class), "contributionsM",
            "getContributionsM()Lcom/norvirio/android/domain/managers/ContributionsM;"))};
    /**
     * The manager is resolved only when its getter is first called and is then kept by the Lazy,
     * so building the view model does no injection work.
     */
    private final Lazy checkinM$delegate = LazyKt.lazy(
            new InjectCheckinM(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    private final Lazy contributionsM$delegate = LazyKt.lazy(
            new InjectContributionsM(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));
    /**
     * Initial icon state is the car drawable, primary color and flag false; resetState writes the
     * same triple back, so the two must change together.
     */
    private final b.a.a.f_2<Triple<Integer, Integer, Boolean>> iconState = new b.a.a.f_2<>(new Triple<>(R.drawable.ic_large_car, R.color.colorPrimary, false));
    private final b.a.a.f_2<SpannableStringBuilder> titleText = new b.a.a.f_2<>(FontExtensions.toSpannable(FontUtils.getString$default(R.string.generic_action_checkin, null, 1, null)));
    private final b.a.a.f_2<Float> progress = new b.a.a.f_2<>(0.0f);
    /**
     * Cancelled and cleared by resetState; null means there is no countdown to stop.
     */
    private CountDownTimer timer;

    public final b.a.a.f_2<Float> getProgress() {
        return this.progress;
    }

    public final b.a.a.f_2<Triple<Integer, Integer, Boolean>> getIconState() {
        return this.iconState;
    }

    public final b.a.a.f_2<SpannableStringBuilder> getTitleText() {
        return this.titleText;
    }

    @Override
    public void onStart() {
        // Both calls run on every start, so coming back to the menu re-checks the check-in and
        // reloads contributions.
        CheckinM.checkHasCheckin$default(getCheckinM(), null, 1, null);
        getContributionsM().refresh();
    }

    public final void observeCheckin() {
        getCheckinM().fetchCurrentCheckin(new CurrentCheckinCallback(this));
    }

    public final void startQuickCheckin() {
        // The request id is "generated_" followed by a new IdGenerator value, so each quick
        // check-in gets its own id; the other request fields start empty, including an empty
        // JSONObject.
        getEvents().post(new NavigationEvent(new EvreRoScreen(null, new CheckinRequest("generated_" + IdGenerator.generate(), "", "", new JSONObject(), null, null, 48, null), true, 1, null)));
    }

    public final void onCheckinResult(Checkin checkin) {
        // checkin may be null; fold is given NoCheckinHandler and CheckinHandler, both bound to
        // this view model, to cover the absent and present cases.
        NullableExtensions.fold(checkin, new NoCheckinHandler(this), new CheckinHandler(this));
    }

    public final CheckinM getCheckinM() {
        Lazy lazy = this.checkinM$delegate;
        KProperty property = delegatedProperties[0];
        return (CheckinM) lazy.getValue();
    }

    private final void resetState() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            // Cancel before dropping the reference, otherwise a running timer would keep going
            // with nothing left to stop it.
            countDownTimer.cancel();
        }
        this.timer = (CountDownTimer) null;
        // Restores the values from the field declarations: car icon with flag false, the check-in
        // title and zero progress.
        this.iconState.c(new Triple<>(R.drawable.ic_large_car, R.color.colorPrimary, false));
        this.titleText.c(FontExtensions.toSpannable(FontUtils.getString$default(R.string.generic_action_checkin, null, 1, null)));
        this.progress.c(0.0f);
    }

    private final void showLoading() {
        // Switches to the hourglass drawable with the flag set true; the title is rewritten to the
        // same check-in string so it does not depend on the previous state.
        this.iconState.c(new Triple<>(R.drawable.animation_hourglass_greyl, R.color.colorPrimary, true));
        this.titleText.c(FontExtensions.toSpannable(FontUtils.getString$default(R.string.generic_action_checkin, null, 1, null)));
        // Progress takes the value DimensUtils.dpToPx gives for 2, unlike the 0.0f used by the
        // idle state.
        this.progress.c(DimensUtils.dpToPx(2));
    }

    public final ContributionsM getContributionsM() {
        Lazy lazy = this.contributionsM$delegate;
        KProperty property = delegatedProperties[1];
        return (ContributionsM) lazy.getValue();
    }
}
