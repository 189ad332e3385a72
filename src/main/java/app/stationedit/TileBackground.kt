package app.stationedit

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import app.theme.SchemeBackgroundSecondary

/** The photo tile's background as ValidationButton reads it: the scheme's secondary background, in its colour. */
internal fun Modifier.background(secondary: SchemeBackgroundSecondary): Modifier = background(secondary.color)
