package starter

import app.dialog2.DialogStates
import app.dialogs.ActivityAction
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import app.model.LiveConnectorModel
import app.model.PoolDetailsModel
import app.pool2.PoolDetailsLoader
import app.route.TelreFenRoute
import app.telrefen.events.TelreFenLocationEvent
import app.util.helpers.postTypedEvent
import base.BaseViewModel
import com.lorravo.feature.telreFen.presentation.launch.starter.TelreFenStarterActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlin.reflect.KClass
import navigation.Navigator
import org.koin.core.component.inject
import telrefen.StartChargeFlatMap
import telrefen.StartTelreFenDeps
import telrefen.StartTelreFenErrorHandler
import telrefen.StartTelreFenResponse
import telrefen.toTelreFenPool

/** View model of the remote charge starter: the pool and connector the charge starts on. */
class RemoteChargeStarterViewModel(
    val myIdentifier: Long,
    val myChapterModel: PoolDetailsModel?,
    val myLiveConnectorModel: LiveConnectorModel?,
    private val myRepository: PoolDetailsLoader
) : BaseViewModel() {
    private val startDeps: StartTelreFenDeps by inject()

    /** Works on the given pool, or on the pool of [myIdentifier] once loaded; a failure is shown, then closes the starter. */
    fun start() {
        myChapterModel?.let { return startOn(it) }
        myRepository.loadPoolDetails(myIdentifier).onEach { startOn(it.details) }.catch { fail(it) }.launchIn(coroutineScope)
    }

    /** Starts the charge when [myIdentifier] names a live connector of [pool] (the chooser's pick), else opens the connector chooser. */
    private fun startOn(pool: PoolDetailsModel) {
        val connector = pool.connectors.firstOrNull { it.id == myIdentifier } as? LiveConnectorModel
            ?: return postTypedEvent(TelreFenStarterActivity::class, TelreFenLocationEvent(pool, myLiveConnectorModel))
        val chargePool = pool.toTelreFenPool()
        startDeps.errorMapper.observeVehicles().take(1)
            .flatMapLatest(StartChargeFlatMap(startDeps, connector.id, connector.evseId, connector.type, chargePool)::invoke)
            .catch { StartTelreFenErrorHandler()(this, it) }
            .onEach { response ->
                val charge = (response as StartTelreFenResponse).content
                postTypedEvent(TelreFenStarterActivity::class, ActivityAction { activity ->
                    Navigator.from(activity).navigate(TelreFenRoute.REMOTE_CHARGE_ROUTE, TelreFenRoute.TelreFenArgs(charge.sessionUid, charge), false)
                    activity.finish()
                })
            }
            .catch { fail(it) }
            .launchIn(coroutineScope)
    }
}

/** Shows [error] in the info dialog over [starter]; its OK or a dismissal closes [starter]. */
fun fail(error: Throwable, starter: KClass<*> = TelreFenStarterActivity::class) = postTypedEvent(starter, ActivityAction { activity ->
    Navigator.from(activity).navigate(InfoRoute.route, DialogStates.confirmDialog(null, error.message), object : InfoRoute.InfoListener {
        override fun onPrimaryClick(dialog: BaseComposeDialog) { dialog.finish(); activity.finish() }
        override fun onDismiss(dialog: BaseComposeDialog) = activity.finish()
    }, false)
})
