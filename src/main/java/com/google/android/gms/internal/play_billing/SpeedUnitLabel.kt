package com.google.android.gms.internal.play_billing

import app.result.SpeedUnit

/** The speed unit's short label. */
fun SpeedUnit.unitLabel() = when (this) {
    SpeedUnit.Kilometers -> "km/h"
    SpeedUnit.Mile -> "mph"
}
