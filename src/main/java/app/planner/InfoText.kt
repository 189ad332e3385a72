/*
 * Draws helper text in the info content colour of the current colour scheme, keeping any styling
 * the annotated string carries.
 */
package app.planner

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.theme.ColorSchemeFactory

/** A helper text in the info colour. */
@Composable
fun InfoText(modifier: Modifier = Modifier, text: AnnotatedString) {
    Text(text, modifier = modifier, color = ColorSchemeFactory.lazyColorScheme.current.info.content)
}
