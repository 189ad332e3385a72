/*
 * Resolves the vehicle image tint straight through a Composer, reading LocalAppTheme and choosing
 * a colour from the item's expanded flag. It is a Function2 taking the composer and a changed
 * mask, the shape of a composable lambda.
 */
package app.ui.consumption

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import theme.LocalAppTheme

// Tint of the vehicle image, depending on whether the item is expanded.
class VehicleTintProvider(private val viewModel: VehicleItem) : Function2<Composer, Int, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Any? {
        // The outer group is opened first and closed only after the branch has ended its own
        // group, so the start and end calls stay nested and balanced.
        composer.startReplaceableGroup(-1923047316)
        // Each branch reads the theme inside its own keyed group, so the composer tracks the
        // expanded and collapsed reads as different groups.
        val background = if (viewModel.expanded) {
            composer.startReplaceableGroup(-250176657)
            val color = composer.consume(LocalAppTheme).icons.emphasis.strong
            composer.endReplaceableGroup()
            color
        } else {
            composer.startReplaceableGroup(-250174352)
            val color = composer.consume(LocalAppTheme).texts.primary
            composer.endReplaceableGroup()
            color
        }
        val tint = background
        composer.endReplaceableGroup()
        return tint
    }
}
