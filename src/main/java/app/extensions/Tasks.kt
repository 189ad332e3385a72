/*
 * Top-level entry points that forward to the app.drawing extensions.
 */
package app.extensions

import app.drawing.logThrowable
import app.drawing.subscribe
import com.google.android.gms.tasks.Task

fun logThrowable(error: Throwable) = error.logThrowable()

/**
 * The extension takes the error callback first, so this wrapper swaps the order.
 */
fun <T> subscribe(task: Task<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) = task.subscribe(onError, onSuccess)
