/*
 * A ProgressBar whose two constructors both route through applyAttributes, the hook for custom
 * attributes. In edit mode that hook returns at once.
 */
package com.lorravo.androcket_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public final class AppProgressBar extends ProgressBar {
    private final void applyAttributes(Context context, AttributeSet attributeSet) {
        if (isInEditMode()) {
            return;
        }
    }

    public AppProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(context, attributeSet);
    }

    public AppProgressBar(Context context) {
        super(context);
        // The code-only constructor passes null attributes to the same hook.
        applyAttributes(context, null);
    }
}
