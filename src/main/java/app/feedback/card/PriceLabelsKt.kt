/*
 * Wraps CustomButton in outlined label variants that differ mainly in which theme color they use.
 * Each one copies the incoming state with a transparent background and a 1dp border. It then
 * passes that copy and the click handler straight to CustomButton.
 */
package app.feedback.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui.components3.ButtonState as ButtonViewModel

// Outlined style: transparent background, border and content share one color
@Composable
fun PriceLabel(
    modifier: Modifier = Modifier,
    viewModel: ButtonViewModel,
    onClick: () -> Unit
) {
    // The color is resolved once per composition from the current theme. Both the content and
    // border lambdas capture it, so text and outline stay identical.
    val labels = ColorSchemeFactory.lazyColorScheme.current.button.labels
    // While loading, this uses the price label color; otherwise it uses the shared base color. For
    // example, isLoading = true makes both the text and the outline labels.price.color.
    val color = when (viewModel.isLoading) {
        true -> labels.price.color
        false -> labels.base
    }
    CustomButton(
        modifier,
        viewModel.copy(
            backgroundColor = { Color.Transparent },
            contentColor = { color },
            borderColor = { color },
            borderWidth = 1.dp
        ),
        onClick
    )
}

@Composable
fun TrialLabel(
    modifier: Modifier = Modifier,
    viewModel: ButtonViewModel,
    onClick: () -> Unit
) {
    // Only the background and border width are overridden. The content and border colors come
    // unchanged from the incoming state, unlike the other variants.
    CustomButton(
        modifier,
        viewModel.copy(
            backgroundColor = { Color.Transparent },
            borderWidth = 1.dp
        ),
        onClick
    )
}

@Composable
fun BadgeLabel(
    modifier: Modifier = Modifier,
    viewModel: ButtonViewModel,
    onClick: () -> Unit
) {
    val labels = ColorSchemeFactory.lazyColorScheme.current.button.labels
    // Same rule as PriceLabel, with the badge color in the loading case.
    val color = when (viewModel.isLoading) {
        true -> labels.badge.color
        false -> labels.base
    }
    CustomButton(
        modifier,
        viewModel.copy(
            backgroundColor = { Color.Transparent },
            contentColor = { color },
            borderColor = { color },
            borderWidth = 1.dp
        ),
        onClick
    )
}

@Composable
fun SubtitleLabel(
    modifier: Modifier = Modifier,
    viewModel: ButtonViewModel,
    onClick: () -> Unit
) {
    val labels = ColorSchemeFactory.lazyColorScheme.current.button.labels
    // Loading picks the subtitle color; otherwise base is used.
    val color = when (viewModel.isLoading) {
        true -> labels.subtitle.color
        false -> labels.base
    }
    CustomButton(
        modifier,
        viewModel.copy(
            backgroundColor = { Color.Transparent },
            contentColor = { color },
            borderColor = { color },
            borderWidth = 1.dp
        ),
        onClick
    )
}

@Composable
fun FooterLabel(
    modifier: Modifier = Modifier,
    viewModel: ButtonViewModel,
    onClick: () -> Unit
) {
    val labels = ColorSchemeFactory.lazyColorScheme.current.button.labels
    // Loading picks the footer color; otherwise base is used.
    val color = when (viewModel.isLoading) {
        true -> labels.footer.color
        false -> labels.base
    }
    CustomButton(
        modifier,
        viewModel.copy(
            backgroundColor = { Color.Transparent },
            contentColor = { color },
            borderColor = { color },
            borderWidth = 1.dp
        ),
        onClick
    )
}
