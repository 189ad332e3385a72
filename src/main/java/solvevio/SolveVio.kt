/*
 * Renders a yes or no ImageCard: the flag picks the matching ReportButtonVM, whose drawable is
 * tinted with its color and whose string resource becomes the card text; clicks go to onClick.
 */
package solvevio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.feedback.card.ImageCard
import app.compose.image.ComposeImageResourceColored

@Composable
fun SolveVio(
    modifier: Modifier = Modifier,
    yes: Boolean,
    onClick: () -> Unit
) {
    val state = if (yes) YesNoButtons.yes()
    else YesNoButtons.no()
    ImageCard(
        modifier = modifier,
        image = ComposeImageResourceColored(state.image) { state.tint },
        text = stringResource(state.text),
        onClick = onClick
    )
}
