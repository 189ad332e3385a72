package app.ui.buttons

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feedback.card.CustomButton
import app.theme.SchemeRoles
import app.theme.lazyColorScheme
import app.ui.components3.ButtonState
import app.ui.components3.ButtonViewModel

/** The filled button of [viewModel], as wide as its label, drawn by the app's button in the colours that the view model picks from the scheme. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, viewModel: ButtonViewModel, onClick: () -> Unit) {
    val roles = SchemeRoles(lazyColorScheme.current)
    CustomButton(
        modifier.width(IntrinsicSize.Max),
        ButtonState(
            text = viewModel.text.resolve(),
            icon = viewModel.icon,
            backgroundColor = { viewModel.backgroundColor(roles) },
            contentColor = { viewModel.contentColor(roles) },
        ),
        onClick,
    )
}
