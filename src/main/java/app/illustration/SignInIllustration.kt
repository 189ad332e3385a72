package app.illustration

import androidx.compose.runtime.Composable
import app.illustrations.Illustrations
import app.theme.IllustrationType

/** The drawable of a sign-in illustration, in the theme's dark or light set. */
@Composable
fun SignInIllustration(illustration: IllustrationType): Int = Illustrations.drawable(illustration)
