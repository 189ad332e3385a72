/*
 * Derives connector-list screen state from one pool and remote config. The pool passes through the
 * repository transform into a state flow seeded with that pool, and connector groups are mapped
 * from it. The helpdoc badge only shows when there is both a helpdoc URL and the remote flag.
 */
package app.connector2

import app.badge.BadgeModel
import app.connectorlist.toConnectorGroups
import app.dialogs.DialogComposeView
import app.drawing.mapState
import app.drawing.toStateFlow
import app.model.PoolDetailsModel
import app.pool2.FlowTransformUseCase
import app.session.RemoteConfig
import ad.view.AdViewModel2
import charger.model.ConnectorGroupModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Dispatchers

class ConnectorListViewModel(
    val pool: PoolDetailsModel,
    repository: FlowTransformUseCase
) : DialogComposeView(), ConnectorScreenViewModel {

    private var liveScope: CoroutineScope? = null
    /**
     * The availability flag follows the remote telreFenEnabled setting.
     */
    val isAvailable: StateFlow<Boolean> = RemoteConfig.configLazy.mapState(coroutineScope) {
        it.telreFenEnabled
    }
    /**
     * True only when the pool has a helpdoc URL and the remote flag is on.
     */
    private val liveVisible =
        isAvailable.mapState(coroutineScope) { pool.telreFenHelpdocUrl != null && it }
    val liveBadge = pool.telreFenHelpdocUrl?.let { BadgeModel(url = it, isBeta = true) }

    val poolFlow =
        repository.transformFlow(MutableStateFlow(pool)) { stopLive() }
            .toStateFlow(coroutineScope, pool)

    override val items: StateFlow<List<ConnectorGroupModel>>
        get() = poolFlow.mapState(
            coroutineScope,
            transform = toConnectorGroups
        )

    override val emptyStateFlow: StateFlow<AdViewModel2?>
        get() = MutableStateFlow<AdViewModel2?>(null)

    override val liveVisibilityStateFlow: StateFlow<Boolean>
        get() = liveVisible

    /**
     * Cancels the current live scope, if any, so work started in it ends with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        liveScope?.cancel()
        liveScope = null
    }

    /**
     * Each call cancels the previous scope and returns a new one on Dispatchers.Default; its
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private fun stopLive(): CoroutineScope {
        liveScope?.cancel()
        liveScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        return liveScope!!
    }
}
