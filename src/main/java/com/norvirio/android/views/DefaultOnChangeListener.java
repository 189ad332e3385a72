/*
 * Provides one shared do-nothing Function1 instance; its generic invoke unboxes the Number
 * argument to float and returns Unit.
 */
package com.norvirio.android.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// No-op listener used until a rating change callback is set
final class DefaultOnChangeListener
extends Lambda
implements Function1 {
    public static final DefaultOnChangeListener INSTANCE;

    @Override
    public Object invoke(Object value) {
        // Any argument that is not a Number fails this cast.
        invoke(((Number) value).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(float rating) {
    }

    static {
        DefaultOnChangeListener listener = new DefaultOnChangeListener();
        INSTANCE = listener;
    }

    DefaultOnChangeListener() {
        super(1);
    }
}
