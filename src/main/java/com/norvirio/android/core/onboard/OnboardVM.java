/*
 * Keeps onboarding state as one integer step starting at 0, from which the title and flag live
 * data are derived. onNextClicked advances the step except on step 1, where it posts a request for
 * the fine location permission instead. advanceStep moves 0 to 1 to 2, and on step 2 records
 * completion in shared preferences and posts a stop event. The three page fragments are built once
 * when the view model is constructed, and location live data and shared preferences are injected
 * lazily on first access.
 */
package com.norvirio.android.core.onboard;

import android.arch.lifecycle.LiveData;
import android.content.SharedPreferences;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.LiveDataExtensions;
import com.lorravo.androcket_extensions.SharedPreferencesExtensions;
import com.lorravo.androcket_framework.PageFragment;
import com.lorravo.androcket_framework.PermissionRequestEvent;
import com.lorravo.androcket_framework.RocketEvent;
import com.lorravo.androcket_framework.RocketVM;
import com.lorravo.androcket_framework.StopEvent;
import com.norvirio.android.R;
import com.norvirio.android.device.LocationLiveData;
import com.norvirio.android.prefs.PreferencesUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class OnboardVM extends RocketVM {

    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardVM.class), "locationLiveData", "getLocationLiveData()Lcom/norvirio/android/device/LocationLiveData;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardVM.class), "sharedPreferences", "getSharedPreferences()Landroid/content/SharedPreferences;"))};
    private final b.a.a.f_2<Integer> currentStep = new b.a.a.f_2<>(Integer.valueOf(0));
    /**
     * Java runs field initializers in textual order, so currentStep already exists here; placing
     * it below these lines would hand null to combineLatest. Title and flag depend on the step
     * alone, through StepToTitle and StepToFlag.
     */
    private final android.arch.lifecycle.r<String> titleLiveData = LiveDataExtensions.combineLatest(new LiveData[]{(LiveData) currentStep}, (Function1) StepToTitle.INSTANCE);
    private final android.arch.lifecycle.r<Boolean> flagLiveData = LiveDataExtensions.combineLatest(new LiveData[]{(LiveData) currentStep}, (Function1) StepToFlag.INSTANCE);

    // The second page asks for the location permission instead of advancing.
    public final void onNextClicked() {
        // Step 1 is the second entry of onboardingPages, the geolocation page; on that step this
        // method leaves the step value unchanged. Example: on step 0 advanceStep runs and the step
        // becomes 1.
        if (((Number) currentStep.g()).intValue() != 1) {
            advanceStep();
        } else {
            getEvents().post((RocketEvent) new PermissionRequestEvent("android.permission.ACCESS_FINE_LOCATION"));
        }
    }

    /**
     * List order fixes the step indices: 0 community, 1 geolocation, 2 notifications. The strings
     * are resolved when the view model is created. onNextClicked and advanceStep compare against 1
     * and 2 directly, so adding or reordering pages means changing those checks too.
     */
    private final List<PageFragment<?>> onboardingPages = kotlin.a.h_2.b(new OnboardPageFragment[]{OnboardPageFragment.Companion.newInstance(R.drawable.onboard_community, FontUtils.getString$default(R.string.onboarding_title_1, null, 1, null), FontUtils.getString$default(R.string.onboarding_content_1, null, 1, null)), OnboardPageFragment.Companion.newInstance(R.drawable.onboard_geolocation, FontUtils.getString$default(R.string.onboarding_title_geolocation, null, 1, null), FontUtils.getString$default(R.string.onboarding_content_geolocation, null, 1, null)), OnboardPageFragment.Companion.newInstance(R.drawable.onboard_notifications, FontUtils.getString$default(R.string.onboarding_title_notifications, null, 1, null), FontUtils.getString$default(R.string.onboarding_content_notifications, null, 1, null))});

    public final android.arch.lifecycle.r<String> getTitleLiveData() {
        return titleLiveData;
    }

    public final b.a.a.f_2<Integer> getCurrentStep() {
        return currentStep;
    }

    public final android.arch.lifecycle.r<Boolean> getFlagLiveData() {
        return flagLiveData;
    }

    public final List<PageFragment<?>> getOnboardingPages() {
        return onboardingPages;
    }

    // Moves to the next page, or marks the onboarding as done after the last one.
    public final void advanceStep() {
        // 2 is the last index of the three-page list. Example: on step 1, c() receives 2; on step
        // 2 nothing is incremented and the finish branch runs.
        if (((Number) this.currentStep.g()).intValue() != 2) {
            b.a.a.f_2<Integer> currentStep = this.currentStep;
            currentStep.c(((Number) currentStep.g()).intValue() + 1);
        } else {
            // Completion goes through PreferencesUtils.onOnboardingDone and also sets
            // PREFS_ONBOARD_DONE to true directly; StopEvent is posted only after both.
            PreferencesUtils.onOnboardingDone(getSharedPreferences());
            SharedPreferencesExtensions.put(getSharedPreferences(), "PREFS_ONBOARD_DONE", Boolean.valueOf(true));
            getEvents().post((RocketEvent) new StopEvent());
        }
    }

    /**
     * Created with the view model but resolved only on the first getLocationLiveData call; index 0
     * of $$delegatedProperties belongs to this property and index 1 to sharedPreferences.
     */
    private final Lazy locationLiveData$delegate = LazyKt.lazy((Function0) new LocationLiveDataInjector(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));

    public final LocationLiveData getLocationLiveData() {
        Lazy lazy = locationLiveData$delegate;
        KProperty property = $$delegatedProperties[0];
        return (LocationLiveData) lazy.getValue();
    }

    private final Lazy sharedPreferences$delegate = LazyKt.lazy((Function0) new SharedPreferencesInjector(this, "", (g.a.b.f.b_2) null, g.a.b.c.c_2.a()));

    public final SharedPreferences getSharedPreferences() {
        Lazy lazy = sharedPreferences$delegate;
        KProperty property = $$delegatedProperties[1];
        return (SharedPreferences) lazy.getValue();
    }
}
