/*
 * Applies the same tap-only picker setup as PickerCombo, but on top of the bordered combo, so the
 * rounded plate drawing and its paddings are inherited. The right-icon callback installs a
 * downward chevron tinted with the label color resource instead of the border color.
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

public final class PickerComboBordered extends EditTextComboBordered {

    @Override
    public void initView() {

        super.initView();
        this.setBackground((Drawable) null);
        this.setFocusable(false);
        this.setClickable(true);
        this.setFocusableInTouchMode(false);
        this.setLongClickable(true);
        // Input type 0 requests no text entry, which leaves taps as the only way to interact.
        this.setInputType(0);

        // A zero-argument Kotlin function object whose invoke updates the icon and returns Unit.
        class IconInitializer extends Lambda implements Function0 {
            void updateIcon() {
                PickerComboBordered combo = PickerComboBordered.this;
                combo.setIconRight(R.drawable.ic_chevron_bottom, combo.getLabelColorRes());
            }

            public Object invoke() {
                this.updateIcon();
                return Unit.INSTANCE;
            }

            IconInitializer() {
                super(0);
            }
        }

        // The current right icon and the callback are handed to ifNotNull together.
        NullableExtensions.ifNotNull(this.getIconRight(), (Function0) (new IconInitializer()));
    }

    public PickerComboBordered(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (this.isInEditMode()) {

        }
    }

    public enum Section {
        LEFT, CENTER, RIGHT;
    }

    public PickerComboBordered(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (this.isInEditMode()) {

        }
    }

    public PickerComboBordered(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (this.isInEditMode()) {

        }
    }
}
