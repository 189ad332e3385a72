/*
 * Route whose path nests "cgu" under the about route, giving "about/cgu".
 */
package browser

data object AboutCguRoute : Route {

	override val path = "${AboutRoute.path}/cgu"
}
