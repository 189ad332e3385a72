package com.lorravo.feature.home.presentation

import android.os.Parcelable
import app.model.AuthenticatedUserModel
import app.navigation.destinations.CommunityMenuRoute
import app.navigation.destinations.EmptyPassRoute
import app.navigation.destinations.RechargesRoute
import app.navigation.destinations.RouteContainerRoute
import app.navigation.destinations.SearchMapRoute
import app.navigation.destinations.UserMenuRoute
import app.route.navigation.MapContainerDestination.MapContainerArgs
import com.lorravo.feature.home.presentation.HomeScreenState.HomeScreenMode
import navigation.Route

/**
 * The screen each home tab shows: the "/fragment/..." route whose fragment App.onCreate binds, and
 * the arguments it is created with. The pass tab lists the user's recharge means once a pass is
 * held, and offers the pass otherwise (also when signed out).
 */
object HomeTabRoutes {
    fun routeOf(mode: HomeScreenMode, user: AuthenticatedUserModel?): Route = when (mode) {
        HomeScreenMode.Map -> SearchMapRoute.route
        HomeScreenMode.Route -> RouteContainerRoute.route
        HomeScreenMode.Pass -> if (user?.pass != null) RechargesRoute.route else EmptyPassRoute.route
        HomeScreenMode.Recharges -> RechargesRoute.route
        HomeScreenMode.Community -> CommunityMenuRoute.route
        HomeScreenMode.Account -> UserMenuRoute.route
    }

    /** The planner opens empty: no route form and no saved route. */
    fun argsOf(route: Route): Parcelable? = if (route is RouteContainerRoute) MapContainerArgs(null, null) else null
}
