package app.ui

import app.theme.SplashImage

/** The drawable of [image] for the dark or the light theme. */
fun getColorRes(darkTheme: Boolean, image: SplashImage): Int = if (darkTheme) image.dark else image.light
