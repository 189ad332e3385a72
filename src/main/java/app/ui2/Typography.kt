/*
 * Holds the app's two font families and the type scale built from them. Inter maps each weight
 * from W100 to W900 to its own font resource and Jakarta maps six of them; typographySet combines
 * those families with fixed sp sizes, and localTypography hands that set to composition as its
 * default value. The property getters at the end each return one of the two families, so every
 * screen reading them shares the same FontFamily instance.
 */
package app.ui2

import com.norvirio.android.R
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import material.MaterialTypography

object Typography {
    /** The text size of an action row's buttons. */
    val actionTextSize get() = TextSizes.textSize15

    /**
     * Each Font pairs one resource with the weight it is drawn for, so FontWeight.Medium (W500) in
     * a TextStyle selects inter_medium.
     */
    val interFamily = FontFamily(
        listOf(
            Font(R.font.inter_thin, FontWeight.W100),
            Font(R.font.inter_extralight, FontWeight.W200),
            Font(R.font.inter_light, FontWeight.W300),
            Font(R.font.inter_regular, FontWeight.W400),
            Font(R.font.inter_medium, FontWeight.W500),
            Font(R.font.inter_semibold, FontWeight.W600),
            Font(R.font.inter_bold, FontWeight.W700),
            Font(R.font.inter_extrabold, FontWeight.W800),
            Font(R.font.inter_black, FontWeight.W900)
        )
    )

    /**
     * Lists no W100, W600 or W900 face, so a style asking Jakarta for SemiBold (W600), as
     * SettingsFetchListener.accentStyle does, gets another listed face chosen by font matching.
     */
    val jakartaFamily = FontFamily(
        listOf(
            Font(R.font.jakarta_extralight, FontWeight.W200),
            Font(R.font.jakarta_light, FontWeight.W300),
            Font(R.font.jakarta_regular, FontWeight.W400),
            Font(R.font.jakarta_medium, FontWeight.W500),
            Font(R.font.jakarta_bold, FontWeight.W700),
            Font(R.font.jakarta_extrabold, FontWeight.W800)
        )
    )

    /**
     * Headline and title entries use Jakarta with lineHeight set to Unspecified; body and small
     * entries use Inter and do not set lineHeight. Headline sizes step down from 32 sp for
     * headline1 to 12 sp for headline6, and both small entries are 12 sp.
     */
    val typographySet = MaterialTypography(
        headline1 = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.W700,
            fontFamily = jakartaFamily,
            lineHeight = TextUnit.Unspecified
        ),

        headline2 = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            fontFamily = jakartaFamily,
            lineHeight = TextUnit.Unspecified
        ),

        headline3 = TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.W700,
            fontFamily = jakartaFamily,
            lineHeight = TextUnit.Unspecified
        ),

        headline3Modified = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
            fontFamily = jakartaFamily,
            lineHeight = TextUnit.Unspecified
        ),

        headline5 = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.W700,
            fontFamily = jakartaFamily,
            lineHeight = TextUnit.Unspecified
        ),

        headline6 = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            fontFamily = jakartaFamily,
            lineHeight = TextUnit.Unspecified
        ),

        title1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            fontFamily = jakartaFamily,
            lineHeight = TextUnit.Unspecified
        ),

        title2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = jakartaFamily,
            lineHeight = TextUnit.Unspecified
        ),

        body1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = interFamily
        ),

        body1Modified = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = interFamily
        ),

        body2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = interFamily
        ),

        small1 = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = interFamily
        ),

        small2 = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            fontFamily = interFamily
        )
    )

    /**
     * Provides the [Typography] set of the theme to be used across the app
     */
    val localTypography = staticCompositionLocalOf { typographySet }
    /**
     * Built once when Typography initialises and shared by every reader, unlike the
     * SecondaryStyles functions, which build a fresh TextStyle per call; its values match
     * primaryStyle.
     */
    val defaultTextStyle = TextStyle(
        fontSize = TextSizes.textSize15,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFamily
    )

    // The families under the names the screens read: Inter for text, Jakarta for titles.
    val fontFamily get() = interFamily
    val defaultFamily get() = interFamily
    val defaultFontFamily get() = interFamily
    val primaryFamily get() = interFamily
    val secondaryFontFamily get() = interFamily
    /**
     * The only alias that resolves to Jakarta rather than Inter.
     */
    val titleFamily get() = jakartaFamily
}
