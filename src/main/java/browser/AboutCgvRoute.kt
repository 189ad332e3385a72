/*
 * Route whose path nests "cgv" under the about route, giving "about/cgv".
 */
package browser

data object AboutCgvRoute : Route {

	override val path = "${AboutRoute.path}/cgv"
}
