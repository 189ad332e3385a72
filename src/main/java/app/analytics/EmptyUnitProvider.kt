package app.analytics

/**
 * A shared callback for when no action is wanted, avoiding a new empty lambda at each use.
 */
object EmptyUnitProvider: () -> Unit {

    override fun invoke() {
        /* Do absolutely nothing */
    }
}
