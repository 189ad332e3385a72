package app.result

import android.os.Build
import java.util.Locale

/** What the app assumes before the user's settings are known: the device's language, metric units. */
object SettingsDefaults {
    fun localeCode(): String = Locale.getDefault().language
    fun locale() = localeCode()
    fun getLocale() = localeCode()
    fun languageCode() = localeCode()
    fun defaultLocale() = localeCode()
    fun language() = localeCode()

    fun distanceUnit() = app.result.DistanceUnit.Meter
    fun speedUnit() = app.result.SpeedUnit.Kilometers
    val DistanceUnit get() = distanceUnit()
    val SpeedUnit get() = speedUnit()

    /** The device and system the app runs on, one item a line, as sent with support requests. */
    fun deviceInfo() = "${Build.MANUFACTURER} ${Build.MODEL}\nAndroid ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\nLocale ${Locale.getDefault()}"
    fun infoText() = deviceInfo()
}
