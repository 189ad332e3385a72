/*
 * Error callback that takes any Throwable and discards it without action.
 */
package app.payment3

internal object IgnoreErrorHandler : Function1<Throwable, Unit> {
  override operator fun invoke(it: Throwable) {}
}
