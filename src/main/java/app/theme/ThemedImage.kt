package app.theme

/** A picture in its light and dark version: the recharge-mean header names the splash pictures' type so. */
typealias ThemedImage = SplashImage
