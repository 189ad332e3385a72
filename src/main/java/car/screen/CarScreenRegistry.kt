/*
 * Keeps a global map from routes to screen factories and builds a screen for a route by calling
 * its factory with Unit.
 */
package car.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import app.screen2.RegisteredScreen

object CarScreenRegistry {

  val screenFactories: MutableMap<RegisteredScreen, Any> = mutableMapOf()


  fun createScreen(carContext: CarContext, route: RegisteredScreen): Screen {
    // A missing route and a value that is not a ScreenFactory both end in the exception below.
    val x = screenFactories[route] as? ScreenFactory<Unit>
    if (x != null) {
      return x.factory(carContext, Unit)
    } else {
      throw Exception("screen not registered ${route.name}")
    } ;
  }

  fun fromScreen(screen: Screen): ScreenDestination {
    return ScreenDestination(screen)
  }



}
