/*
 * Compose section that shows a reference-consumption row for a vehicle item: a label, the
 * consumption text and an info button. The row animates in and out as the view model's consumption
 * provider becomes non-null or null. Tapping the row calls onConsumptionClick and tapping the info
 * button calls onConsumptionHelperClick. Each call goes through a handler that is remembered per
 * view model.
 */
package app.ui.consumption

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui.clickableRipple
import app.ui2.TextStyles as FocusUtils
import app.drawing.TextStyles
import com.norvirio.android.R

object ConsumptionSection {
    @Composable
    fun Content(viewModel: VehicleConsumptionItemViewModel) {
        val model = viewModel.vehicleConsumptionViewModel
        // This is computed outside AnimatedVisibility. During the exit animation consumption is
        // already null, so the value text shows TextStyles.DEFAULT while the row shrinks away.
        val resolvedConsumption = model.consumption?.invoke()

        // On enter, the row expands with its top edge fixed while fading in from 30% alpha; on
        // exit it shrinks and fades out together.
        AnimatedVisibility(
            visible = model.consumption != null,
            enter = expandVertically(expandFrom = Alignment.Top).plus(fadeIn(initialAlpha = 0.3f)),
            exit = shrinkVertically().plus(fadeOut())
        ) {
            // Because remember is keyed on viewModel, the same handler instance is kept across
            // recompositions and is recreated only when a different view model is passed in.
            val onFirstActionClickHandler = remember(viewModel) { FirstActionClickHandler(viewModel) }

            val onFirstActionClickModifier = Modifier.clickableRipple(onClick = onFirstActionClickHandler)
            val contentModifier: Modifier = onFirstActionClickModifier.padding(horizontal = 8.dp, vertical = 4.dp)

            Row(
                modifier = contentModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label's weight of 1 takes up all remaining width, which pushes the value
                // text and the info button to the end of the row.
                Text(
                    text = stringResource(R.string.reference_consumption),
                    modifier = Modifier.weight(1f),
                    style = FocusUtils.labelStyle().copy(
                        color = ColorSchemeFactory.lazyColorScheme.current.gray.text
                    )
                )

                Text(
                    text = resolvedConsumption ?: TextStyles.DEFAULT,
                    modifier = Modifier.padding(start = 8.dp),
                    style = FocusUtils.titleStyle().copy(
                        color = ColorSchemeFactory.lazyColorScheme.current.gray.text
                    )
                )
                val onSecondActionClickHandler = remember(viewModel) { SecondActionClickHandler(viewModel) }

                IconButton(
                    onClick = onSecondActionClickHandler,
                    content = InfoIconHolder.content
                )
            }
        }
    }
}
