/*
 * Saves a contribution as one flow step. It cancels the contribution's scheduled work, schedules
 * three ContributionJob runs and records their ids on the contribution. It then cancels any
 * leftover work of the stored entry for the same pool, replaces the stored list through
 * ContributionListUpdater and emits once. The stored list must be read before updateItems, because
 * afterwards the new contribution is the first entry for that pool.
 */
package app.contribution2

import androidx.work.OneTimeWorkRequestBuilder
import app.model.ContributionModel
import app.work.applyInputData
import app.work.cancelWorkByIds
import app.work.enqueueWork
import com.lorravo.feature.pool.edit.domain.jobs.ContributionJob
import com.lorravo.feature.pool.edit.domain.jobs.DeleteArgsBuilder
import com.lorravo.feature.pool.edit.domain.jobs.DismissArgsBuilder
import com.lorravo.feature.pool.edit.domain.jobs.LaterArgsBuilder
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

internal class SaveContributionCoroutine(
    private val contribution: ContributionModel,
    private val stateHolder: SaveContributionUC
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<Unit>) {
        // jobs is the contribution's own list seen as mutable, so the new ids are appended to the
        // same list whose old ids are cancelled just below.
        val jobs = contribution.jobs as MutableList<String>

        // Annule les jobs déjà planifiés pour cette contribution
        contribution.jobs.forEach { cancelWorkByIds(it) }

        // Delays are 2, 4 and 12 days, and each request gets its input from its own args builder.
        val laterRequest = OneTimeWorkRequestBuilder<ContributionJob>()
            .setInitialDelay(2, TimeUnit.DAYS)
        laterRequest.applyInputData(LaterArgsBuilder(contribution))
        val laterId = enqueueWork(laterRequest.build())

        val dismissRequest = OneTimeWorkRequestBuilder<ContributionJob>()
            .setInitialDelay(4, TimeUnit.DAYS)
        dismissRequest.applyInputData(DismissArgsBuilder(contribution))
        val dismissId = enqueueWork(dismissRequest.build())

        val deleteRequest = OneTimeWorkRequestBuilder<ContributionJob>()
            .setInitialDelay(12, TimeUnit.DAYS)
        deleteRequest.applyInputData(DeleteArgsBuilder(contribution))
        val deleteId = enqueueWork(deleteRequest.build())

        // The three new ids are added in place. Subtracting them in the next step keeps them from
        // being cancelled if the stored entry holds the same list.
        jobs += listOf(laterId, dismissId, deleteId)

        // Annule les jobs de la contribution existante pour le même poolId
        stateHolder.state.getItemsFlow().value
            .firstOrNull { it.poolId == contribution.poolId }
            ?.let { cancelWorkByIds(*(it.jobs - listOf(laterId, dismissId, deleteId)).toTypedArray()) }

        // Met à jour la liste des contributions
        stateHolder.state.updateItems(
            ContributionListUpdater(contribution)
        )


        // Émet le résultat
        scope.emit(Unit)
    }
}
