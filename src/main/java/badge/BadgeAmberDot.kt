/*
 * Badge shown as the circle drawable tinted with the amber main color of the current color scheme.
 */
package badge

import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import app.theme.ColorSchemeFactory
import com.norvirio.android.R

data object BadgeAmberDot : BadgeIconProvider {
    override fun createIcon(): ComposeImage {
        // The tint is a lambda, so the color is read only when the lambda runs, not when this icon
        // is built.
        return ComposeImageResourceColored(
            drawable = R.drawable.ic_md_circle,
            tint = { ColorSchemeFactory.lazyColorScheme.current.amber.main }
        )
    }
}
