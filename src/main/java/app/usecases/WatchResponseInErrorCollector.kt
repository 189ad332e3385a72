/*
 * Forwards each thrown value of a watched flow to the onError callback.
 */
package app.usecases

internal class WatchResponseInErrorCollector(
  private val onError: (value: Throwable) -> Unit
) {

  suspend fun emit(value: Throwable) {
    onError(value)
  }
}
