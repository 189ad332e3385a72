/*
 * Forwards each response's content, without its wrapper, to the onSuccess callback.
 */
package app.usecases

internal class WatchResponseInSuccessCollector(
  private val onSuccess: (content: Any?) -> Unit
) {

  suspend fun emit(value: UseCaseResponse) {
    onSuccess(value.content)
  }
}
