package app.result

import korlibs.time.KlockLocale

/** The calendar conventions of the current locale (first day of the week ...). */
fun calendarSettings(): KlockLocale = KlockLocale.default
