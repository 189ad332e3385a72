/*
 * Describes a button color theme as a tree of data classes built from vals. Button groups five
 * variants (emphasis, floating, primary, secondary, tertiary), each split into color roles with
 * per-state colors for idle, hover, pressed and sometimes disabled. Read-only properties either
 * return one stored color or construct a new object from the enclosing instance on each read, so
 * nothing derived is cached. Being data classes, themes compare by value and can be varied with
 * copy().
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Button(
    val emphasis: ButtonEmphasis,
    val floating: ButtonFloating,
    val primary: ButtonPrimary,
    val secondary: ButtonSecondary,
    val tertiary: ButtonTertiary,
) {
    /**
     * Each of these getters runs its constructor on every read, passing this Button; nothing is
     * stored, so a copy() with new colors is picked up on the next read.
     */
    val icon get() = ButtonIcon(this)
    val status get() = ButtonStatus(this)
    val surface get() = ButtonSurface(this)
    val action get() = ButtonAction(this)
    val utils get() = ButtonUtils(this)
    val labels get() = ButtonLabels(this)
    /**
     * Shortcut to the idle state of the branding emphasis color, so replacing emphasis through
     * copy() also changes tint.
     */
    val tint: Color get() = emphasis.branding.idle
    val container get() = ButtonContainer(this)
    data class ButtonEmphasis(
        val branding: ButtonEmphasisColor,
        val negative: ButtonEmphasisColor,
        val neutral: ButtonEmphasisColor,
        val positive: ButtonEmphasisColor,
        val warning: ButtonEmphasisColor,
    ) {
        // One color per interaction state; emphasis has no disabled state.
        data class ButtonEmphasisColor(
            val hover: Color,
            val idle: Color,
            val pressed: Color,
        )
    }

    /**
     * Floating keeps one shared disabled color, while its border and label each carry their own
     * disabled state.
     */
    data class ButtonFloating(
        val disabled: Color,
        val border: ButtonFloatingBorder,
        val branding: ButtonFloatingBranding,
        val label: ButtonFloatingLabel,
        val neutral: ButtonFloatingNeutral,
    ) {
        data class ButtonFloatingBorder(
            val disabled: Color,
            val hover: Color,
            val idle: Color,
            val pressed: Color,
        )
        data class ButtonFloatingBranding(
            val hover: Color,
            val idle: Color,
            val pressed: Color,
        )
        data class ButtonFloatingLabel(
            val disabled: Color,
            val hover: Color,
            val idle: Color,
            val pressed: Color,
        )
        data class ButtonFloatingNeutral(
            val hover: Color,
            val idle: Color,
            val pressed: Color,
        )
    }

    data class ButtonPrimary(
        val branding: ButtonPrimaryBranding,
        val neutral: ButtonPrimaryNeutral,
    ) {
        /**
         * Returns the branding label colors, not a string; the neutral label is reached only
         * through neutral.label.
         */
        val text get() = branding.label
        data class ButtonPrimaryBranding(
            val disabled: Color,
            val hover: Color,
            val idle: Color,
            val pressed: Color,
            val label: ButtonPrimaryBrandingLabel
        ) {
            data class ButtonPrimaryBrandingLabel(
                val disabled: Color,
                val hover: Color,
                val idle: Color,
                val pressed: Color,
            ) {
                /**
                 * Yields the idle state only; hover, pressed and disabled must be read by name.
                 */
                val color: Color get() = idle
            }
        }

        data class ButtonPrimaryNeutral(
            val disabled: Color,
            val hover: Color,
            val idle: Color,
            val pressed: Color,
            val label: ButtonPrimaryNeutralLabel,
            val border: ButtonPrimaryNeutralBorder,
        ) {
            data class ButtonPrimaryNeutralBorder(
                val disabled: Color,
                val hover: Color,
                val idle: Color,
                val pressed: Color,
            )
            data class ButtonPrimaryNeutralLabel(
                val disabled: Color,
                val hover: Color,
                val idle: Color,
                val pressed: Color,
            )
        }
    }

    /**
     * Unlike primary, secondary holds a single disabled color shared by all five roles.
     */
    data class ButtonSecondary(
        val branding: ButtonSecondaryColor,
        val disabled: Color,
        val label: ButtonSecondaryLabel,
        val negative: ButtonSecondaryColor,
        val neutral: ButtonSecondaryColor,
        val positive: ButtonSecondaryColor,
        val warning: ButtonSecondaryColor,
    ) {
        /**
         * Built fresh from this instance on each read, like the getters on Button.
         */
        val content get() = ButtonSecondaryContent(this)
        val divider get() = ButtonSecondaryDivider(this)
        data class ButtonSecondaryColor(
            val hover: Color,
            val idle: Color,
            val pressed: Color,
        )

        /**
         * Holds only a pressed label color; no other label states are stored here.
         */
        data class ButtonSecondaryLabel(
            val pressed: Color,
        )
    }

    /**
     * Same five roles and shared disabled color as secondary, but with no label group.
     */
    data class ButtonTertiary(
        val branding: ButtonTertiaryColor,
        val disabled: Color,
        val negative: ButtonTertiaryColor,
        val neutral: ButtonTertiaryColor,
        val positive: ButtonTertiaryColor,
        val warning: ButtonTertiaryColor,
    ) {
        data class ButtonTertiaryColor(
            val hover: Color,
            val idle: Color,
            val pressed: Color,
        )
    }
}
