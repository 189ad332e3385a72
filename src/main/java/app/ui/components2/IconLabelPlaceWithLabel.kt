/*
 * Builds a top app bar with an animated progress bar beneath it, stacked in a column. All bar
 * settings are fixed at construction, and invoking the object composes them: the tab variant picks
 * the bar's modifier, a null content falls back to an empty navigation icon, and the remaining
 * values pass straight to LargeTopAppBarCustom. Reading expanded during composition makes the
 * progress bar show or hide whenever that state changes.
 */
package app.ui.components2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.injection2.LargeTopAppBarCustom
import app.injection2.topBarStyle

class IconLabelPlaceWithLabel(
    val variant: HomeTabItem,
    val content: (@Composable () -> Unit)?,
    val label: String,
    val colors: androidx.compose.material3.a0_2,
    val leadingIcon: l0.e_2.e_3,
    val trailingIcon: l0.e_2.e_3,
    val containerColor: Color,
    val enabled: Boolean,
    val actions: @Composable () -> Unit,
    val expanded: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Column {
            // Instructions keeps the bare Modifier, while PrecedenceSpec and Sources both get
            // topBarStyle.
            val modifier = when (variant) {
                HomeTabItem.Instructions -> Modifier
                HomeTabItem.PrecedenceSpec -> Modifier.topBarStyle()
                HomeTabItem.Sources -> Modifier.topBarStyle()
            }
            val navigationContent = content
            LargeTopAppBarCustom(
                modifier = modifier,
                title = label,
                navigationIcon = if (navigationContent != null) {
                    { navigationContent() }
                } else {
                    ComposableSingletons.lambda4
                },
                actions = { actions() },
                colors = colors,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                containerColor = containerColor,
                enabled = enabled,
            )
            // Growing from and shrinking toward the top edge keeps the indicator's reveal anchored
            // just under the app bar.
            AnimatedVisibility(
                visible = expanded.value,
                enter = expandVertically(expandFrom = Alignment.Top),
                exit = shrinkVertically(shrinkTowards = Alignment.Top),
                content = ComposableSingletons.animatedVisibilityLambda,
            )
        }
    }
}
