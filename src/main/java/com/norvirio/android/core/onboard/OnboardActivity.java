/*
 * Shows the onboarding screen as a pager of fragment pages with an indicator, Next and Skip
 * buttons, and back handling, all driven by a lazily created OnboardVM. bindViewModel starts the
 * view model, attaches callbacks to its step, title and flag live data, then builds the pager from
 * the view model's own page list. setupButtons wires the two buttons to listener objects that keep
 * a reference to this activity. Back presses lower the shared step instead of leaving the screen.
 */
package com.norvirio.android.core.onboard;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.lorravo.androcket_extensions.LiveDataExtensions;
import com.lorravo.androcket_extensions.ViewClickBinder;
import com.lorravo.androcket_framework.FragmentPagesAdapter;
import com.lorravo.androcket_ui.buttons.AppButton;
import com.lorravo.androcket_ui.pagerIndicator.PagerIndicator;
import com.lorravo.androcket_ui.viewPagers.AppViewPager;
import com.norvirio.android.R;
import com.norvirio.android.Res;
import com.norvirio.android.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class OnboardActivity extends BaseActivity<OnboardVM> {

    /**
     * Both delegates are built with the activity, but each provider runs only on the first
     * getValue call, and later calls return that same instance.
     */
    private final Lazy starter$delegate = LazyKt.lazy((Function0) new OnboardStarterProvider(this));
    private final Lazy VM$delegate = LazyKt.lazy((Function0) new OnboardVMProvider(this));

    @Override
    protected void bindViewModel() {
        getVM().start();
        // Each callback object holds this activity, and the activity is passed as lifecycle owner
        // for all three subscriptions.
        LiveDataExtensions.log$default((LiveData) getVM().getCurrentStep(), (LifecycleOwner) this, 0, (Function1) new CurrentStepObserver(this), 2, null);
        LiveDataExtensions.log$default((LiveData) getVM().getTitleLiveData(), (LifecycleOwner) this, 0, (Function1) new TitleObserver(this), 2, null);
        LiveDataExtensions.log$default((LiveData) getVM().getFlagLiveData(), (LifecycleOwner) this, 0, (Function1) new FlagObserver(this), 2, null);
        AppViewPager appViewPager = (AppViewPager) findCachedView(Res.id.viewPager_onboard);
        Activity onboardActivity = this;
        PagerIndicator pagerIndicator = (PagerIndicator) findCachedView(Res.id.pageIndicator_onboard);
        List pages = getVM().getOnboardingPages();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The adapter wraps the page list object owned by the view model, using the support
        // fragment manager, and the indicator is passed to setup next to it.
        AppViewPager.setup$default(appViewPager, onboardActivity, 0, null, null, pagerIndicator, null, null, null, (PagerAdapter) new FragmentPagesAdapter(pages, supportFragmentManager), null, 750, null);
    }

    @Override
    protected void setupButtons() {
        ViewClickBinder.onClick((AppButton) findCachedView(Res.id.btn_onboard_next), (Function1) new NextClickListener(this));
        ViewClickBinder.onClick((AppButton) findCachedView(Res.id.btn_onboard_skip), (Function1) new SkipClickListener(this));
    }

    // Goes back one page; does nothing on the first page.
    @Override
    public void onBackPressed() {
        // Example: on step 2, c() receives 1; on step 0 the check fails and nothing is called.
        // super.onBackPressed is never called, so back never closes the screen through the default
        // path.
        if (((Number) getVM().getCurrentStep().g()).intValue() != 0) {
            getVM().getCurrentStep().c(((Number) getVM().getCurrentStep().g()).intValue() - 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onboard;
    }

    private HashMap _$_findViewCache;

    /**
     * Looks up each id once and keeps the view in a map keyed by the boxed id, creating the map on
     * first use. A null from findViewById is stored, but get then returns null, so that id is
     * looked up again on every call.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public OnboardVM getVM() {
        Lazy lazy = VM$delegate;
        KProperty property = $$delegatedProperties[1];
        return (OnboardVM) lazy.getValue();
    }

    /**
     * Property references for starter and VM, in that order; getVM uses index 1, so the array
     * order must match the getters.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardActivity.class), "starter", "getStarter()Lcom/norvirio/android/core/onboard/OnboardActivityStarter;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardActivity.class), "VM", "getVM()Lcom/norvirio/android/core/onboard/OnboardVM;"))};
}
