package app.tab

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

/**
 * Selectable tab cell whose content color animates with selection. The ripple is turned off, so
 * only the color change signals press and selection. Default unselected color is the selected
 * color at medium alpha, so the pair differ only in alpha by default.
 */
@Composable
fun TabButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor.copy(alpha = ContentAlpha.medium),
    content: @Composable ColumnScope.() -> Unit
) {
    // Selected and unselected colors are passed as start and end, so selected=true animates toward
    // selectedContentColor.
    TabIndicator(selectedContentColor, unselectedContentColor, selected) {
        // fillMaxWidth makes the whole cell width clickable, not only the content's own bounds.
        Column(
            modifier = modifier
                .selectable(
                    selected = selected,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Tab,
                    onClick = onClick
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            content = content
        )
    }
}


/**
 * Animates the content color between the selected and unselected state and provides it to [content].
 *
 * @param startColor The content color when the tab is selected.
 * @param endColor The content color when the tab is not selected.
 * @param selected A boolean indicating whether the tab is selected or not.
 * @param content The content that receives the animated color.
 */
@Composable
fun TabIndicator(
    startColor: Color,
    endColor: Color,
    selected: Boolean,
    content: @Composable () -> Unit
) {
    // The transition keys on selected; flipping it restarts the color animation from its current
    // value, so a quick toggle reverses smoothly instead of jumping.
    val transition = updateTransition(selected, label = "")

    // Animate the color transition
    val color by transition.animateColor(
        transitionSpec = ColorTransitionSpec.spec
    ) { isSelected ->
        if (isSelected) {
            // Reached with delay 100 ms and duration 150 ms, so a newly selected tab finishes
            // after 250 ms.
            startColor
        } else {
            // Reached with no delay over 100 ms, so deselecting starts at once and ends before the
            // newly selected tab begins changing.
            endColor
        }
    }

    // The alpha goes into LocalContentAlpha, the color itself is provided opaque
    CompositionLocalProvider(
        LocalContentColor provides color.copy(alpha = 1f),
        LocalContentAlpha provides color.alpha,
        content = content
    )
}
