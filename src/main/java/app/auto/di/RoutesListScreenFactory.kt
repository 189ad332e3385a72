/*
 * Exposes the RoutesListScreen constructor as a function of the car context.
 */
package app.auto.di

import androidx.car.app.CarContext
import com.lorravo.auto.route.list.RoutesListScreen

object RoutesListScreenFactory {
    val instance: (CarContext) -> RoutesListScreen = ::RoutesListScreen
}
