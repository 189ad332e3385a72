/*
 * Renders the vehicle step of the feedback wizard as a CommentList whose first entry is always the
 * add-vehicle button. That button is followed by one selector per vehicle, or by a single
 * placeholder when the vehicle flow holds null. Picking a vehicle calls selectVehicle and then
 * goToNextStep on the listener, and the skip button calls onSkipStep before goToNextStep. The add
 * button reads the view model's adding flag and is disabled while that flag is true.
 */
package app.datepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comments.CommentList
import app.compose.image.ComposeImageResourceColored
import app.compose.surface.contentSurface
import app.feedback.card.PrimaryButton
import app.semantics.testTag
import app.ui.components3.ButtonState
import app.ui.rememberScope
import chargepicker.drawVehicleSelector
import com.norvirio.android.R
import belnotia.FeedbackScreenContract
import feedback4.FeedbackVehicleViewModel as FeedbackRatingVehicle
import pickers.QuestionViewModel as FeedbackPagesViewModel

@Composable
internal fun VehiclesContent(
    listener: FeedbackScreenContract,
    viewModel: FeedbackPagesViewModel
) {
    val items = rememberScope(viewModel.vehiclesFlow).value
    val modifier = Modifier.testTag("ctrsP-vehicles-page")

    // Null and empty differ here: null yields one placeholder entry, while an empty list yields no
    // vehicle entries and leaves only the add button.
    val elements = if (items != null) {
        items.map { vehicle ->
            @Composable {
                // The callback ignores the vehicle captured by the loop and selects whichever
                // vehicle drawVehicleSelector passes back.
                val lambda = {
                        selectVehicle: FeedbackRatingVehicle
                    ->
                    listener.selectVehicle(selectVehicle)
                    listener.goToNextStep()
                }

                drawVehicleSelector(
                    vehicle,
                    lambda
                )
            }
        }
    } else {
        listOf(NoVehicleComposables.placeholderLambda)
    }

    CommentList(
        modifier,
        viewModel,
        listener,
        listOf<@Composable () -> Unit>(
            {
                AddVehicleButton(
                    viewModel,
                    listener
                )
            }
        ) + elements
    ) {
        PrimaryButton(
            Modifier.padding(vertical = 8.dp).fillMaxWidth(),
            ButtonState(
                text = stringResource(R.string.skip_step)
            ),
            {
                listener.onSkipStep()
                listener.goToNextStep()
            }
        )
    }
}

@Composable
internal fun AddVehicleButton(
    viewModel: FeedbackPagesViewModel,
    listener: FeedbackScreenContract
) {
    val value = rememberScope(viewModel.isAddingFlow)

    PrimaryButton(
        Modifier.padding(top = 16.dp),
        ButtonState(
            text = stringResource(R.string.generic_add_vehicle),
            icon = ComposeImageResourceColored(
                R.drawable.design_ic_plus,
                PrimaryTextStyleLambda
            ),
            enabled = !value.value
        ),
        AddVehicleClickRef(
            listener
        )
    )
}

@Composable
internal fun Placeholder() {
    contentSurface(
        Modifier.padding(16.dp),
        content = NoVehicleComposables.noVehicleLambda
    )
}
