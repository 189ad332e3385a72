package androidx.car.app.model

import app.result.ApiError

/** Not car-app code: the app's error helpers, which the shrinker merged under this package name. */
object h_2 {
    /** The API error in [error]'s chain of causes, or [error] itself when there is none. */
    @JvmStatic
    fun c(error: Throwable): Throwable = generateSequence(error) { it.cause }.firstOrNull { it is ApiError } ?: error
}
