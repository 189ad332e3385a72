package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Builds the single scheme used as the default for the composition local.
 */
object ColorSchemeFactory {
    /**
     * A static local, so changing its provided value recomposes the whole subtree beneath the
     * provider rather than just its readers. The default scheme is built only when no provider
     * supplies one.
     */
    val lazyColorScheme = staticCompositionLocalOf { create() }

    /**
     * Several slots are filled from objects whose names differ from the slot, such as gray from
     * LightBluePalette and teal from SliderColors; the assignments here, not the names, decide
     * which colors each slot shows.
     */
    private fun create() =
        ColorScheme(
            badge = ChipSize.badge,
            button = ChipSize.button,
            utils = ChipSize.utils,
            container = ChipSize.container,
            form = ChipSize.form,
            icon = ChipSize.icon,
            ionity = ChipSize.ionity,
            ruler = ChipSize.ruler,
            slider = ChipSize.slider,
            switch = ChipSize.switch,
            text = ChipSize.text,
            social = ChipSize.social,
            overlay = ChipSize.overlay,
            branding = ContainerSecondaryPalette.colors,
            lightBlue = LightBlueColors.LIGHT_BLUE,
            blue = BluePalette.colors,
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
            yellow = YellowColors.YELLOW,
            orange = OrangeColors.ORANGE,
            gray = LightBluePalette.colors,
            blueGray = ColorPalettes.palette,
            amber = AmberPalette.colors,
            fuchsia = FuchsiaColors.colors,
            white = ChipSize.white,
            black = ChipSize.black,
        )
}
