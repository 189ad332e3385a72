/*
 * Shows an optional service message in a full-width column tagged with the "message" layout id, so
 * a parent layout can locate it. When the user dismisses the message, the callback moves the
 * rating sheet. From collapsed, it first sets the caller-owned remeasure flag, then drags by -1f
 * and flings by 1f. Otherwise it drags and flings by 1f.
 */
package talretor.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import app.servicemessage.ServiceMessage
import app.ui.RatingState
import app.ui.SheetValue
import app.ui.components3.ServiceMessageModel as ServiceMessageViewModel
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ContentServiceMessageUI(
    serviceMessageViewModel: ServiceMessageViewModel?,
    ratingState: RatingState? = null,
    shouldRemeasureHeader: MutableState<Boolean>,
) {
    // The dismiss callback is not a coroutine, so the sheet moves are launched in this remembered
    // scope. The scope is cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .layoutId("message"),
        verticalArrangement = Arrangement.Top
    ) {
        serviceMessageViewModel?.let { serviceMessageViewModel ->
            ServiceMessage(
                modifier = Modifier.fillMaxWidth(),
                serviceMessageVm = serviceMessageViewModel,
                onDismissMessage = {
                    scope.launch {
                        // A match means ratingState is non-null, so the calls below need no safe
                        // call. A null ratingState falls to the else branch, where every call is
                        // skipped.
                        if (ratingState?.currentValue == SheetValue.Collapsed) {
                            shouldRemeasureHeader.value = true
                            ratingState.performDrag(-1f)
                            ratingState.performFling(1f)
                        } else {
                            Unit.let {
                                ratingState?.performDrag(1f)
                            }
                            Unit.let {
                                ratingState?.performFling(1f)
                            }
                        }
                    }
                }
            )
        }
    }
}
