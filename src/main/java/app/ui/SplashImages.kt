package app.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.theme.SplashImage

/** The drawable of [image] for the dark or the light theme. */
fun getColorRes(darkTheme: Boolean, image: SplashImage): Int = if (darkTheme) image.dark else image.light

/** The drawable of [image] for the theme the system is in. */
@Composable
fun getColorRes(image: SplashImage): Int = getColorRes(isSystemInDarkTheme(), image)
