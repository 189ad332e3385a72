/*
 * Callback that calls quit on its EditFormViewModel when invoked.
 */
package app.evrero

internal class QuitFunction(
  private val receiver: EditFormViewModel,
) : Function0<Unit> {
  public override fun invoke() {
    receiver.quit()
  }
}
