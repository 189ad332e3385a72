/*
 * A suspend function object that, whatever flow collector it receives, sets the activity's
 * connector-step type list to the loading status.
 */
package belnotia

import app.ui.ComposeStatusViewLoading
import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity
import kotlinx.coroutines.flow.FlowCollector

class CheckCanRateCollector(private val activity: BelnoTiaActivity) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        activity.connectorStep.connectorTypes.value = ComposeStatusViewLoading
    }
}
