package app.analytics.events

import app.analytics.ErrorProvider
import app.base.BaseComponent

/**
 * Event indicating a failure with an associated exception.
 */
class ThrowableResult(private val throwable: Throwable) : BaseComponent(), ErrorProvider {
    /**
     * The exception is returned exactly as given at construction; nothing wraps or replaces it.
     */
    override val error: Throwable get() = throwable
}
