/*
 * Renders the filters floating action button from a FilterButtonViewModel. It reads the icon,
 * selection and badge flows through rememberScope and picks fill and content colors from the
 * selected flag. It then builds a new FloatingActionButtonViewModel on each composition, with a
 * fixed test tag and the filters label, and passes clicks straight to onClick.
 */
package app.filters.ui

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.semantics.testTag
import app.theme.ColorSchemeFactory
import app.ui.components3.FloatingActionButtonViewModel
import app.ui.compose.floatingActionButtonWithState
import app.ui.rememberScope
import com.norvirio.android.R
import text.FormatText

@Composable
internal fun showFilterButton(
    viewModel: FilterButtonViewModel,
    onClick: () -> Unit,
) {
    val scopedIcon = rememberScope(viewModel.icon)
    val scopedIsSelected = rememberScope(viewModel.isSelected)
    val scopedBadge = rememberScope(viewModel.badge)

    // The values are read once per composition, so the color lambdas below return the colors
    // chosen in this pass.
    val icon = scopedIcon.value
    val isSelected = scopedIsSelected.value
    val badge = scopedBadge.value

    // When selected, the button uses a light blue fill with on-accent text; otherwise it uses the
    // floating container background with the secondary button tint.
    val backgroundColor = if (isSelected) {
        ColorSchemeFactory.colorScheme.lightBlue.main
    } else {
        ColorSchemeFactory.colorScheme.container.floating.background.base
    }
    val contentColor = if (isSelected) {
        ColorSchemeFactory.colorScheme.text.onAccent.main
    } else {
        ColorSchemeFactory.colorScheme.button.secondary.content.tint
    }
    floatingActionButtonWithState(
        modifier = Modifier
            .testTag("hp-filtersBTN")
            .width(IntrinsicSize.Max),
        state = FloatingActionButtonViewModel(
            icon = icon,
            borderColor = { ColorSchemeFactory.colorScheme.container.floating.border.base },
            backgroundColor = { backgroundColor },
            contentColor = { contentColor },
            badge = badge,
            label = FormatText(R.string.generic_filters),
        ),
        onClick = onClick
    )
}
