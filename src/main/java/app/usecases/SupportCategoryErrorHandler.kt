/*
 * Saves the incoming throwable, then throws whatever mapError returns for it; nothing is emitted.
 */
package app.usecases

import errors.mapError
import kotlinx.coroutines.flow.FlowCollector

class SupportCategoryErrorHandler(private var error: Throwable) {
    suspend operator fun invoke(collect: FlowCollector<Any>, it: Throwable) {
        error = it
        throw mapError(error)
    }
}
