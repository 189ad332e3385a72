package app.format

import android.telephony.PhoneNumberUtils
import java.util.Locale
import java.util.TimeZone

/** [phone] as the device's country writes it; unchanged when it cannot be formatted. */
fun formatPhone(phone: String): String = PhoneNumberUtils.formatNumber(phone, Locale.getDefault().country) ?: phone

/** The device's locale and time zone. */
class LocaleSettings(val locale: Locale, val timeZone: TimeZone)

fun localeSettings() = LocaleSettings(Locale.getDefault(), TimeZone.getDefault())
