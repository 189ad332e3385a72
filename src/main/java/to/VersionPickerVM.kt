/*
 * Drives a picker that lists the versions of one vehicle model, fetching them again for each
 * anonymous token the mapper publishes. load stores the model, records a start time and builds a
 * cold flow that fetches the versions and shows loading when collection starts. The flow holds
 * each result until one second has passed since that start, then passes its content to update. On
 * failure it shows an error whose click reloads. reload and the retry action both call load again.
 */
package to

import androidx.compose.runtime.Composable
import com.norvirio.android.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import app.usecases.DependencyHolder
import app.usecases.GetVehicleVersionsResponse
import app.usecases.VehicleVersionsErrorHandler2
import app.usecases.vehicleVersionsInvoke
import app.model.AnonymousTokenModel
import kotlinx.coroutines.flow.map
import app.core2.ResourceAccess
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.ui.ComposeStatusViewLoading
import app.ui.SimpleStatusMessage
import app.drawing.TextStyles
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.theme.ColorSchemeFactory
import app.compose.image.ComposeImageResourceColored
import app.extensions.stringOf as localizedString
import kotlinx.coroutines.flow.StateFlow
import korlibs.time.seconds
import app.ui.components3.LoginType

class VersionPickerVM(val deps: DependencyHolder) : PickerViewModel<VehicleVersionModel>() {

    /**
     * Set by load, so calling reload before any load throws UninitializedPropertyAccessException.
     */
    lateinit var model: VehicleModelModel

    override val title: String get() = ResourceAccess.getString(this, R.string.user_profile_vehicles_version)

    override val suggestions: StateFlow<LoginType>? = null

    override val isLoading: Boolean = true

    override fun nameOf(data: VehicleVersionModel) = data.name

    override fun toItemContent(data: VehicleVersionModel, query: String): @Composable () -> androidx.compose.ui.text.AnnotatedString =
        { TextStyles.toAnnotatedText(data.name) }

    fun reload() {
        load(model)
    }

    fun load(model: VehicleModelModel) {
        this.model = model
        val start = System.currentTimeMillis()
        // transformLatest cancels the request for an older token as soon as a newer token arrives,
        // so only the latest token's response reaches the list.
        val versions = deps.mapper.observe().transformLatest<AnonymousTokenModel, Any?> { vehicleVersionsInvoke(deps, model.id, it.token.value) }.map { it as GetVehicleVersionsResponse }
            .catch(VehicleVersionsErrorHandler2())
            .onStart { loadState.value = ComposeStatusViewLoading }
            .run { ThrottledFlow(this, start) }
            .onEach {
                update(it.content)
            }
            .catch {
                // This catch comes after onEach, so it also handles exceptions thrown by update or
                // by the throttle. It replaces the load state with an error message whose click
                // reloads the same model.
                loadState.value = SimpleStatusMessage(
                    ctx.localizedString(R.string.generic_error_unknown),
                    null,
                    ComposeImageResourceColored(R.drawable.ic_alert_box_thin) {
                        ColorSchemeFactory.lazyColorScheme.current.getGray().medium
                    },
                    onClick = RetryAction(this@VersionPickerVM, model)
                )
            }
        // The chain above is cold, so nothing is fetched until it is launched here in
        // coroutineScope.
        versions.launchIn(coroutineScope)
    }

    private class ThrottledFlow(
        private val flow: Flow<GetVehicleVersionsResponse>,
        private val startTime: Long
    ) : Flow<GetVehicleVersionsResponse> {

        override suspend fun collect(collector: FlowCollector<GetVehicleVersionsResponse>) {
            flow.collect(ThrottledCollector(collector, startTime))
        }

        class ThrottledCollector(
            private val collector: FlowCollector<GetVehicleVersionsResponse>,
            private val startTime: Long
        ) : FlowCollector<GetVehicleVersionsResponse> {

            override suspend fun emit(value: GetVehicleVersionsResponse) {
                // Holds the value back until a minimum time has passed since loading started.
                val remaining = 1.seconds.millisecondsLong - (System.currentTimeMillis() - startTime)
                if (remaining > 0) {
                    delay(remaining)
                }
                collector.emit(value)
            }
        }
    }

    /**
     * Holds the model passed to load, so a retry repeats the request for that model.
     */
    private class RetryAction(private val viewModel: VersionPickerVM, private val model: VehicleModelModel) : () -> Unit {
        override fun invoke() = viewModel.load(model)
    }


}
