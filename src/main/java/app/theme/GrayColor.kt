/*
 * Models a ten-step gray scale and exposes many purpose names as computed getters over those
 * steps, so screens can ask for text, border or icon colors by role. Because every alias is a
 * getter rather than a constructor parameter, equals, hashCode and copy only see x50 to x900. A
 * copy with a changed step therefore updates every alias that reads it. A few members return a
 * text style instead of a color, read from Typography on each access.
 */
package app.theme

import app.ui2.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color

data class GrayColor(
    val x50: Color,
    val x100: Color,
    val x200: Color,
    val x300: Color,
    val x400: Color,
    val x500: Color,
    val x600: Color,
    val x700: Color,
    val x800: Color,
    val x900: Color,
) {
    /**
     * Most roles reuse a handful of steps: x600 serves icons, labels, hints and secondary content,
     * x900 serves text, titles and values, and x200 serves borders, rulers and dividers.
     */
    val icon: Color get() = x600
    val medium: Color get() = x400
    val dark: Color get() = x900
    val shade9: Color get() = x900
    val shade4: Color get() = x400
    val shade8: Color get() = x800
    val dimension: Color get() = x600
    val shape: Color get() = x600
    val color: Color get() = x500
    val iconTint: Color get() = x600
    val iconColor: Color get() = x600
    val background: Color get() = x100
    val ruler: Color get() = x200
    val border: Color get() = x200
    val ionity: Color get() = x600
    val utils: Color get() = x600
    val text: Color get() = x900
    val label: Color get() = x600
    val labelText: Color get() = x600
    val valueText: Color get() = x900
    val titleText: Color get() = x900
    val titleColor: Color get() = x900
    val secondary: Color get() = x600
    val primary: Color get() = x500
    val light: Color get() = x100
    val textStyle: Color get() = x600
    val divider: Color get() = x200
    val tone800: Color get() = x800
    val tone300: Color get() = x300
    val tone500: Color get() = x500
    val tone400: Color get() = x400
    val textColor: Color get() = x900
    val tone600: Color get() = x600
    val shade6: Color get() = x600
    val button: Color get() = x500
    val main: Color get() = x500
    val base: Color get() = x500
    val slider: Color get() = x600
    val value: Color get() = x500
    val accent: Color get() = x500
    val round: Color get() = x600
    val shade800: Color get() = x800
    val hint: Color get() = x600
    /**
     * Despite sitting in a color class, this getter and prim, body and style return body1 from
     * Typography.typographySet, fetched again on every read.
     */
    val primBtn: TextStyle get() = Typography.typographySet.body1
    val prim: TextStyle get() = Typography.typographySet.body1
    val tone: Color get() = x600
    val shade: Color get() = x600
    val caption: Color get() = x600
    val body: TextStyle get() = Typography.typographySet.body1
    val secondaryContent: Color get() = x600
    val style: TextStyle get() = Typography.typographySet.body1
    val shade900: Color get() = x900
    val shade700: Color get() = x700
    val typography: Color get() = x600
    val shade100: Color get() = x100
    val shade300: Color get() = x300
    val shade400: Color get() = x400
    val shade500: Color get() = x500
    val shade600: Color get() = x600
}
