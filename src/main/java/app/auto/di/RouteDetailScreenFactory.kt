/*
 * Exposes the RouteDetailScreen constructor as a function that takes a car context and a
 * route-detail bundle.
 */
package app.auto.di

import androidx.car.app.CarContext
import com.lorravo.auto.core.AutoScreens
import com.lorravo.auto.route.detail.RouteDetailScreen

object RouteDetailScreenFactory {
    val instance: (CarContext, AutoScreens.RouteDetail.Bundle) -> RouteDetailScreen = ::RouteDetailScreen
}
