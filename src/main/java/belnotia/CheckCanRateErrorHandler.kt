/*
 * A suspend error handler that ignores both its collector and its throwable and sets the
 * connector-step type list to the success status.
 */
package belnotia

import app.ui.ComposeStatusSuccess
import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity
import kotlinx.coroutines.flow.FlowCollector

class CheckCanRateErrorHandler(private val activity: BelnoTiaActivity) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        activity.connectorStep.connectorTypes.value = ComposeStatusSuccess
    }
}
