/*
 * Supplies the colour scheme through one static composition local, whose default value is a scheme
 * that create builds from the light palettes and colour objects. Composables reach it under
 * several names: getColorScheme, current, colorScheme, colors and the top-level Local* getters,
 * all of which return the same local or its current value. Because the local is static, providing
 * a different scheme invalidates the whole provided content. Updating the provided scheme with
 * updateColorsFrom instead recomposes only readers of the groups that changed. The tail of the
 * file adds type aliases and forwarding getters for names from app.ui2.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

object ColorSchemeFactory {
    val lazyColorScheme = staticCompositionLocalOf { create() }
    val LocalColorScheme get() = lazyColorScheme
    val mainColorScheme get() = lazyColorScheme
    val scheme get() = lazyColorScheme

    @Composable
    fun getColorScheme() = lazyColorScheme.current

    val current: ColorScheme
        @Composable get() = lazyColorScheme.current

    /** The current scheme, under the name the map's filters button reads it by. */
    val colorScheme: ColorScheme
        @Composable @JvmName("colorSchemeValue") get() = lazyColorScheme.current

    /** The current scheme, under the name the colour lambdas read it by. */
    val colors: ColorScheme
        @Composable get() = lazyColorScheme.current

    /**
     * Each call builds a new scheme with its own state holders, but the groups come from shared
     * objects, so two created schemes hold the same group instances. Several slots are filled from
     * objects with other names, such as gray from LightBluePalette and teal from SliderColors.
     */
    fun create() =
        ColorScheme(
            badge = LightColors.badge,
            button = LightColors.button,
            utils = LightColors.utils,
            container = LightColors.container,
            form = LightColors.form,
            icon = LightColors.icon,
            ionity = LightColors.ionity,
            ruler = LightColors.ruler,
            slider = LightColors.slider,
            switch = LightColors.switch,
            text = LightColors.text,
            social = LightColors.social,
            overlay = LightColors.overlay,
            branding = ContainerSecondaryPalette.colors,
            lightBlue = LightBlueColors.LIGHT_BLUE,
            blue = BluePresets.preset,
            cyan = CyanPalette.colors,
            turquoise = SocialColors.social,
            green = GreenPalette.colors,
            teal = SliderColors.slider,
            lime = LimeColors.LIME,
            indigo = IndigoPalette.colors,
            purple = PurpleColors.PURPLE,
            violet = SwitchColors.switches,
            pink = PinkColors.PINK,
            rose = RoseColors.rose,
            red = RedColors.RED,
            yellow = LightColors.yellow,
            orange = OrangeColors.ORANGE,
            gray = LightBluePalette.colors,
            blueGray = palette,
            amber = PalettePresets.preset,
            fuchsia = FuchsiaColors.colors,
            white = LightColors.white,
            black = LightColors.black,
        )
}

/** The scheme the theme provides; [LocalColorScheme] and the Local* names below are the same local. */
val lazyColorScheme get() = ColorSchemeFactory.lazyColorScheme
val LocalColorScheme get() = ColorSchemeFactory.lazyColorScheme
val LocalAppTheme get() = ColorSchemeFactory.lazyColorScheme
val LocalAppColors get() = ColorSchemeFactory.lazyColorScheme
val LocalColor get() = ColorSchemeFactory.lazyColorScheme
val LocalThemeColors get() = ColorSchemeFactory.lazyColorScheme
val LocalMapTheme get() = ColorSchemeFactory.lazyColorScheme
val LocalColorsFactory get() = ColorSchemeFactory.lazyColorScheme
val LocalColorSchemeFactory get() = ColorSchemeFactory.lazyColorScheme
/**
 * The type aliases and getters from here on only forward to existing declarations; the getters
 * reread their targets on each access.
 */
typealias Shields = ColorSchemeFactory
typealias AppFonts = app.ui2.Fonts
val interFamily get() = app.ui2.Typography.interFamily
val textSize15 get() = app.ui2.TextSizes.textSize15
typealias FontSizes = app.ui2.TextSizes
