/*
 * Draws an ad as a sheet: a tappable backdrop covering the whole area, with the ad and a close
 * button centered above it. The backdrop calls the listener's onBack and the button calls closeAd,
 * so each leaves the ad in its own way. The same listener is passed to AdUI, so the ad view
 * reports its own events to the object that owns the close and back handling. Colors are read from
 * the current color scheme during composition.
 */
package app.ad.screen

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ad.view.AdViewModel
import app.ui.AdUI
import app.ui.SheetSurface
import androidx.compose.foundation.layout.fillMaxWidth as fullWidth
import app.ui.clickableNoRipple as noRippleClickable
import app.theme.ColorSchemeFactory
import app.feedback.card.ProductCard
import app.compose.image.ComposeImageResourceColored
import app.ui.components3.ButtonState
import com.norvirio.android.R

object AdScreen {
    @JvmStatic
    @Composable
    internal fun AdContent(ad: AdViewModel,listener: AdListener) {
        // The sheet surface is transparent, so the overlay color of the Surface below is the only
        // backdrop shade.
        SheetSurface(false, Color.Transparent) {
            Box(contentAlignment = Alignment.Center) {
                // Tapping the backdrop behind the ad goes back
                Surface(
                    modifier = Modifier.noRippleClickable(onClick = OnBackReference(listener)).fillMaxSize(),
                    color = ColorSchemeFactory.lazyColorScheme.current.overlay.base
                ) {}
                // Declared after the backdrop Surface, so the column is drawn on top and takes
                // taps on the ad and button before they reach the backdrop.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Padding comes before aspectRatio, so the ratio applies to the padded width.
                    // On a 360 dp wide screen, 328 dp remain, and the fallback ratio of 1.7777778
                    // gives about 184.5 dp of height. The fallback is used when mediaContent is
                    // null.
                    AdUI(
                        Modifier.fullWidth()
                            .padding(16.dp)
                            .aspectRatio(ad.ad.mediaContent?.aspectRatio ?: 1.7777778f),
                        ad,
                        listener
                    )

                    val text1 = stringResource(R.string.generic_actions_close)
                    // The icon is tinted with the button's content color.
                    val icon = ComposeImageResourceColored(R.drawable.design_ic_close, ThemeBackgroundColor)

                    // The button's text stays white and its background dark gray through the two
                    // color lambdas, so both follow the current color scheme.
                    ProductCard(
                        viewModel = ButtonState(
                            text = text1,
                            icon = icon,
                            contentColor = ThemeBackgroundColor,
                            backgroundColor = ThemeSurfaceColor
                        ),
                        onClick = CloseAdReference(listener)
                    )
                }
            }
        }
    }
}
