/*
 * Shows the notice card for the current content provider, with its click routed to the route
 * planner listener, or a fixed-height spacer when there is no provider.
 */
package app.routeplanner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alert.ContentProvider
import app.alert.NoticeContent

@Composable
fun AnimatedInfoCardContent(
    visibleState: State<ContentProvider?>,
    viewModel: RoutePlanListener
) {

    visibleState.value?.let { provider ->
        NoticeContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            viewModel = provider,
            onClick = InfoCardClickReference(viewModel)
        )
    } ?: run {
        // While the enclosing AnimatedVisibility in PlannerScreenContent plays its exit, the
        // provider may already be null, so this 200 dp spacer takes the card's place.
        Spacer(Modifier.height(200.dp))
    }
}
