package home.dialogs

import androidx.compose.runtime.Composable
import app.theme.DarkIllustrations
import app.theme.LightIllustrations
import app.theme.RibbonIcon
import app.theme.isDarkTheme

/** The drawable of a rating page's ribbon, in the dark or light drawing that the theme shows. */
@Composable
fun Ribbon(icon: RibbonIcon): Int {
    val set = if (isDarkTheme()) DarkIllustrations else LightIllustrations
    return when (icon) {
        RibbonIcon.Magnifier -> set.magnifier
        RibbonIcon.QualityRibbon -> set.qualityRibbon
    }
}
