package app.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.image.ResourceIllustration
import utils.ScreenUtils
import app.theme.ColorSchemeFactory
import app.theme.SplashImage
import app.ui.ImageContent
import app.ui.SheetSurface
import app.ui.getColorRes
import app.ui.weightedSize

@Composable
fun SplashScreen(viewModel: LoadingStateProvider) {
    val themeMode = viewModel.getLoadingState()
    // 0 follows the system setting, 2 forces the dark theme
    val darkTheme = when (themeMode) {
        0 -> isSystemInDarkTheme()
        1 -> false
        2 -> true
        else -> false
    }

    SheetSurface(false, darkTheme = darkTheme) {
        // Phones get a top-aligned layout with the logo above the illustration; other devices get
        // a centered layout with the illustration first.
        if (ScreenUtils.isPhone()) {
            PhoneSplashContent(darkTheme)
        } else {
            TabletSplashContent(darkTheme)
        }
    }
}

@Composable
fun PhoneSplashContent(darkTheme: Boolean) =
    Column(
        modifier = Modifier
            .background(ColorSchemeFactory.lazyColorScheme.current.getBadge().background.color, RectangleShape)
            .fillMaxSize()
            .padding(top = 36.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ImageContent(
            modifier =
                Modifier
                    .fillMaxWidth(0.55f)
                    .weightedSize(206, 148),
            contentModifier = Modifier.fillMaxSize(),
            painter = ResourceIllustration(getColorRes(darkTheme, SplashImage.SplashScreenLogo)),
        )
        ImageContent(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weightedSize(1, 1),
            contentModifier = Modifier.fillMaxSize(),
            painter = ResourceIllustration(getColorRes(darkTheme, SplashImage.MobileSplashScreen)),
        )
    }

@Composable
fun TabletSplashContent(darkTheme: Boolean) =
    Column(
        modifier = Modifier
            .background(ColorSchemeFactory.lazyColorScheme.current.getBadge().background.color, RectangleShape)
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ImageContent(
            modifier =
                Modifier
                    .height(700.dp)
                    .weightedSize(16, 9)
                    .padding(horizontal = 20.dp),
            contentModifier = Modifier.fillMaxSize(),
            painter = ResourceIllustration(getColorRes(darkTheme, SplashImage.TabletSplashScreen)),
        )
        ImageContent(
            modifier =
                Modifier
                    .padding(top = 50.dp)
                    .height(200.dp)
                    .weightedSize(206, 148),
            contentModifier = Modifier.fillMaxSize(),
            painter = ResourceIllustration(getColorRes(darkTheme, SplashImage.SplashScreenLogo)),
        )
    }
