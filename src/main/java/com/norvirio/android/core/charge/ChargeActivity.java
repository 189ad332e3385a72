/*
 * Charge screen that shows a simple loading layout and delegates the work to ChargeActivityVM. In
 * observeVM it reads the pool and charge id from the lazily built starter. It passes them,
 * together with two callbacks bound to this activity, to the VM's observeSafePool.
 */
package com.norvirio.android.core.charge;

import com.norvirio.android.R;
import com.norvirio.android.base.BaseActivity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChargeActivity extends BaseActivity<ChargeActivityVM> {

    private final int layoutRes = R.layout.activity_simple_loading;

    /**
     * The starter and the VM are each built by their factory object on first access and reused
     * afterwards.
     */
    private final Lazy starter$delegate = kotlin.LazyKt.lazy ((Function0) new StarterFactory(this));

    private final Lazy vm$delegate = kotlin.LazyKt.lazy ((Function0) new VMFactory(this));

    /**
     * Property metadata for the two lazy getters; each getter reads an entry but returns only the
     * lazy value.
     */
    static final KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChargeActivity.class), "starter", "getStarter()Lcom/norvirio/android/core/charge/ChargeActivityStarter;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChargeActivity.class), "VM", "getVM()Lcom/norvirio/android/core/charge/ChargeActivityVM;"))};

    @Override
    public ChargeActivityVM getVM() {
        Lazy lazy = this.vm$delegate;
        KProperty kProperty = properties[1];
        return (ChargeActivityVM) lazy.getValue();
    }

    @Override
    protected int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    protected void onPrepare() {
    }

    private final ChargeActivityStarter getStarter() {
        Lazy lazy = this.starter$delegate;
        KProperty kProperty = properties[0];
        return (ChargeActivityStarter) lazy.getValue();
    }

    @Override
    protected void observeVM() {
        // The pool or the charge id may be null, and observeSafePool decides which callback path
        // follows.
        getVM().observeSafePool(getStarter().getPool(), getStarter().getChargeId(), (Function1) new ChargeActivity$observeVM$1(this), (Function1) new ChargeActivity$observeVM$2(this));
    }
}
