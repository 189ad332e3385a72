/*
 * Logs the receiver as an error through Timber, with no extra message.
 */
package app.drawing

import timber.log.Timber

fun Throwable.logThrowable() {
    Timber.Forest.e(this)
}
