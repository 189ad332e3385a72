package com.norvirio.android.views.sliders;

import android.os.CountDownTimer;

public final class SliderComboKt {
    // Restarts the timer from the beginning.
    static final void reset(CountDownTimer timer) {
        timer.cancel();
        timer.start();
    }
}
