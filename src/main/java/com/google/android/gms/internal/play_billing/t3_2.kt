package com.google.android.gms.internal.play_billing

import app.result.SpeedUnit
import java.util.Locale

/** App helpers that R8 merged under this name: a picks the locale's language among codes (else the first), b is the speed unit's label. */
object t3_2 {
    @JvmStatic
    fun a(locale: Locale, vararg codes: String): String = locale.language.takeIf { it in codes } ?: codes.first()

    @JvmStatic
    fun b(unit: SpeedUnit): String = unit.unitLabel()
}
