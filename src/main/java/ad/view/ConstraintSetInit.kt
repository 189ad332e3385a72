/*
 * Adds two rules to the shared builder that join the connector's view start-to-start and
 * top-to-top with the view whose id is 0.
 */
package ad.view

import app.layout.ConstraintConnector
import app.layout.ConstraintSetBuilder
import app.layout.ConstraintSetBuilder.Rule
import app.layout.ConstraintSetBuilder.Side

internal class ConstraintSetInit(
    private val constraints: ConstraintSetBuilder
) : (ConstraintConnector) -> Unit {

    override fun invoke(connector: ConstraintConnector) {
        // with brings the connector's Pair invoke operator into scope.
        with(connector) {
            constraints += arrayOf<Rule>(
                (Side.START to Side.START)(0),
                (Side.TOP to Side.TOP)(0)
            )
        }
    }
}
