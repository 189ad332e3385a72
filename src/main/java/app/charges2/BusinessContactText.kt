/*
 * Builds the business-contact message as an AnnotatedString, coloring the inserted contact address
 * with the theme's accent text color.
 */
package app.charges2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.drawing.TextStyles
import app.theme.LocalAppTheme
import com.norvirio.android.R

object BusinessContactText {

    @Composable
    operator fun invoke(): AnnotatedString {
        // The same value is both the format argument and the match, so the styled span lands
        // exactly on the inserted text.
        val bold = "sales@company.example"
        return TextStyles.applyStyleToMatch(
            text = stringResource(
                R.string.charges_business_contact,
                bold
            ),
            match = bold,
            style = SpanStyle(
                color = LocalAppTheme.current.textColors.accent
            )
        )
    }
}
