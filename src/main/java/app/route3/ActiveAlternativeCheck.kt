package app.route3

/** True for the route (main or alternative) that is currently shown. */
object ActiveAlternativeCheck : (StationListSource) -> Boolean {
    override fun invoke(route: StationListSource): Boolean = route.isActive
}
