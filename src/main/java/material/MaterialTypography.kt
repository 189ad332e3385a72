package material

import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles, one per role; app.ui2.Typography builds the set and the theme provides it.
 */
data class MaterialTypography(
    val headline1: TextStyle,
    val headline2: TextStyle,
    val headline3: TextStyle,
    val headline3Modified: TextStyle,
    val headline5: TextStyle,
    val headline6: TextStyle,
    val title1: TextStyle,
    val title2: TextStyle,
    val body1: TextStyle,
    val body1Modified: TextStyle,
    val body2: TextStyle,
    val small1: TextStyle,
    val small2: TextStyle,
)
