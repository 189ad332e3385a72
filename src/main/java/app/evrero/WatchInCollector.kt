/*
 * Handles each pool the load emits: it stores the pool as the view model's current pool, posts a
 * ContributionPrice event for it, then runs the success action.
 */
package app.evrero

import app.model.ContributionModel
import app.util.helpers.postPrefixedEvent
import pricing.location.ContributionPrice

class WatchInCollector(private val viewModel: EditViewModel, private val action: () -> Unit) :
    suspend (ContributionModel) -> Unit {
    override suspend fun invoke(value: ContributionModel) {
        viewModel.currentPool = value
        postPrefixedEvent("", ContributionPrice(value))
        action()
    }

}
