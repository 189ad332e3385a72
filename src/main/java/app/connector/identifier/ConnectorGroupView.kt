/*
 * Draws one connector group as a row: the type icon, the localized type name, the maximum power,
 * the state badge, and a chevron that turns with expanded. The caller owns expanded and onClick,
 * and this view only reflects them. Clicks are wired only when isClickable is true, and the
 * chevron then swaps for an empty space of the same size.
 */
package app.connector.identifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.format.formatPower
import app.result.toLocalizedString
import app.theme.LocalColorScheme
import app.ui.ImageContent
import app.ui.clickableRipple
import com.norvirio.android.R
import charger.model.ConnectorGroupModel

@Composable
fun ConnectorGroupView(
    expanded: Boolean,
    isClickable: Boolean,
    onClick: () -> Unit={},
    viewModel : ConnectorGroupModel,
) {

    // remember keeps the same Animatable across recompositions, so the chevron turns from its
    // current angle. It starts at 0, so a group that is expanded on first show turns from 0 to
    // 180.
    val animatable: Animatable<Float, AnimationVector1D> = remember {
        androidx.compose.animation.core.Animatable(0f)
    }
    // Keyed on expanded, the effect restarts on each change and cancels any turn still running.
    // The new turn starts from where the chevron is.
    LaunchedEffect(expanded) {
        if (expanded) {
            animatable.animateTo(
                targetValue = 180f,
            )
        } else {
            animatable.animateTo(
                targetValue = 0f,
            )
        }
    }
    // The click modifier comes before the padding, so the ripple and touch area include the 16dp
    // padding.
    val clickableModifier = if (isClickable) {
        Modifier.clickableRipple(onClick = { onClick() })
    } else {
        Modifier
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start 
    ) {
        Row(
            modifier = clickableModifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ConnectorIconVM(viewModel.connectorType).Content()
            Column(
                modifier = Modifier.weight(1f),
            ) {
                ConnectorNameVM(viewModel.connectorType.code.toLocalizedString()).ShowName()
                // The formatted power gets a " kW max" suffix.
                ConnectorPowerVM(viewModel.powerInKw.formatPower() + " kW max").content()
            }
            ConnectorGroupStateVM(viewModel.connectors).Content()
            if (isClickable) {
                ImageContent(
                    Modifier
                        .size(24.dp)
                        .rotate(animatable.value),
                    Modifier.size(24.dp),
                    ComposeImageResourceColored(
                        drawable = R.drawable.design_ic_chevron_down,
                        tint = { LocalColorScheme.current.gray.icon },
                    )
                )
            } else{
                // This 24dp spacer takes the chevron's place, so the badge keeps the same position
                // in clickable and non-clickable rows.
                Spacer(Modifier.size(24.dp))
            }
        }
    }
}
