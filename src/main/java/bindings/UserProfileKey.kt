package bindings

import app.navigation.destinations.UserMenuRoute

/** The key App.onCreate binds the user profile's provider under: the account tab's route. */
val UserProfileKey get() = UserMenuRoute.route
