/*
 * Builds dialog content from a vehicle view model: a card shows a duration taken from the vehicles
 * state in a quantity stepper, with an optional localized feedback line under it, followed by a
 * shared recharge tip. A product card passed as CommentList's trailing content acts as the next
 * button. Both states are read through rememberScope, so the card recomposes when either source
 * changes. Pressing next first asks the view model to refresh and then dismisses through the
 * listener.
 */
package app.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.comments.CommentList
import app.compose.image.ComposeImageResourceColored
import app.compose.surface.contentSurface
import app.feedback.card.ProductCard
import app.format.DurationStyle
import app.format.formatDuration
import app.theme.ColorSchemeFactory
import app.ui.components3.ButtonState
import app.ui.rememberScope
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R
import belnotia.FeedbackScreenContract
import app.planner.QuantityStepper

@Composable
fun NextButtonDialog(listener: FeedbackScreenContract, viewModel: VehicleScreenModel) {
    // The feedback state pairs a string resource id (first) with an optional format argument
    // (second), and both are read below.
    val feedbackState = rememberScope(viewModel.getFeedbackState())
    val vehicles = rememberScope(viewModel.getVehicles())
    CommentList(
        viewModel = viewModel, listener = listener, items =
        listOf(
            @Composable {
                contentSurface(Modifier.padding(vertical = 16.dp)) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The vehicles' milliseconds are formatted in MEDIUM style with the
                        // current Android context, and the result becomes the stepper's title; it
                        // is recomputed each time this card recomposes.
                        val infoTitle = formatDuration(
                            vehicles.value.milliseconds,
                            LocalContext.current,
                            DurationStyle.MEDIUM,
                            false
                        )
                        QuantityStepper(Modifier.fillMaxWidth().padding(horizontal = 44.dp, vertical = 36.dp), viewModel, infoTitle)
                        // When second is null no text is emitted, and the column holds only the
                        // stepper.
                        feedbackState.value.second?.let {
                            // The non-null second value fills the format argument of the resource
                            // named by first.
                            val label = stringResource(feedbackState.value.first, it)
                            // The text color is read from the current color scheme at composition
                            // time, so it follows scheme changes.
                            val color = ColorSchemeFactory.lazyColorScheme.current.textColors.secondary
                            val textSize = TextSizes.textSize15
                            Text(
                                text = label,
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color,
                                    fontSize = textSize,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = Typography.interFamily
                                )
                            )
                        }
                    }
                }
            },
            RechargeTipComposables.rechargeTipLambda,
        )
    )    {
        // The card spans the width with 16dp horizontal and 8dp vertical padding, and carries the
        // generic next label with a forward chevron tinted by the scheme's primary icon color.
        ProductCard(
            Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                ,
                ButtonState(
                    stringResource(R.string.generic_next),
                    icon = ComposeImageResourceColored(R.drawable.design_ic_chevron_forward) {
                        ColorSchemeFactory.lazyColorScheme.current.iconColors.primary
                    }
                )
        ) {
            // Order matters here: the refresh is requested while the dialog is still open, and the
            // listener then closes it.
            viewModel.refresh()
            listener.dismiss()
        }
    }
}
