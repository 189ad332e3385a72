package com.google.android.gms.internal.play_billing

import app.result.SpeedUnit

/** App helpers that R8 merged under this name: b is the speed unit's label. */
object t3_2 {
    @JvmStatic
    fun b(unit: SpeedUnit): String = unit.unitLabel()
}
