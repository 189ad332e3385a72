/*
 * A seek bar subclass that adds no behaviour; the slider combo finds it by id in its inflated
 * layout and sets its max, thumb and progress.
 */
package com.norvirio.android.views.sliders;

import android.content.Context;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public final class TouchSlider extends AppCompatSeekBar {

    public TouchSlider(Context context) {
        super(context);
    }

    public TouchSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
