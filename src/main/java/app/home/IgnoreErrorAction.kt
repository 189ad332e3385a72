/*
 * Error handler that drops any Throwable without logging or rethrowing it.
 */
package app.home

 object IgnoreErrorAction : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {}
    }
