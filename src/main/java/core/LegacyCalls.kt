package core

import app.result.ErrorWithMessage
import app.result.Logger2
import app.result.SettingsDefaults

/** Thrown inside a call's error handling to end it with this signal as the error (401, 404). */
object ResponseSignal : ErrorWithMessage()

fun currentLocale(): String = SettingsDefaults.localeCode()

fun Throwable.logError() = Logger2.logError(this)
