/*
 * Adapts a one-argument screen builder to the two-argument factory type, ignoring the Unit
 * argument.
 */
package car.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen

internal class CarScreenLambda(private val block: (CarContext) -> Screen) : (CarContext, Unit) -> Screen {
  override fun invoke(carContext: CarContext, unit: Unit): Screen {
    return block(carContext)
  }
}
