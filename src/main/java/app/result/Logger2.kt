/*
 * Writes debug and error messages to the Android log only when the configured logging settings
 * enable it.
 */
package app.result

import android.util.Log
import multiplatform.MultiplatformUtils

object Logger2 {
	private val lazyLogger = lazy { DebugLogger() }
	
	fun logDebug(message: String, tag: String) {
		// Throws if MultiplatformUtils.setup has not supplied settings, even when logging would be
		// off.
		val config = MultiplatformUtils.settings ?: throw IllegalStateException(
			"MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests"
		)
		if (config.enabled) {
			// Creates the logger on first use
			lazyLogger.value
			Log.d(tag, message)
		}
	}
	
	fun logError(error: Throwable) {
		val config = MultiplatformUtils.settings ?: throw IllegalStateException(
			"MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests"
		)
		if (config.enabled) {
			// Creates the logger on first use
			lazyLogger.value
			// The stack trace goes to standard error; the log then gets only the message under a
			// fixed tag, or an empty string when the message is null.
			error.printStackTrace()
			Log.e("KMM", error.message ?: "")
		}
	}
}
