/*
 * Groups the reliability card's colours, shape, border and text style into nested objects, read as
 * ChargeTheme.colors.textPrimary and the like. The colours are composable getters that read
 * LocalColorScheme on every access, so they follow the current scheme. The shape and the text
 * style are built anew on each read.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.LocalColorScheme
import app.ui2.Shapes
import app.ui2.TextSizes
import app.ui2.Typography

/** The design tokens the reliability card reads, taken from the app's colour scheme, shapes and type. */
object ChargeTheme {
    object colors {
        val linkDynamic: Color @Composable get() = LocalColorScheme.current.link.color
        val textPrimary: Color @Composable get() = LocalColorScheme.current.textColors.primary
    }
    object iconColors {
        val primary: Color @Composable get() = LocalColorScheme.current.icons.tint
    }
    object shapes {
        val small get() = Shapes.small()
    }
    object borders {
        object card {
            object stroke {
                val color: Color @Composable get() = LocalColorScheme.current.borders.divider
            }
        }
    }
    object typography {
        val textBody1Bold get() = TextStyle(fontSize = TextSizes.body, fontWeight = FontWeight.Bold, fontFamily = Typography.interFamily)
    }
}
