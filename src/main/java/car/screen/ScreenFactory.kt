/*
 * Holds a function that builds a Screen from a CarContext and an argument of type T.
 */
package car.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen

class ScreenFactory<T>(val factory: (CarContext, T) -> Screen)
