/*
 * Always throws mapError of the given throwable, so a failing support-articles flow ends with the
 * mapped error.
 */
package app.usecases

import app.errors.mapError
import kotlinx.coroutines.flow.FlowCollector

internal class GetSupportArticlesErrorHandler {

  suspend fun emit(
    collector: FlowCollector<Any?>,
    value: Throwable
  ) {
    throw mapError(value)
  }
}
