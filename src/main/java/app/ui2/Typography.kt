package app.ui2

import com.norvirio.android.R
import com.google.android.gms.internal.measurement.f6_2
import com.useinsider.insider.n_2
import font.FontFamily
import font.FontWeight
import material.MaterialTypography
import runtime.StaticLocalProvider
import text.TextStyle

object Typography {
    /**
     * Inter has a file for each weight from W100 to W900, so any standard weight maps straight
     * onto a file.
     */
    val interFamily = FontFamily(
        listOf(
            n_2.a(R.font.inter_thin, FontWeight.W100),
            n_2.a(R.font.inter_extralight, FontWeight.W200),
            n_2.a(R.font.inter_light, FontWeight.W300),
            n_2.a(R.font.inter_regular, FontWeight.W400),
            n_2.a(R.font.inter_medium, FontWeight.W500),
            n_2.a(R.font.inter_semibold, FontWeight.W600),
            n_2.a(R.font.inter_bold, FontWeight.W700),
            n_2.a(R.font.inter_extrabold, FontWeight.W800),
            n_2.a(R.font.inter_black, FontWeight.W900)
        )
    )

    /**
     * Jakarta has no W100, W600 or W900 entries. Styles asking for those weights, such as title1
     * with W600, are resolved by the font family's matching rather than by a file of that weight.
     */
    val jakartaFamily = FontFamily(
        listOf(
            n_2.a(R.font.jakarta_extralight, FontWeight.W200),
            n_2.a(R.font.jakarta_light, FontWeight.W300),
            n_2.a(R.font.jakarta_regular, FontWeight.W400),
            n_2.a(R.font.jakarta_medium, FontWeight.W500),
            n_2.a(R.font.jakarta_bold, FontWeight.W700),
            n_2.a(R.font.jakarta_extrabold, FontWeight.W800)
        )
    )

    /**
     * The headline and title styles use Jakarta with explicit line heights. The body and small
     * styles use Inter and keep the default line height.
     */
    val typographySet = MaterialTypography(
        headline1 = TextStyle(
            fontSize = f6_2.r(32),
            fontWeight = FontWeight.W700,
            fontFamily = jakartaFamily,
            lineHeight = f6_2.p()
        ),

        headline2 = TextStyle(
            fontSize = f6_2.r(24),
            fontWeight = FontWeight.W700,
            fontFamily = jakartaFamily,
            lineHeight = f6_2.p()
        ),

        headline3 = TextStyle(
            fontSize = f6_2.r(20),
            fontWeight = FontWeight.W700,
            fontFamily = jakartaFamily,
            lineHeight = f6_2.p()
        ),

        headline3Modified = TextStyle(
            fontSize = f6_2.r(16),
            fontWeight = FontWeight.W700,
            fontFamily = jakartaFamily,
            lineHeight = f6_2.p()
        ),

        headline5 = TextStyle(
            fontSize = f6_2.r(13),
            fontWeight = FontWeight.W700,
            fontFamily = jakartaFamily,
            lineHeight = f6_2.p()
        ),

        headline6 = TextStyle(
            fontSize = f6_2.r(12),
            fontWeight = FontWeight.W400,
            fontFamily = jakartaFamily,
            lineHeight = f6_2.p()
        ),

        title1 = TextStyle(
            fontSize = f6_2.r(16),
            fontWeight = FontWeight.W600,
            fontFamily = jakartaFamily,
            lineHeight = f6_2.r(0)
        ),

        title2 = TextStyle(
            fontSize = f6_2.r(14),
            fontWeight = FontWeight.W500,
            fontFamily = jakartaFamily,
            lineHeight = f6_2.r(0)
        ),

        body1 = TextStyle(
            fontSize = f6_2.r(16),
            fontWeight = FontWeight.Normal,
            fontFamily = interFamily
        ),

        body1Modified = TextStyle(
            fontSize = f6_2.r(14),
            fontWeight = FontWeight.Normal,
            fontFamily = interFamily
        ),

        body2 = TextStyle(
            fontSize = f6_2.r(14),
            fontWeight = FontWeight.W500,
            fontFamily = interFamily
        ),

        small1 = TextStyle(
            fontSize = f6_2.r(12),
            fontWeight = FontWeight.Normal,
            fontFamily = interFamily
        ),

        small2 = TextStyle(
            fontSize = f6_2.r(12),
            fontWeight = FontWeight.W500,
            fontFamily = interFamily
        )
    )

    /**
     * Provides the [Typography] set of the theme to be used across the app
     */
    val localTypography = StaticLocalProvider { typographySet }
    /**
     * The same values as SecondaryStyles.primaryStyle, but built once here instead of on every
     * call.
     */
    val defaultTextStyle = TextStyle(
        fontSize = TextSizes.textSize15,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFamily
    )
}
