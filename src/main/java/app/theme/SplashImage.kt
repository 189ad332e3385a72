package app.theme

import androidx.annotation.DrawableRes
import com.norvirio.android.R

/** The splash screen's pictures, each in its light and dark version. */
enum class SplashImage(@DrawableRes val light: Int, @DrawableRes val dark: Int) {
    SplashScreenLogo(R.drawable.splash_logo, R.drawable.splash_logo_dark),
    MobileSplashScreen(R.drawable.splash_mobile, R.drawable.splash_mobile_dark),
    TabletSplashScreen(R.drawable.splash_tablet, R.drawable.splash_tablet_dark),
}
