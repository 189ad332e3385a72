/*
 * Turns the inherited text-entry combo into a tap-only picker. initView first runs the parent
 * setup. It then removes the background and turns off focus and typing while keeping click and
 * long-click enabled. Finally, it passes the current right icon to ifNotNull together with a
 * callback that sets the picker arrow, tinted with the border color resource.
 */
package com.norvirio.android.views.validationViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.lorravo.androcket_extensions.NullableExtensions;
import com.norvirio.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickerCombo extends EditTextCombo {

    @Override
    public void initView() {
        super.initView();
        this.setBackground((Drawable) null);
        this.setFocusable(false);
        this.setClickable(true);
        this.setFocusableInTouchMode(false);
        this.setLongClickable(true);
        // Input type 0 carries no input class, so no text entry or soft keyboard is requested.
        this.setInputType(0);

        // A zero-argument Kotlin function object; invoke performs the icon update and returns
        // Unit, as Function0 expects.
        class IconInitializer extends Lambda implements Function0 {
            public Object invoke() {
                this.updateIcon();
                return Unit.INSTANCE;
            }

            public final void updateIcon() {
                PickerCombo.this.setIconRight(R.drawable.ic_picker_right, PickerCombo.this.getBorderColorRes());
            }

            IconInitializer() {
                super(0);
            }
        }
        // The current right icon goes in as the first argument, and the callback object as the
        // second.
        NullableExtensions.ifNotNull(this.getIconRight(), (Function0) (new IconInitializer()));
    }

    public PickerCombo(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (this.isInEditMode()) {

        }
    }

    public PickerCombo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (this.isInEditMode()) {

        }
    }

    public PickerCombo(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (this.isInEditMode()) {

        }
    }
}
