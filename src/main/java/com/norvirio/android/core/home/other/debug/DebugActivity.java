/*
 * Hosts the debug screen: it uses the simple layout and an empty view model, registers no
 * observers and shows a new debug fragment instance in initViews.
 */
package com.norvirio.android.core.home.other.debug;

import com.lorravo.androcket_framework.EmptyVM;
import com.lorravo.androcket_framework.RocketFragment;
import com.norvirio.android.R;
import com.norvirio.android.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DebugActivity extends BaseActivity<EmptyVM> {
    @Override
    protected void initObservers() {

    }

    private final int layoutId = R.layout.activity_simple;

    /**
     * The empty view model is created on the first getVM call and the same instance is returned
     * afterwards.
     */
    private final Lazy VM$delegate = LazyKt.lazy(EmptyVMInitializer.INSTANCE);

    // Property metadata of the lazily created view model
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DebugActivity.class), "VM", "getVM()Lcom/lorravo/androcket_framework/EmptyVM;"))};

    @Override
    public EmptyVM getVM() {
        Lazy lazy = this.VM$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (EmptyVM) lazy.getValue();
    }

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }

    @Override
    protected void initViews() {
        // A new fragment instance is created each time initViews runs.
        showFragment((RocketFragment) DebugFragment.Companion.newInstance());
    }
}
