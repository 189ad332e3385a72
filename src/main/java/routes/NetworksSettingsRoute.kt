/*
 * Makes `app.route.NetworksArgs` reachable under this package's name.
 */
package routes

typealias NetworksSettingsRoute = app.route.NetworksArgs
