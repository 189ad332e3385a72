/*
 * Groups the theme's container colours into nested immutable data classes: emphasis, footer, main
 * menu, primary, screen and secondary groups. Each group holds Compose Color values, some split by
 * interaction state (disabled, hover, idle, focus) and some by status. The constructor takes only
 * the six groups, and every other Container property is a getter built from them. Views such as
 * item or surface wrap the whole Container and are created anew on each read, so nothing is cached
 * between calls.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Container(
    val emphasis: ContainerEmphasis,
    val footer: ContainerFooter,
    val main: ContainerMain,
    val primary: ContainerPrimary,
    val screen: ContainerScreen,
    val secondary: ContainerSecondary,
) {
    /**
     * Each getter here constructs a new wrapper around this Container on every access, so reading
     * one inside a loop allocates each time.
     */
    val item get() = ContainerItem(this)
    val surface get() = ContainerSurface(this)
    val form get() = ContainerForm(this)
    val content get() = ContainerContent(this)
    val container get() = ContainerContainer(this)
    val field get() = ContainerField(this)
    val input get() = ContainerInput(this)
    val outline get() = ContainerOutline(this)
    val background get() = ContainerBackground(this)
    val card get() = ContainerCard(this)
    val black get() = ContainerBlack(this)
    val states get() = ContainerStates(this)
    val floating get() = ContainerFloating(this)
    val icon get() = ContainerIcon(this)
    val sheet get() = ContainerSheet(this)
    data class ContainerEmphasis(
        val background: ContainerEmphasisColor,
        val content: ContainerEmphasisColor,
        val title: ContainerEmphasisColor,
    ) {
        // The same six status keys serve background, content and title, so a status picks matching
        // colours across all three.
        data class ContainerEmphasisColor(
            val branding: Color,
            val disabled: Color,
            val negative: Color,
            val neutral: Color,
            val positive: Color,
            val warning: Color
        )
    }

    data class ContainerFooter(
        val background: Color,
        val border: Color,
        val icon: ContainerFooterColor,
        val link: ContainerFooterColor,
    ) {
        val fill get() = ContainerFooterFill(this)
        val status get() = ContainerFooterStatus(this)
        val labels get() = ContainerFooterLabels(this)
        /**
         * textView just returns background, so the two always match; changing background in the
         * constructor changes both.
         */
        val textView: Color get() = background
        data class ContainerFooterColor(
            val disabled: Color,
            val hover: Color,
            val idle: Color,
            val focus: Color,
        ) {
            /**
             * color is the idle value; the hover, focus and disabled colours are reached only
             * through their own fields.
             */
            val color: Color get() = idle
        }
    }

    data class ContainerMain(val menu: ContainerMainMenu) {
        data class ContainerMainMenu(
            val background: Color,
            val border: Color,
            val icon: ContainerMainMenuColor,
            val link: ContainerMainMenuColor
        ) {
            /**
             * Holds the same four states as ContainerFooterColor but has no color shortcut, so
             * callers must name a state.
             */
            data class ContainerMainMenuColor(
                val disabled: Color,
                val hover: Color,
                val idle: Color,
                val focus: Color,
            )
        }
    }

    data class ContainerPrimary(
        val background: Color,
        val backgroundSelected: Color,
        val border: Color,
        val borderSelected: Color,
    ) {
        /**
         * fill returns background; the selected look comes only from backgroundSelected and
         * borderSelected.
         */
        val fill: Color get() = background
    }

    data class ContainerScreen(val background: Color)

    data class ContainerSecondary(
        val background: ContainerSecondaryColor,
        val border: ContainerSecondaryColor
    ) {
        /**
         * Background and border share this shape, so one status key can be looked up on both.
         */
        data class ContainerSecondaryColor(
            val disabled: Color,
            val idle: Color,
            val info: Color,
            val negative: Color,
            val neutral: Color,
            val positive: Color,
            val selected: Color,
            val warning: Color
        )
    }
}
