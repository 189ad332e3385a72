/*
 * Badge shown as the circle drawable tinted with the green main color of the current color scheme.
 */
package badge

import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import app.theme.ColorSchemeFactory
import com.norvirio.android.R

data object BadgeGreenDot : BadgeIconProvider {
    override fun createIcon(): ComposeImage {
        // Passing the tint as a lambda puts off reading the scheme until the tint is needed.
        return ComposeImageResourceColored(
            drawable = R.drawable.ic_md_circle,
            tint = { ColorSchemeFactory.lazyColorScheme.current.green.main }
        )
    }
}
