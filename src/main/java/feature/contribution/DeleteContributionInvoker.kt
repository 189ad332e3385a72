/*
 * Deletes a contribution. It cancels the contribution's own work, then the work of the first
 * stored entry with the same poolId. Next it rewrites the stored list, and last it emits Unit to
 * signal completion.
 */
package feature.contribution

import app.model.ContributionModel
import app.work.cancelWorkByIds
import kotlinx.coroutines.flow.FlowCollector

class DeleteContributionInvoker(
    private val contribution: ContributionModel,
    private val useCase: ContributionStore
) {
    suspend operator fun invoke(collector: FlowCollector<Unit?>) {
        // Cancel associated Jobs
        cancelWorkByIds(*contribution.jobs.toTypedArray())
        // If no stored entry shares the poolId, master is null and only the target's jobs are
        // cancelled.
        val master = useCase.dataSource.getItemsFlow().value.toMutableList().firstOrNull { contributionModel ->
            contributionModel.poolId == contribution.poolId
        }
        master?.let {
            cancelWorkByIds(*it.jobs.toTypedArray())
        }

        // Remove the target contribution plus any stale entries.
        useCase.dataSource.updateContributions {
            // Every entry with this poolId is dropped, not just the target.
            filter { storedContribution ->
                storedContribution.poolId != contribution.poolId &&
                        !storedContribution.isStale
            }
        }

        collector.emit(Unit)
    }
}
