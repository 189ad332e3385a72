/*
 * Feeds every connector's enabledFlow into AnyTrueFlow and turns the result into a StateFlow in
 * scope, passing false to toStateFlow. The result is true while no connector is enabled.
 */
package app.pool.edit

import app.drawing.toStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ContributionsCombiner(val scope: CoroutineScope) : (List<UIEditConnector>) -> StateFlow<Boolean> {

    override fun invoke(contribution: List<UIEditConnector>): StateFlow<Boolean> {
        val flows = contribution.map(UIEditConnector::enabledFlow).toTypedArray()
        return AnyTrueFlow(flows).toStateFlow(scope, false)
    }
}
