/*
 * Works as a composable function object that picks a theme color. When called with a Composer, it
 * reads the color scheme from the composition. It returns the dark gray when state.height is 0 and
 * the main red otherwise. Each branch reads the scheme inside its own replaceable group, so the
 * two paths keep separate group identities.
 */
package talretor.content

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.theme.ColorSchemeFactory
import app.ui.components3.Dimensions

@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
class ThemeValueSelector(val state: Dimensions) : Function2<Composer, Int, Any?> {
    override fun invoke(composer: Composer, changed: Int): Any? {
        // Groups are balanced by the final helper call, which closes the outer one
        composer.startReplaceableGroup(-1650859398)
        val value = if (state.height == 0) 1 else 0
        val value2 = if (value == 1) {
            composer.startReplaceableGroup(768059291)
            val color = composer.consume(ColorSchemeFactory.lazyColorScheme).getGray().dark
            composer.endReplaceableGroup()
            color
        } else {
            // value is only ever 0 or 1, so this throw cannot be reached.
            if (value != 0) {
                throw NoWhenBranchMatchedException()
            }

            composer.startReplaceableGroup(768061339)
            val color = composer.consume(ColorSchemeFactory.lazyColorScheme).getRed().main
            composer.endReplaceableGroup()
            color
        }
        return value2
    }
}
