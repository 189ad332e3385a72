package app.locale

import app.result.calendarSettings
import korlibs.time.KlockLocale

/** The locale dates are formatted in: the calendar settings' locale. */
fun currentLocale(): KlockLocale = calendarSettings()
