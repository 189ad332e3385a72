/*
 * Holds the edit screen's state, which the presenter reads and combines. This covers the pool id
 * and initial pool to load, the pool loaded so far, the current step, and five-entry lists of
 * per-step states and rule items. Station and connector flows are taken from the repositories
 * lazily.
 */
package app.evrero

import app.dialogs.BaseComposeView
import app.model.ContributionModel
import app.pool.edit.StepRuleItem
import app.pool2.PoolContributionUseCase
import app.usecases.RepositoryHolder2
import app.usecases.RepositoryPair
import kotlinx.coroutines.flow.MutableStateFlow

class EditViewModel(
    val poolId: Long?,
    val initialPool: ContributionModel?,
    initialStep: Int,
    val repository: RepositoryHolder2,
    val editRepository: PoolContributionUseCase,
    val eventTracker: RepositoryPair,
) : BaseComposeView() {

    /**
     * Null until loadData collects a pool; the presenter treats null as nothing loaded yet.
     */
    var currentPool: ContributionModel? = null
    val loadingState = MutableStateFlow(emptyList<StepRuleItem>())
    val stepStates = MutableStateFlow(
        listOf(
            StepState.TODO_TASK,
            StepState.TODO_TASK,
            StepState.TODO_TASK,
            StepState.TODO_TASK,
            StepState.TODO_TASK
        )
    )
    val stepErrors = MutableStateFlow(
        listOf<List<StepRuleItem>>(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    )
    val stationsFlow by lazy { repository.dataSource.observeStations() }
    val connectorsFlow by lazy { eventTracker.repository.observeConnectors() }
    val currentStep = MutableStateFlow(initialStep)

    /**
     * Falls back from the loaded pool to initialPool, then to the shared default.
     */
    fun resolvePool(): ContributionModel {
        return this.currentPool ?: initialPool ?: defaultState.value
    }
}
