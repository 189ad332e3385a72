/*
 * A Kotlin property reference bound to one DurationPicker passed as the receiver. get and set read
 * and write that picker's textView field directly. The name, owner and signature describe the
 * field to Kotlin reflection.
 */
package com.norvirio.android.views.pickers;

import android.widget.TextView;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class DurationPickerTextViewProperty extends MutablePropertyReference0 {
    @Override
    public Object get() {
        return ((DurationPicker) this.receiver).textView;
    }

    @Override
    public String getName() {
        return "textView";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DurationPicker.class);
    }

    @Override
    public String getSignature() {
        return "getTextView()Landroid/widget/TextView;";
    }

    /**
     * Storing null here makes later setValue calls skip updating the label.
     */
    public void set(Object obj) {
        ((DurationPicker) this.receiver).textView = (TextView) obj;
    }

    DurationPickerTextViewProperty(DurationPicker durationPicker) {
        super(durationPicker);
    }
}
