/*
 * Root of the about routes; its "about" path prefixes the cgu and cgv paths.
 */
package browser

data object AboutRoute : Route {

	override val path = "about"
}
