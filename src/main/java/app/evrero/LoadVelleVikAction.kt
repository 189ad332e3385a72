/*
 * Callback that calls loadVelleVik on the receiver each time it is invoked.
 */
package app.evrero

internal class LoadVelleVikAction(
  private val receiver: EditActivityVM,
) : Function0<Unit> {
  public override fun invoke() {
    receiver.loadVelleVik()
  }
}
