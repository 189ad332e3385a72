/*
 * Builds a header whose body stacks, in order, the service message, badges, photos, reliability,
 * connector groups, buttons, details text and any extra content. The header and the service
 * message share one remembered remeasure flag, so either can ask for the header to be measured
 * again. The runtime type of the header view model decides which Header call is made.
 */
package talretor.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.header2.Header
import app.planner.TalreTorViewModel
import app.planner.StepCardListener
import app.tasks.isLargeScreen
import app.ui.RatingState
import app.ui.SheetValue
import app.ui.components3.SectionModel

@Composable
fun ContentUI(
    viewModel: TalreTorViewModel,
    listener: StepCardListener?,
    color: androidx.compose.ui.graphics.Color,
    ratingState: RatingState? = null,
    job: androidx.compose.foundation.ScrollState? = null,
    onScroll: ((Float) -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {

    // Starts true so the header measures on first composition. In this file it is only ever set
    // back to true.
    val shouldRemeasureHeader: MutableState<Boolean> = remember { mutableStateOf(true) }

    // For example, on a small screen with no ratingState this is true. On a large screen it is
    // false whatever the sheet state.
    val shouldSkipPhotoEffect = !isLargeScreen() && ratingState == null
    // This is null when there is no ratingState. The effect key below therefore changes only when
    // a sheet exists and moves into or out of Collapsed.
    val collapsedRatingState = ratingState?.let { it.currentValue == SheetValue.Collapsed }

    val dimension = viewModel.headerViewModel

    // Restarts when the header view model or the collapsed status changes, and flags the header
    // again while the sheet is collapsed. The Unit key never changes.
    LaunchedEffect(Unit, dimension, collapsedRatingState) {
        if (ratingState?.currentValue == SheetValue.Collapsed) {
            shouldRemeasureHeader.value = true
        }
    }

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        val headerContent = @Composable {
            ContentServiceMessageUI(viewModel.serviceMessageViewModel, ratingState, shouldRemeasureHeader)
            BadgesUI(viewModel.badges)
            showPhotos(viewModel.photos, listener,shouldSkipPhotoEffect)
            ReliabilityScreen(viewModel.reliability, listener,color)
            ConnectorGroupsUI(viewModel.connectorGroups, listener)
            ButtonsUI(viewModel.buttons, listener)
            showDetails(viewModel.shouldShowDetailsText)
            content?.invoke()
        }

        when (dimension) {
            is SectionModel -> {
                Header(
                    viewModel = dimension,
                    ratingState = ratingState,
                    scrollState = job,
                    onHeightChange = onScroll,
                    shouldRemeasureHeader = shouldRemeasureHeader
                ) {
                    headerContent()
                }
            }

            else -> {
                Header(
                    viewModel = dimension,
                    ratingState = ratingState,
                    shouldRemeasureHeader = shouldRemeasureHeader
                ) {
                    headerContent()
                }
            }
        }
    }
}
