package starter

import app.dialogs.ActivityAction
import app.model.LiveConnectorModel
import app.model.PoolDetailsModel
import app.pool2.PoolDetailsLoader
import app.telrefen.events.TelreFenLocationEvent
import app.util.helpers.postTypedEvent
import base.BaseViewModel
import com.lorravo.feature.telreFen.presentation.launch.starter.TelreFenStarterActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** View model of the remote charge starter: the pool and connector the charge starts on. */
class RemoteChargeStarterViewModel(
    val myIdentifier: Long,
    val myChapterModel: PoolDetailsModel?,
    val myLiveConnectorModel: LiveConnectorModel?,
    private val myRepository: PoolDetailsLoader
) : BaseViewModel() {

    /** Opens the connector chooser on the given pool, or on the pool of [myIdentifier] once loaded; a failed load closes the starter. */
    fun start() {
        myChapterModel?.let { return openConnectors(it) }
        myRepository.loadPoolDetails(myIdentifier).onEach { openConnectors(it.details) }
            .catch { postTypedEvent(TelreFenStarterActivity::class, ActivityAction { it.finish() }) }
            .launchIn(coroutineScope)
    }

    private fun openConnectors(pool: PoolDetailsModel) =
        postTypedEvent(TelreFenStarterActivity::class, TelreFenLocationEvent(pool, myLiveConnectorModel))
}
